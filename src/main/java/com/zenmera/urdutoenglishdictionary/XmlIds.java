package com.zenmera.urdutoenglishdictionary;

/**
 * The in-app Urdu keyboard, which the translate screen names R.xml.qwerty.
 */
public abstract class XmlIds {
    public static final int urdu_keyboard = R.xml.qwerty;
    public static final int keyboardXml = R.xml.qwerty;
}
