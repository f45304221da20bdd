/*
 * Checks which screen shared or selected text leads to. Each intent is resolved through the
 * package manager, so the manifest's filters pick the receiving activity. That activity is then
 * built with the intent and must start either MainActivity with a "word" extra or
 * TranslateUrduActivity with a "text" extra. The cases expect the text trimmed and lower-cased: "
 * Hello " and "Book" go home, while "Good Morning" and "dictionaries" go to the translator.
 */
package com.zenmera.urdutoenglishdictionary.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.zenmera.urdutoenglishdictionary.MainActivity;
import com.zenmera.urdutoenglishdictionary.engurdu_translation.TranslateUrduActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReceiveSelectedTextTest {

    /** Shared and selected text, as the share sheet and the text-selection menu send it. */
    @Test
    public void shortWordsOpenTheHomeScreenAndLongerTextTheTranslator() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Each row holds the action, the extra key, the text sent, the expected activity, the
        // expected extra key and the expected value.
        Object[][] cases = {
                {Intent.ACTION_SEND, Intent.EXTRA_TEXT, " Hello ", MainActivity.class, "word", "hello"},
                {Intent.ACTION_SEND, Intent.EXTRA_TEXT, "کتاب", MainActivity.class, "word", "کتاب"},
                {Intent.ACTION_SEND, Intent.EXTRA_TEXT, "Good Morning", TranslateUrduActivity.class, "text", "good morning"},
                {Intent.ACTION_PROCESS_TEXT, Intent.EXTRA_PROCESS_TEXT, "Book", MainActivity.class, "word", "book"},
                {Intent.ACTION_PROCESS_TEXT, Intent.EXTRA_PROCESS_TEXT, "dictionaries", TranslateUrduActivity.class, "text", "dictionaries"},
        };
        for (Object[] c : cases) {
            Intent intent = new Intent((String) c[0]).setType("text/plain").putExtra((String) c[1], (String) c[2]);
            // resolveActivity returns null when no filter matches, and the test then fails here
            // with a NullPointerException.
            String name = app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
            Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup();
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals(((Class<?>) c[3]).getName(), started.getComponent().getClassName());
            assertEquals(c[5], started.getStringExtra((String) c[4]));
        }
    }
}
