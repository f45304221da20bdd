/*
 * Opens DictionaryActivity straight from a "word" extra while MainActivity's statics are cleared.
 * The activity must therefore find the word's cards, meaning tabs and suggestions through its own
 * dictionary.
 */
package com.zenmera.urdutoenglishdictionary;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zenmera.urdutoenglishdictionary.custom.WordCard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

import app.cards.WordCardAdapter;

@RunWith(RobolectricTestRunner.class)
public class DictionaryActivityTest {

    @Test
    public void wordExtraShowsItsCardsAndTabsFromThisScreensDictionary() {
        // Clearing these statics stands in for a process where the home screen never ran; lang 1
        // makes the lookup English.
        MainActivity.dbBackend = null; // no home screen in this process
        MainActivity.meaning_volum = null;
        DictionaryActivity.dbBackend = null;
        DictionaryActivity.lang = 1;
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DictionaryActivity.class).putExtra("word", "student");
        DictionaryActivity activity = Robolectric.buildActivity(DictionaryActivity.class, open).setup().get();
        AtomicBoolean loaded = new AtomicBoolean();
        // The serial executor runs its tasks one at a time in order, so once this marker runs,
        // every AsyncTask queued before it has finished.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> loaded.set(true));
        Wait.until(loaded::get);

        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(View.VISIBLE, pager.getVisibility());
        // Card pages are made as the pager lays them out, so poll until card 1 exists.
        Wait.until(() -> ((WordCardAdapter) pager.getAdapter()).getCardView(1) != null);
        assertEquals("شاگرد\nshagird", ((TextView) ((WordCardAdapter) pager.getAdapter()).getCardView(1)
                .findViewById(R.id.meaning)).getText().toString());
        // The list is the ';;'-joined "meaning (roman)" column that DictionaryBackend's ENTRIES
        // query builds with group_concat.
        assertEquals("طالب علم (taalib-e-ilm);;شاگرد (shagird)", MeaningTabsFragment.sWordEntries.get(0).getMeanings());

        activity.findViewById(R.id.card_dictionary).performClick();
        DictionaryActivity.searchBar.setText("stu");
        // With MainActivity.dbBackend null, this first suggestion can only come from
        // DictionaryActivity's own backend.
        assertEquals("student", ((WordCard) activity.customSuggestionsAdapter.getSuggestions().get(0)).getWord());
    }
}
