package com.zenmera.urdutoenglishdictionary.urdutoenglishchat;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.parse.ParseFile;
import com.parse.ParseUser;
import com.squareup.picasso.Picasso;
import com.zenmera.urdutoenglishdictionary.R;
import com.zenmera.urdutoenglishdictionary.model.ChatMessage;

import java.util.List;

/**
 * The rows of the chat room: the sender's picture and name, the text or the file's name, and a
 * video's thumbnail. The current user's own rows are tinted.
 */
public class ChatMessageAdapter extends ArrayAdapter<ChatMessage> {
    private final String userId;

    public ChatMessageAdapter(Context context, String userId, List<ChatMessage> messages) {
        super(context, 0, messages);
        this.userId = userId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChatMessage message = getItem(position);
        String file = message.getFile();
        if (message.getUser() != null && !message.getUser().isDataAvailable()) {
            // A message that came live holds only a pointer to its sender.
            message.getUser().fetchIfNeededInBackground((user, e) -> notifyDataSetChanged());
        }
        return bind(convertView, parent, message.getUser(), message.getUserName(),
                file != null && !file.isEmpty() ? file : message.getBody(), message.getImage(), userId.equals(message.getUserId()));
    }

    /**
     * Fills a chat row (layout item_chat_message); the sender's picture is its "image" when the
     * user's data is loaded.
     */
    static View bind(View row, ViewGroup parent, ParseUser user, String name, String body, ParseFile image, boolean own) {
        if (row == null) {
            row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_message, parent, false);
        }
        row.setBackgroundColor(own ? 0xFFE3F2FD : Color.TRANSPARENT);
        ((TextView) row.findViewById(R.id.chat_user)).setText(name);
        ((TextView) row.findViewById(R.id.chat_body)).setText(body);
        ParseFile picture = user != null && user.isDataAvailable() ? user.getParseFile("image") : null;
        show(row.findViewById(R.id.chat_profile), picture, View.VISIBLE);
        show(row.findViewById(R.id.chat_image), image, View.GONE);
        return row;
    }

    private static void show(ImageView view, ParseFile file, int visibilityWithout) {
        if (file == null) {
            view.setImageDrawable(null);
            view.setVisibility(visibilityWithout);
        } else {
            view.setVisibility(View.VISIBLE);
            Picasso.get().load(file.getUrl()).into(view);
        }
    }
}
