/*
 * Holds one word for the card adapters: its text, word and meaning ids, a favorite flag, and a
 * source code that decides which id a status update uses.
 */
package com.zenmera.urdutoenglishdictionary.custom;

import java.io.Serializable;

public class WordCard implements Serializable {
    private String word;
    private int wordId;
    private int meaningId;
    boolean favorite;
    int source;

    public WordCard(String word, int wordId, int meaningId,
                    boolean favorite, int source) {
        this.word = word;
        this.meaningId = meaningId;
        this.wordId = wordId;
        this.favorite = favorite;
        this.source = source;
    }

    public int getMeaningId() {
        return meaningId;
    }

    public String getWord() {
        return word;
    }

    public int getWordId() {return wordId;}
}
