package com.google.android.gms.vision.text;

import android.content.Context;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;

/**
 * Mobile Vision stand-in (stubs/: text recognition is not rebuilt and no recognizer is on this
 * host). detect finds no text in any picture, so the app takes its "no text found" path.
 */
public class TextRecognizer {

    public SparseArray<TextBlock> detect(Frame frame) {
        return new SparseArray<>();
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public TextRecognizer build() {
            return new TextRecognizer();
        }
    }
}
