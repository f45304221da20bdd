/*
 * Parse-backed model for a "Translation" record holding source and target text, their language
 * fields and the id of the user who owns it. Accessors map to named keys on the ParseObject and
 * persist only when saved. Records sort newest first by creation minute.
 */
package com.zenmera.urdutoenglishdictionary.model;

import com.parse.ParseClassName;
import com.parse.ParseObject;

@ParseClassName("Translation")
public class Translation extends ParseObject implements Comparable<Translation> {


    /**
     * Works only on saved records, since `getCreatedAt` is set by the server. Records created
     * within the same minute compare equal; a record one minute newer sorts ahead of the other.
     */
    @Override
    public int compareTo(Translation another) {

//        descending
        return (int)(another.getCreatedAt().getTime()/60000)- (int)(getCreatedAt().getTime()/60000);



    }

    public String getTo() {
        return getString("to");
    }

    public void setTo(String str) {
        put("to",str);
    }

    public String getFrom() {
        return getString("from");
    }

    public void setFrom(String str) {
        put("from",str);
    }
    public String getLangFrom() {
        return getString("lang_from");
    }

    public void setLangFrom(String str) {
        put("lang_from",str);
    }

    public String getLangTo() {
        return getString("lang_to");
    }

    public void setLangTo(String str) {
        put("lang_to",str);
    }


    public String getUserId() {
        return getString("userId");
    }

    public void setUserId(String str) {
        put("userId",str);
    }


}
