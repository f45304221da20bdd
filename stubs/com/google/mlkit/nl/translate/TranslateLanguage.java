package com.google.mlkit.nl.translate;

/** ML Kit stand-in (stubs/: on-device translation is not rebuilt): language codes. */
public class TranslateLanguage {

    /** The code for a two-letter language tag such as "en" or "ur", or null for anything else. */
    public static String fromLanguageTag(String tag) {
        return tag != null && tag.matches("[a-z]{2}") ? tag : null;
    }
}
