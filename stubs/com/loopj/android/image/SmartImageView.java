package com.loopj.android.image;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Replacement for android-smart-image-view's SmartImageView (stubs/: not served). setImageUrl
 * hands the download to Picasso, which fetches the picture off the main thread and shows it.
 */
public class SmartImageView extends ImageView {

    public SmartImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageUrl(String url) {
        // An empty URL shows no picture, as the library's does; Picasso refuses an empty path.
        Picasso.get().load(url.isEmpty() ? null : url).into(this);
    }
}
