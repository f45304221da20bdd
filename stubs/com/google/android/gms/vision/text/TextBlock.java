package com.google.android.gms.vision.text;

/** Mobile Vision stand-in (stubs/: text recognition is not rebuilt): one block of read text. */
public class TextBlock {

    private final String value;

    public TextBlock(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
