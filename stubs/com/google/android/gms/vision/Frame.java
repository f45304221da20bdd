package com.google.android.gms.vision;

import android.graphics.Bitmap;

/**
 * Replacement for Mobile Vision's Frame (stubs/: not served): the picture that TextRecognizer reads.
 */
public class Frame {

    private Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public static class Builder {
        private final Frame frame = new Frame();

        public Builder setBitmap(Bitmap bitmap) {
            frame.bitmap = bitmap;
            return this;
        }

        public Frame build() {
            return frame;
        }
    }
}
