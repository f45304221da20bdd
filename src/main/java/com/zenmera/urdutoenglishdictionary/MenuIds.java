package com.zenmera.urdutoenglishdictionary;

/**
 * The private-message inbox's options menu.
 */
public abstract class MenuIds {
    public static final int chatMenu = R.menu.chat_menu;
}
