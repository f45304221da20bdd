package com.google.mlkit.common.model;

/** ML Kit stand-in (stubs/: on-device translation is not rebuilt): when a model may download. */
public class DownloadConditions {

    public static class Builder {
        public DownloadConditions build() {
            return new DownloadConditions();
        }
    }
}
