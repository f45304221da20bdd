/*
 * Checks the clipboard watcher from end to end under Robolectric. Building MainActivity must start
 * CopyDictionaryService. Robolectric only records that start, so the test starts the service
 * itself from the captured intent. After each clipboard change the test reads the next recorded
 * service start. Each getNextStartedService call consumes one start, so the steps must stay in
 * this order: a start left over from one step would fail a later assertNull.
 */
package com.zenmera.urdutoenglishdictionary.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import androidx.preference.PreferenceManager;

import com.zenmera.urdutoenglishdictionary.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class CopyDictionaryServiceTest {

    /** The home screen starts the watcher; each newly copied text opens the quick dictionary on it until the watcher stops. */
    @Test
    public void aNewlyCopiedWordOpensTheQuickDictionaryWhenTheSettingIsOnUntilTheWatcherStops() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent watcher = shadowOf(app).getNextStartedService();
        assertEquals(CopyDictionaryService.class.getName(), watcher.getComponent().getClassName());
        // startCommand(0, 1) delivers the captured intent with start id 1. The controller is kept
        // so that destroy can end the watcher near the end of the test.
        ServiceController<CopyDictionaryService> started = Robolectric.buildService(CopyDictionaryService.class, watcher).create().startCommand(0, 1);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);

        clipboard.setPrimaryClip(ClipData.newPlainText("copied", "book"));
        Intent quick = shadowOf(app).getNextStartedService();
        assertEquals(FloatingWidgetService.class.getName(), quick.getComponent().getClassName());
        assertEquals("book", quick.getStringExtra("word"));

        // Only a change of text counts: copying "book" a second time must leave no start recorded.
        clipboard.setPrimaryClip(ClipData.newPlainText("copied", "book"));
        assertNull(shadowOf(app).getNextStartedService());

        // commit writes the preference synchronously, so the switch is already off when the next
        // clip is set.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("quick_dictionary", false).commit();
        clipboard.setPrimaryClip(ClipData.newPlainText("copied", "word"));
        assertNull(shadowOf(app).getNextStartedService());

        // The setting is turned back on before destroy. The final assertNull can then pass only
        // because the watcher stopped, not because the setting is off.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("quick_dictionary", true).commit();
        started.destroy();
        clipboard.setPrimaryClip(ClipData.newPlainText("copied", "page"));
        assertNull(shadowOf(app).getNextStartedService());
    }
}
