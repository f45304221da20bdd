package com.github.chrisbanes.photoview;

import android.widget.ImageView;

/**
 * PhotoView's attacher under the package name that the app uses (stubs/: that release is not
 * served). The served PhotoView 1.2.4 (package uk.co.senab.photoview) does the work: pinch zoom,
 * double-tap zoom and panning on the ImageView.
 */
public class PhotoViewAttacher extends uk.co.senab.photoview.PhotoViewAttacher {

    public PhotoViewAttacher(ImageView imageView) {
        super(imageView);
    }
}
