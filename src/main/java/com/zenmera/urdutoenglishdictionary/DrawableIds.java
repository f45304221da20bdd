package com.zenmera.urdutoenglishdictionary;

/**
 * The drawable ids under the names the code uses.
 */
public abstract class DrawableIds {
    public static final int ic_notification = R.drawable.ic_notification;
}
