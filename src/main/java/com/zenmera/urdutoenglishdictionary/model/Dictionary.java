/*
 * Plain holder for one dictionary entry: the word, its meaning and an optional romanized form,
 * formatted for display by `toString`.
 */
package com.zenmera.urdutoenglishdictionary.model;

public class Dictionary {

private String word;
    private String roman;

    private String meaning;

    public String getRoman() {
        return roman;
    }

    public void setRoman(String roman) {
        this.roman = roman;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getMeaning() {
        return meaning;
    }

    public void setMeaning(String meaning) {
        this.meaning = meaning;
    }

    /**
     * Produces "word  -  meaning", and when `roman` is set, appends a line break and the romanized
     * form. A null word or meaning prints as "null".
     */
    @Override
    public String toString() {
            if(roman==null){
                return word + "  -  " + meaning;
            }else{
                return word + "  -  " + meaning + "  \n  " +roman;
            }
    }

}
