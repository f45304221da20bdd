package com.zenmera.urdutoenglishdictionary.custom;

/**
 * One dictionary card: an English word with one of its Urdu meanings. meanings is the word's
 * whole ";;"-separated list; relatedWords, synonyms and antonyms are comma-separated word ids,
 * which DictionaryBackend.resolveWords turns into words.
 */
public class WordEntry {
    private int id;
    private String word;
    private String meaning;
    private String romanUrdu;
    private int favourite;
    private String meanings;
    private String relatedWords;
    private String synonyms;
    private String antonyms;

    public WordEntry(int id, String word, String meaning, String romanUrdu, int favourite,
                     String meanings, String relatedWords, String synonyms, String antonyms) {
        this.id = id;
        this.word = word;
        this.meaning = meaning;
        this.romanUrdu = romanUrdu;
        this.favourite = favourite;
        this.meanings = meanings;
        this.relatedWords = relatedWords;
        this.synonyms = synonyms;
        this.antonyms = antonyms;
    }

    /**
     * The word's id.
     */
    public int getId() {
        return id;
    }

    public String getWord() {
        return word;
    }

    public String getMeaning() {
        return meaning;
    }

    public String getRomanUrdu() {
        return romanUrdu;
    }

    /**
     * 1 when the word is a favourite.
     */
    public int getFavourite() {
        return favourite;
    }

    public void setFavourite(int favourite) {
        this.favourite = favourite;
    }

    public String getMeanings() {
        return meanings;
    }

    public void setMeanings(String meanings) {
        this.meanings = meanings;
    }

    public String getRelatedWords() {
        return relatedWords;
    }

    public void setRelatedWords(String relatedWords) {
        this.relatedWords = relatedWords;
    }

    public String getSynonyms() {
        return synonyms;
    }

    public void setSynonyms(String synonyms) {
        this.synonyms = synonyms;
    }

    public String getAntonyms() {
        return antonyms;
    }

    public void setAntonyms(String antonyms) {
        this.antonyms = antonyms;
    }
}
