package com.zenmera.urdutoenglishdictionary.urdutoenglishchat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.parse.ParseUser;
import com.zenmera.urdutoenglishdictionary.model.ChatPM;

import java.util.List;

/**
 * The rows of private messages, in the inbox (one a conversation) and in a conversation: the
 * sender's picture and name, the text and the image. The current user's own rows are tinted.
 */
public class ChatPmBasicAdapter extends ArrayAdapter<ChatPM> {
    private final String userId;

    public ChatPmBasicAdapter(Context context, String userId, List<ChatPM> messages) {
        super(context, 0, messages);
        this.userId = userId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChatPM message = getItem(position);
        ParseUser user = message.getUser();
        return ChatMessageAdapter.bind(convertView, parent, user, user != null && user.isDataAvailable() ? user.getUsername() : "",
                message.getBody(), message.getImage(), userId.equals(message.getUserId()));
    }
}
