/*
 * Parse-backed model for a "ChatMessage" record holding a text body, a file string with its MIME
 * type, an optional image, an author pointer with a separate author id, and two integer fields.
 * Getters and setters read and write named keys on the ParseObject, so nothing is stored until the
 * caller saves the object. Sorting uses creation time, so `compareTo` only works on saved
 * messages. The author name has two resolvers: a synchronous one that only reads already-loaded
 * data, and a callback one that may fetch the author or query for them by the stored `userId`.
 */
package com.zenmera.urdutoenglishdictionary.model;

import android.util.Log;

import androidx.annotation.Nullable;

import com.parse.FindCallback;
import com.parse.GetCallback;
import com.parse.ParseClassName;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.util.List;

@ParseClassName("ChatMessage")
public class ChatMessage extends ParseObject implements Comparable<ChatMessage> {


    /**
     * Orders newest first at whole-minute resolution, comparing creation times truncated to
     * minutes since the epoch. If `another` was created in minute 100 and this in minute 98, the
     * result is 2, so this sorts after it. Two messages in the same minute compare equal, so their
     * relative order is left to the sort.
     */
    @Override
    public int compareTo(ChatMessage another) {


        return (int) (another.getCreatedAt().getTime() / 60000) - (int) (getCreatedAt().getTime() / 60000); // descending

    }

    public String getBody() {
        return getString("body");
    }

    public void setBody(String s) {
        put("body", s);
    }

    public void setFile(String s) {
        put("file", s);
    }


    public String getFile() {
        return getString("file");
    }

    public String getMimeType() {
        return getString("mimetype");
    }

    public void setMimeType(String mimeType) {
        put("mimetype", mimeType);
    }
    public void setImage(@Nullable ParseFile parseFile) {

        put("image", parseFile);
    }


    @Nullable
    public ParseFile getImage() {
        return getParseFile("image");
    }

    public ParseUser getUser() {
        return getParseUser("user");
    }

    /**
     * Reads only what is already on the author pointer and never fetches. A missing pointer, a
     * null username or any exception while reading yields one of three distinct fallback labels
     * instead of a name.
     */
    public String getUserName() {
        String name = "";

        try {
            ParseObject author = getParseUser("user");
            if(author!=null){
                String userName = author.getString("username");
                if(userName != null){
                    name = userName;
                }else{
                    name = "Unknown User7";
                }

            }else{
                name="Unknown User8";
            }

        } catch (java.lang.Exception e) {
            name = "Unknown User9";
        }
        return name;
    }


    /**
     * Resolves the author name in up to three ways. If the pointer already has a non-empty
     * username, the callback runs at once on the caller's thread. If the pointer exists without
     * one, the user is fetched in the background. If there is no pointer, users are queried by the
     * stored `userId`. Each failure path still calls back once, with a fallback label and the
     * `ParseException` if there was one.
     */
    public void getUserNameAsync(GetUserNameCallback callback) {
        ParseObject author = getParseUser("user");

        if (author != null) {
            String userName = author.getString("username");
            if (userName != null && !userName.isEmpty()) {
                callback.done(userName, null);
            } else {
                author.fetchInBackground(new GetCallback<ParseUser>() {
                    @Override
                    public void done(ParseUser user, ParseException e) {
                        if (e == null && user != null) {
                            String username = user.getString("username");
                            callback.done(username != null ? username : "Unknown User1", null);
                        } else {
                            callback.done("Unknown User2", e);
                        }
                    }
                });
            }
        } else {
            // With no author pointer, the plain `userId` string is the only link left to the
            // author, so an empty or missing id ends with a fallback label.
            String userId = getUserId();
            Log.e("ChatMessage", "getUserId returned: " + userId);
            if (userId != null && !userId.isEmpty()) {
                ParseQuery<ParseUser> query = ParseUser.getQuery();
                query.whereEqualTo("objectId", userId);
                query.findInBackground(new FindCallback<ParseUser>() {
                    @Override
                    public void done(List<ParseUser> users, ParseException e) {
                        // A query that succeeds but matches nobody is treated like a failure; the
                        // exception passed on is then null.
                        if (e == null && users != null && users.size() > 0) {
                            String userName = users.get(0).getString("username");
                            callback.done(userName != null ? userName : "Unknown User4    ", null);
                        } else {
                            Log.e("ChatMessage", "Query failed or no users found. Error: " +
                                    (e != null ? e.getMessage() : "No users in result"));
                            callback.done("Unknown User5", e);
                        }
                    }
                });
            } else {
                callback.done("Unknown User6", null);
            }
        }
    }

    /**
     * Receives the resolved name, or a fallback label, and the Parse error from a failed fetch or
     * query, which is null otherwise.
     */
    public interface GetUserNameCallback {
        void done(String userName, ParseException e);
    }

    public void setUser(ParseUser parseUser) {
        put("user", parseUser);
    }

    public int getVersion1() {
        return getInt("version1");
    }

    public void setVersion1() {
        // Writes the same fixed value every time; it takes no argument.
        put("version1", 13);
    }

    /**
     * Stores 1 when the sender takes no private messages, 3 otherwise.
     */
    public void setApp1(boolean privateMessages) {

        if (!privateMessages) put("app1", 1);

        else
            put("app1", 3);
    }

    public int getApp1() {
        return getInt("app1");
    }


    public void setUserId(String userId) {
        put("userId", userId);

    }
    public String getUserId() {
        return getString("userId");

    }
}
