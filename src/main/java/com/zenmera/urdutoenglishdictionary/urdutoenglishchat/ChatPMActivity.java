/*
 * Shows one private conversation and lets the current user add to it. A self-reposting Runnable on
 * the main Handler reloads the whole thread every 3 s; it starts in onCreate and is removed in
 * onDestroy. Each load replaces mMessages and refreshes the adapter that wraps it. Sending saves a
 * ChatPM and asks for one extra reload when the save finishes.
 */
package com.zenmera.urdutoenglishdictionary.urdutoenglishchat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.zenmera.urdutoenglishdictionary.R;
import com.zenmera.urdutoenglishdictionary.model.ChatPM;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The private conversation of the current user with the user of extra "rec_id": its messages,
 * oldest first, polled every 3 s while it is open, and sending a new one.
 */
public class ChatPMActivity extends AppCompatActivity {
    private String sUserId;
    /**
     * Starts as "" for when there are no extras. Extras that lack "rec_id" still set it to null,
     * because getString returns null for a missing key.
     */
    private String rec_id = "";
    private EditText etMessage;
    private final ArrayList<ChatPM> mMessages = new ArrayList<>();
    private ChatPmBasicAdapter mAdapter;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself after each run, so the single run() in onCreate keeps one polling chain
     * going.
     */
    private final Runnable poll = new Runnable() {
        public void run() {
            receiveMessages();
            handler.postDelayed(this, 3000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_pm);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            rec_id = extras.getString("rec_id");
        }
        // Needs a signed-in user: with none, getCurrentUser returns null and this line throws.
        sUserId = ParseUser.getCurrentUser().getObjectId();
        mAdapter = new ChatPmBasicAdapter(this, sUserId, mMessages);
        ((ListView) findViewById(R.id.lvChat)).setAdapter(mAdapter);
        etMessage = findViewById(R.id.etMessage);
        findViewById(R.id.btSend).setOnClickListener(v -> send());
        poll.run();
    }

    @Override
    protected void onDestroy() {
        // Without this, the queued callback would keep querying and updating the adapter after the
        // activity is gone.
        handler.removeCallbacks(poll);
        super.onDestroy();
    }

    private void receiveMessages() {
        ParseQuery<ChatPM> sent = ParseQuery.getQuery(ChatPM.class);
        sent.whereEqualTo("userId", sUserId);
        sent.whereEqualTo("userId_rec", rec_id);
        ParseQuery<ChatPM> received = ParseQuery.getQuery(ChatPM.class);
        received.whereEqualTo("userId", rec_id);
        received.whereEqualTo("userId_rec", sUserId);
        // The two queries cover both directions, sent to rec_id and received from it. or() merges
        // them, and the ascending order applies to the merged result.
        ParseQuery<ChatPM> query = ParseQuery.or(Arrays.asList(sent, received));
        // include brings each sender's user data along, so the adapter can show name and picture
        // without fetching them.
        query.include("user");
        query.orderByAscending("createdAt");
        query.findInBackground((messages, e) -> {
            if (e == null) {
                // Refilling the list the adapter already wraps keeps its reference valid. Each
                // poll replaces the whole thread rather than appending.
                mMessages.clear();
                mMessages.addAll(messages);
                mAdapter.notifyDataSetChanged();
            } else {
                Log.d("message", "Error: " + e.getMessage());
            }
        });
    }

    /**
     * Saves the typed text as a ChatPM to rec_id, as the inbox's send bar does, then reloads.
     */
    private void send() {
        String data = etMessage.getText().toString();
        // Blank text, or a current user whose "banned" field is true, sends nothing and leaves the
        // typed text in the box.
        if (data.trim().isEmpty() || ParseUser.getCurrentUser().getBoolean("banned")) {
            return;
        }
        ChatPM message = new ChatPM();
        message.setUserId(sUserId);
        message.setUser(ParseUser.getCurrentUser());
        message.setApp1();
        message.setVersion1(true);
        message.setUserIdRec(rec_id);
        message.setBody(data);
        // The callback ignores e, so the reload runs whether or not the save succeeded.
        message.saveInBackground(e -> receiveMessages());
        // The box is cleared at once, before the save completes.
        etMessage.setText("");
    }
}
