/*
 * Runs DictionaryBackend under Robolectric. The mode argument is 1 for encoded English keys, 2 for
 * Urdu script and 3 for Roman Urdu. The later tests change state through setWordStatus and
 * setFavourite, then check how history and suggestion order follow.
 */
package database;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import com.zenmera.urdutoenglishdictionary.custom.WordCard;
import com.zenmera.urdutoenglishdictionary.custom.WordEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** English keys are the words in MainActivity.encode's form, each char 15 lower: "la" is "]R". */
@RunWith(RobolectricTestRunner.class)
public class DictionaryBackendTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets its own backend
     * object.
     */
    private final DictionaryBackend backend = new DictionaryBackend(RuntimeEnvironment.getApplication());

    private static List<String> words(List<?> cards) {
        List<String> words = new ArrayList<>();
        for (Object card : cards) {
            // Suggestions come as WordCard and lookups as WordEntry; any other element type fails
            // the cast.
            words.add(card instanceof WordCard ? ((WordCard) card).getWord() : ((WordEntry) card).getWord());
        }
        return words;
    }

    private int id(String key) {
        // Takes the first card of an encoded English key; a key with no match throws rather than
        // giving an id.
        return backend.findByWord(key).get(0).getId();
    }

    @Test
    public void suggestionsMatchThePrefixInEachLanguage() {
        assertEquals(asList("language", "large"), words(backend.searchSuggestions("]R", 1)));
        // z is k plus 15, so this asks for words starting "zz" and gets an empty list.
        assertEquals(asList(), backend.searchSuggestions("kk", 1));
        assertEquals(asList("بڑا"), words(backend.searchSuggestions("بڑ", 2)));
        assertEquals(asList("baadshah", "baap"), words(backend.searchSuggestions("BAA", 3)));
        // With nothing opened yet, an empty prefix gives a first row whose word id is 0, not an
        // empty list.
        assertEquals(0, backend.searchSuggestions("", 1).get(0).getWordId());
    }

    @Test
    public void lookupsGiveTheCardsOfAWordOneAMeaning() {
        List<WordEntry> dictionary = backend.findByWord("UZTeZ`_Rcj");
        assertEquals(asList("dictionary", "dictionary"), words(dictionary));
        assertEquals("farhang", dictionary.get(1).getRomanUrdu());
        assertEquals("لغت (lughat);;فرہنگ (farhang)", dictionary.get(0).getMeanings());
        assertEquals("book,language,word", backend.resolveWords(dictionary.get(0).getRelatedWords()));
        assertEquals(asList(), backend.findByWord("dictionary"));

        int large = id("]RcXV");
        assertEquals(asList("large", "large"), words(backend.findByIdAndMeaning(large, "", 1)));
        // Given an Urdu meaning, the second card is another English word that shares it; with an
        // empty meaning the word only repeats.
        assertEquals(asList("large", "big"), words(backend.findByIdAndMeaning(large, "بڑا", 2)));
        assertEquals(asList("large", "big"), words(backend.findByIdAndMeaning(large, "BARA", 3)));
    }

    @Test
    public void openedCardsMakeTheHistoryOfTheirLanguage() {
        int star = id("deRc");
        backend.setWordStatus(star, 1, 1);
        assertEquals(asList("star"), words(backend.searchHistory("", 1)));
        assertEquals(asList("star"), words(backend.searchSuggestions("", 1)));
        assertEquals(0, backend.searchHistory("", 2).get(0).getWordId());

        // Urdu cards are marked through the suggestion row's meaning id.
        backend.setWordStatus(backend.searchSuggestions("ستا", 2).get(0).getMeaningId(), 1, 2);
        assertEquals(asList("ستارہ"), words(backend.searchHistory("", 2)));
        // A card opened in Urdu script also enters the Roman Urdu history, under its romanised
        // spelling.
        assertEquals(asList("sitaara"), words(backend.searchHistory("", 3)));
        backend.setWordStatus(star, 0, 1);
        // Status 0 takes the card back out, so the 0-id row returns.
        assertEquals(0, backend.searchHistory("", 1).get(0).getWordId());
    }

    @Test
    public void favouritesComeFirstUntilTakenBack() {
        int large = id("]RcXV");
        backend.setFavourite(large, 1);
        // The favourite moves ahead of the alphabetical order, and an empty prefix lists it alone.
        assertEquals(asList("large", "language"), words(backend.searchSuggestions("]R", 1)));
        assertEquals(asList("large"), words(backend.searchSuggestions("", 1)));
        assertEquals(1, backend.findByWord("]RcXV").get(0).getFavourite());
        backend.setFavourite(large, 0);
        assertEquals(asList("language", "large"), words(backend.searchSuggestions("]R", 1)));
    }
}
