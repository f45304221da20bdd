package com.google.android.gms.vision.text;

/** Replacement for Mobile Vision's TextBlock (stubs/: not served): one paragraph of read text. */
public class TextBlock {

    private final String value;

    TextBlock(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
