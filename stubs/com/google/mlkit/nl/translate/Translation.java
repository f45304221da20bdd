package com.google.mlkit.nl.translate;

/** ML Kit stand-in (stubs/: on-device translation is not rebuilt): hands out translators. */
public class Translation {

    public static Translator getClient(TranslatorOptions options) {
        return new Translator(options.source, options.target);
    }
}
