/*
 * Holds the source and target language codes that a translator is built for; the builder stores
 * each one and passes both through as given.
 */
package com.google.mlkit.nl.translate;

/** ML Kit stand-in (stubs/: on-device translation is not rebuilt): a language pair. */
public class TranslatorOptions {

    final String source, target;

    private TranslatorOptions(String source, String target) {
        this.source = source;
        this.target = target;
    }

    public static class Builder {
        private String source, target;

        public Builder setSourceLanguage(String source) {
            this.source = source;
            return this;
        }

        public Builder setTargetLanguage(String target) {
            this.target = target;
            return this;
        }

        public TranslatorOptions build() {
            return new TranslatorOptions(source, target);
        }
    }
}
