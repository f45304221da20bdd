package com.google.mlkit.nl.translate;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.model.DownloadConditions;

import java.util.HashSet;
import java.util.Set;

/**
 * ML Kit stand-in (stubs/: on-device translation is not rebuilt, and no model can be fetched
 * here). A "download" marks the pair's languages as present; translate then fails for a pair not
 * downloaded, and otherwise gives the text marked with the target language, e.g. "[ur] hello".
 * Results come as play-services Tasks, whose listeners run on the main thread.
 */
public class Translator {

    private static final Set<String> downloaded = new HashSet<>();
    private final String source, target;

    Translator(String source, String target) {
        this.source = source;
        this.target = target;
    }

    public Task<Void> downloadModelIfNeeded(DownloadConditions conditions) {
        synchronized (downloaded) {
            downloaded.add(source);
            downloaded.add(target);
        }
        return Tasks.forResult(null);
    }

    public Task<String> translate(String text) {
        synchronized (downloaded) {
            if (!downloaded.contains(source) || !downloaded.contains(target)) {
                return Tasks.forException(new IllegalStateException("Translation model not downloaded"));
            }
        }
        return Tasks.forResult("[" + target + "] " + text);
    }

    public void close() {
    }
}
