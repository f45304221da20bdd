/*
 * Opens the prepackaged "dictionary" SQLite database through SQLiteAssetHelper at schema version 5
 * and reads the learn table. openDatabase must run first, because both query methods use the
 * handle it caches and would hit a null handle otherwise. Each query turns its cursor rows into
 * Dictionary objects, using the word and meaning fields for whichever pair of columns it reads.
 * Each query returns an empty list when nothing matches.
 */
package com.zenmera.urdutoenglishdictionary.learn_english;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.zenmera.urdutoenglishdictionary.model.Dictionary;

import java.util.ArrayList;
import java.util.List;

public class LearnDictionaryDatabase extends SQLiteAssetHelper {

    /**
     * Cached handle, null until openDatabase runs, then reused by every later query.
     */
    private SQLiteDatabase database = null;

    public LearnDictionaryDatabase(Context context) {

        super(context, "dictionary", null, 5);

    }

    /**
     * Left empty, so a version bump applies no schema change here.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public void openDatabase() {
        Log.i("openDB", "Checking sqliteDBInstance...");
        // Opens the database only once; later calls keep the existing handle.
        if (database == null) {
            Log.i("openDB", "Creating sqliteDBInstance...");
            database = getWritableDatabase();
        }
    }

    /**
     * Returns english, urdu and roman for each row whose sub_category equals the argument, in
     * whatever order SQLite yields since no ORDER BY is given; english goes to word and urdu to
     * meaning.
     */
    public List getWordsBySubCategory(String subCategory) {
        String selection = "sub_category"+ " = ?  ";
        String[] selectionArgs = {subCategory};

        String sortBy = null;
        String groupBy = null;
        String having = null;

        Cursor cursor = database.query(
                "learn", //table
                new String[]{"english", "urdu","roman"}, //columns
                selection, // selection
                selectionArgs, // selection args
                groupBy, // group by
                having, // having
                sortBy); //order by

        List words = new ArrayList();

        // Closes the cursor on both paths before returning.
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                Dictionary word = new Dictionary();
                word.setWord(cursor.getString(cursor.getColumnIndex("english")));
                word.setMeaning(cursor.getString(cursor.getColumnIndex("urdu")));
                word.setRoman(cursor.getString(cursor.getColumnIndex("roman")));
                words.add(word);
            }
            cursor.close();
            return words;
        }
        cursor.close();
        return new ArrayList();
    }

    public List getSubCategories(String category) {
        String selection = "category"+ " = ?  ";
        String[] selectionArgs = {category};

        String sortBy = null;
        String groupBy = "sub_category";
        String having = null;

        // A distinct query grouped by sub_category yields one row per sub-category of the given
        // category; SQLite takes sub_urdu from one row of each group, so rows sharing a
        // sub_category should share sub_urdu.
        Cursor cursor = database.query(
                true,
                "learn", //table
                new String[]{"sub_category", "sub_urdu"}, //columns
                selection, // selection
                selectionArgs, // selection args
                groupBy, // group by
                having, // having
                sortBy, null); //order by, limit

        List subCategories = new ArrayList();

        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                Dictionary subCategory = new Dictionary();
                subCategory.setWord(cursor.getString(cursor.getColumnIndex("sub_category")));
                subCategory.setMeaning(cursor.getString(cursor.getColumnIndex("sub_urdu")));
                subCategories.add(subCategory);
            }
            cursor.close();
            return subCategories;
        }
        cursor.close();
        return new ArrayList();
    }
}
