package com.google.android.gms.vision;

import android.graphics.Bitmap;

/** Mobile Vision stand-in (stubs/: text recognition is not rebuilt): a picture to read. */
public class Frame {

    public static class Builder {
        public Builder setBitmap(Bitmap bitmap) {
            return this;
        }

        public Frame build() {
            return new Frame();
        }
    }
}
