/*
 * Walks the learn-English screens from the home card down to a word list, and reads the bundled
 * word database directly. The first test follows each screen's started intent into the next
 * activity and checks that tapping a word speaks its English part. The second test checks which
 * sub-categories each category name gives and the words each sub-category gives, in order.
 */
package com.zenmera.urdutoenglishdictionary.learn_english;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.zenmera.urdutoenglishdictionary.MainActivity;
import com.zenmera.urdutoenglishdictionary.R;
import com.zenmera.urdutoenglishdictionary.model.Dictionary;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LearnEnglishTest {

    /**
     * Calling performItemClick with the row's child view, position and id fires the list's item
     * click listener as a real tap would; the list is returned for further reads.
     */
    static ListView tapRow(Activity activity, int row) {
        ListView list = activity.findViewById(R.id.listView);
        list.performItemClick(list.getChildAt(row), row, list.getItemIdAtPosition(row));
        return list;
    }

    @Test
    public void categoryListsSubCategoriesWhoseWordsAreSpokenOnATap() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.card_learn_english).performClick();
        LearnEnglishinUrduMainActivity learn = Robolectric.buildActivity(LearnEnglishinUrduMainActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        learn.findViewById(R.id.cardVocabulary).performClick();
        Intent intent = shadowOf(learn).getNextStartedActivity();
        assertEquals("vocabulary", intent.getStringExtra("category"));
        LearnSubCategoryActivity subCategories = Robolectric.buildActivity(LearnSubCategoryActivity.class, intent).setup().get();
        // A row's text joins the English and Urdu names with " - ", but the sub_cat extra carries
        // only "Body Parts".
        assertEquals("Body Parts  -  جسم کے حصے", tapRow(subCategories, 0).getItemAtPosition(0).toString());

        intent = shadowOf(subCategories).getNextStartedActivity();
        assertEquals("Body Parts", intent.getStringExtra("sub_cat"));
        LearnDetailActivity words = Robolectric.buildActivity(LearnDetailActivity.class, intent).setup().get();
        ListView list = tapRow(words, 1);
        // Body Parts holds five words; a row reads word, meaning, then the roman form on a new
        // line, and the tap speaks only the word.
        assertEquals(5, list.getCount());
        assertEquals("Hand  -  ہاتھ  \n  haath", list.getItemAtPosition(1).toString());
        assertEquals("Hand", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
    }

    @Test
    public void databaseGivesEachCategorysSubCategoriesAndEachSubCategorysWords() {
        LearnDictionaryDatabase database = new LearnDictionaryDatabase(RuntimeEnvironment.getApplication());
        database.openDatabase();
        assertEquals("[Body Parts, Colours, Fruits, Numbers]", words(database.getSubCategories("vocabulary")));
        assertEquals("[Daily Use, Greetings, Travel]", words(database.getSubCategories("Phrases")));
        assertEquals("[At the Doctor, At the Market, Meeting a Friend]", words(database.getSubCategories("Conversations")));
        // The category lookup is case-sensitive: "phrases" finds nothing, while "Phrases" finds
        // three.
        assertEquals("[]", words(database.getSubCategories("phrases")));
        List<Dictionary> numbers = database.getWordsBySubCategory("Numbers");
        assertEquals("[One, Two, Three, Four, Five]", words(numbers));
        assertEquals(Arrays.asList("ایک", "aik"), Arrays.asList(numbers.get(0).getMeaning(), numbers.get(0).getRoman()));
    }

    /**
     * Reduces entries to their words in list order, giving strings such as "[One, Two]".
     */
    static String words(List<Dictionary> list) {
        List<String> words = new ArrayList<>();
        for (Dictionary entry : list) {
            words.add(entry.getWord());
        }
        return words.toString();
    }
}
