package com.zenmera.urdutoenglishdictionary;

/**
 * MessagingService's notification small icon, a drawable.
 */
public abstract class ColorIds {
    public static final int c = R.drawable.ic_notification;
}
