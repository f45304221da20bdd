package com.zenmera.urdutoenglishdictionary;

/**
 * The menu ids of the home screens' search bars under the names the code uses.
 */
public abstract class RawIds {
    public static final int main_menu = R.menu.main_menu;
    public static final int searchMenu = R.menu.search_menu;
}
