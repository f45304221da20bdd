package database;

import android.content.Context;
import android.database.Cursor;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;
import com.zenmera.urdutoenglishdictionary.custom.WordCard;
import com.zenmera.urdutoenglishdictionary.custom.WordEntry;
import com.zenmera.urdutoenglishdictionary.model.Dictionary;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The dictionary: tables words and meanings of the asset database "dictionary"
 * (src/main/sql/dictionary.sql). lang is the language of the home screen's switch: 1 English,
 * whose queries come in the encoded form of the stored keys, 2 Urdu, 3 Roman Urdu. A card's
 * source is its lang; its status is kept under its wordId for source 1, else under its meaningId.
 */
public class DictionaryBackend extends SQLiteAssetHelper {

    private static final String ENTRIES = "SELECT w.id, w.word, m.meaning, m.roman, w.favourite,"
            + " (SELECT group_concat(meaning || ' (' || roman || ')', ';;') FROM meanings WHERE word_id = w.id),"
            + " w.related, w.synonyms, w.antonyms FROM meanings m JOIN words w ON w.id = m.word_id ";

    /**
     * Opens the database, copying it from the assets the first time, so it belongs off the UI
     * thread.
     */
    public DictionaryBackend(Context context) {
        super(context, "dictionary", null, 5);
        getWritableDatabase();
    }

    /**
     * Cards whose text starts with prefix: English words, Urdu meanings or Roman Urdu (any case),
     * favourites first. An empty prefix gives the favourites and the history, and a list with
     * nothing to show holds one card with wordId 0.
     */
    public List<WordCard> searchSuggestions(String prefix, int lang) {
        return cards(prefix, lang, prefix.isEmpty() ? " AND (%s = 1 OR w.favourite = 1)" : null);
    }

    /**
     * The cards opened before (status 1) whose text starts with prefix; nothing to show gives
     * one card with wordId 0.
     */
    public List<WordCard> searchHistory(String prefix, int lang) {
        return cards(prefix, lang, " AND %s = 1");
    }

    private List<WordCard> cards(String prefix, int lang, String filter) {
        boolean urdu = lang == 2 || lang == 3;
        String text = lang == 2 ? "m.meaning" : lang == 3 ? "m.roman" : "w.word";
        String key = lang == 2 ? "m.meaning" : lang == 3 ? "lower(m.roman)" : "w.word_key";
        Cursor cursor = getWritableDatabase().rawQuery("SELECT " + text + ", min(w.id), min(m.id), max(w.favourite)"
                + " FROM meanings m JOIN words w ON w.id = m.word_id WHERE substr(" + key + ", 1, length(?1)) = ?1"
                + (filter == null ? "" : String.format(filter, urdu ? "m.status" : "w.status"))
                + " GROUP BY " + (urdu ? text : "w.id") + " ORDER BY max(w.favourite) DESC, " + text + " LIMIT 50",
                new String[]{lang == 3 ? prefix.toLowerCase(Locale.ROOT) : prefix});
        List<WordCard> cards = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                cards.add(new WordCard(cursor.getString(0), cursor.getInt(1), cursor.getInt(2),
                        cursor.getInt(3) == 1, urdu ? lang : 1));
            }
        } finally {
            cursor.close();
        }
        if (cards.isEmpty() && filter != null) {
            cards.add(new WordCard("", 0, 0, false, 0));
        }
        return cards;
    }

    /**
     * The cards of word id, one a meaning. For an Urdu or Roman Urdu search, the cards of every
     * word with that meaning, word id's first.
     */
    public List<WordEntry> findByIdAndMeaning(int id, String meaning, int lang) {
        if (meaning != null && !meaning.isEmpty() && (lang == 2 || lang == 3)) {
            return entries("WHERE " + (lang == 2 ? "m.meaning" : "lower(m.roman)") + " = ? ORDER BY w.id = ? DESC, m.id",
                    lang == 3 ? meaning.toLowerCase(Locale.ROOT) : meaning, String.valueOf(id));
        }
        return entries("WHERE w.id = ? ORDER BY m.id", String.valueOf(id));
    }

    /**
     * The cards of the word whose encoded key is given; none when it is not in the dictionary.
     */
    public List<WordEntry> findByWord(String key) {
        return entries("WHERE w.word_key = ? ORDER BY m.id", key);
    }

    private List<WordEntry> entries(String where, String... args) {
        Cursor cursor = getWritableDatabase().rawQuery(ENTRIES + where, args);
        List<WordEntry> entries = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                entries.add(new WordEntry(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getInt(4), cursor.getString(5), cursor.getString(6),
                        cursor.getString(7), cursor.getString(8)));
            }
        } finally {
            cursor.close();
        }
        return entries;
    }

    /**
     * Turns comma-separated word ids into the comma-separated words.
     */
    public String resolveWords(String ids) {
        String[] args = ids.split(",");
        StringBuilder marks = new StringBuilder("?");
        for (int i = 0; i < args.length; i++) {
            args[i] = args[i].trim();
            if (i > 0) {
                marks.append(",?");
            }
        }
        Cursor cursor = getWritableDatabase().rawQuery("SELECT word FROM words WHERE id IN (" + marks + ") ORDER BY word", args);
        StringBuilder words = new StringBuilder();
        try {
            while (cursor.moveToNext()) {
                words.append(words.length() > 0 ? "," : "").append(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        return words.toString();
    }

    /**
     * Status 1 puts a card in the history and 0 takes it out; id is its wordId for source 1, else
     * its meaningId.
     */
    public void setWordStatus(int id, int status, int source) {
        getWritableDatabase().execSQL("UPDATE " + (source == 1 ? "words" : "meanings") + " SET status = ? WHERE id = ?",
                new Object[]{status, id});
    }

    /**
     * Flag 1 makes word id a favourite, 0 takes it back.
     */
    public void setFavourite(int id, int flag) {
        getWritableDatabase().execSQL("UPDATE words SET favourite = ? WHERE id = ?", new Object[]{flag, id});
    }

    /**
     * A quiz question: four words with their first meaning, the answer first. The answer is the
     * word quiz when the dictionary has it, else a random one; the other three are random.
     */
    public List<WordCard> getSuggestions(String quiz) {
        Cursor cursor = getWritableDatabase().rawQuery("SELECT w.word, w.id, min(m.id), w.favourite FROM words w"
                + " JOIN meanings m ON m.word_id = w.id GROUP BY w.id ORDER BY w.word = ? DESC, random() LIMIT 4",
                new String[]{quiz == null ? "" : quiz});
        List<WordCard> cards = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                cards.add(new WordCard(cursor.getString(0), cursor.getInt(1), cursor.getInt(2), cursor.getInt(3) == 1, 1));
            }
        } finally {
            cursor.close();
        }
        return cards;
    }

    /**
     * The word, meaning and Roman Urdu of meaning id; null when there is none.
     */
    public Dictionary getEntryById(int meaningId) {
        Cursor cursor = getWritableDatabase().rawQuery("SELECT w.word, m.meaning, m.roman FROM meanings m"
                + " JOIN words w ON w.id = m.word_id WHERE m.id = ?", new String[]{String.valueOf(meaningId)});
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            Dictionary entry = new Dictionary();
            entry.setWord(cursor.getString(0));
            entry.setMeaning(cursor.getString(1));
            entry.setRoman(cursor.getString(2));
            return entry;
        } finally {
            cursor.close();
        }
    }
}
