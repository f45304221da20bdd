/*
 * Parse-backed model for a "ChatPM" record holding a body, an optional image, two user id strings
 * (`userId` and `userId_rec`), a user pointer and two integer fields. Accessors read and write
 * named keys and only take effect remotely once the caller saves. Sorting is by creation time,
 * newest first, at minute resolution. The user name is read by blocking if needed, unlike the
 * callback resolver on `ChatMessage`.
 */
package com.zenmera.urdutoenglishdictionary.model;

import androidx.annotation.Nullable;

import com.parse.ParseClassName;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseUser;

@ParseClassName("ChatPM")
public class ChatPM extends ParseObject implements Comparable<ChatPM> {


    /**
     * Same minute-truncated descending order as `ChatMessage`: creation minutes 98 and 100 give 2,
     * so the older record sorts after the newer one.
     */
    @Override
    public int compareTo(ChatPM another) {


        return (int) (another.getCreatedAt().getTime() / 60000) - (int) (getCreatedAt().getTime() / 60000); // descending

    }
    public String getBody() {
        return getString("body");
    }

    public void setBody(String s) {
        put("body",s);
    }

    @Nullable
    public ParseFile getImage() {
        return getParseFile("image");
    }

    public void setImage(@Nullable ParseFile parseFile) {

        put("image", parseFile);
    }

    public String getUserIdRec() {
        return getString("userId_rec");

    }

    public void setUserIdRec(String s) {
        put("userId_rec",s);
    }

    public String getUserId() {
        return getString("userId");

    }

    public void setUserId(String s) {
        put("userId",s);
    }

    public ParseUser getUser() {
        return getParseUser("user");
    }



    public int getApp1() {
        return getInt("app1");
    }


    public void setVersion1(boolean b) {

        // The boolean argument is not read; the stored value is always the same.
        put("version1",13);
    }

    public int getVersion1() {
       return getInt("version1");
    }

    public void setApp1() {
        // Always stores 3, the same value `ChatMessage.setApp1(true)` writes.
        put("app1",3);

    }

    public void setUser(ParseUser parseUser) {
        put("user", parseUser);
    }

    /**
     * fetchIfNeeded blocks on the network when the user is not loaded, so call this off the main
     * thread. A message without a user, or a ParseException, yields an empty string.
     */
    public String getUserName() {

        try {
            if (getParseUser("user") == null) {
                return "";
            }
            ParseUser user=getParseUser("user").fetchIfNeeded();
            return user.getUsername();

        } catch (ParseException e) {

            return "";
        }

    }
}
