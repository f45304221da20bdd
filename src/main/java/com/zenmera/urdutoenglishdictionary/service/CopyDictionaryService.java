/*
 * Background service that watches the system clipboard and, when newly copied text appears, starts
 * `FloatingWidgetService` with that text as the "word" extra. The listener is registered in
 * `onCreate` and removed in `onDestroy`, so it only fires while the service is alive. The last
 * copied text is kept in memory to skip repeat notifications of the same text. A default
 * shared-preferences flag, "quick_dictionary", can stop the widget from being launched.
 */
package com.zenmera.urdutoenglishdictionary.service;

import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.preference.PreferenceManager;

public class CopyDictionaryService extends Service {
    private final String tag = "[[ClipboardWatcherService]] ";
    Context context;

    /**
     * Not read or written anywhere in this class.
     */
    String copy_service = "";
    /**
     * Last clipboard text handled. It starts empty, so copying an empty string is never forwarded.
     */
    String copy = "";
    SharedPreferences sharedPref;
    ClipboardManager.OnPrimaryClipChangedListener clipboardListenere;
    public CopyDictionaryService() {

    }

    /**
     * A service created through this constructor is not started by the system; `onCreate`
     * overwrites `context` with the service itself anyway.
     */
    public CopyDictionaryService(Context c) {
        context=c;
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context=this;
        // The listener is kept in a field so that `onDestroy` can unregister the same instance.
        clipboardListenere = new ClipboardManager.OnPrimaryClipChangedListener() {
            public void onPrimaryClipChanged() {
                onClipboardChanged(CopyDictionaryService.this);
            }
        };
        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        clipboardManager.addPrimaryClipChangedListener(clipboardListenere);//Add clipboard change listener to the clipboard manager
        Log.e("service", "db");

    }





    static void onClipboardChanged(CopyDictionaryService watcher) {
        watcher.performClipboardCheck();
    }

    private void performClipboardCheck() {
        try {
            ClipData clipData;
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

            // `getPrimaryClip` can return null or an empty clip; the resulting exception from
            // `getItemAt(0)` is caught below, so such changes are ignored.
            clipData = clipboard.getPrimaryClip();
            ClipData.Item item = clipData.getItemAt(0);


                    CharSequence seq = item.getText();
            if (seq != null) {
                // Some clipboard change events repeat the same text; this check makes each
                // distinct copy open the widget once. For example, copying "book" twice in a row
                // starts the widget only for the first copy.
                if (!copy.equals(seq.toString())) {

                    copy = seq.toString();
                    Log.e("copied1", copy);
                    Intent intent = new Intent(this, FloatingWidgetService.class);
                    intent.putExtra("word",copy);



                    // The preference defaults to true, so the widget opens until the user turns
                    // the setting off.
                    if (sharedPref.getBoolean("quick_dictionary", true)) {
                        startService(intent);//Start floating widget service
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }



    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).removePrimaryClipChangedListener(clipboardListenere);

    }

}
