package com.zenmera.urdutoenglishdictionary.urdutoenglishchat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.parse.ParseUser;

public class DispatchActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Check if there is current user info
        if (ParseUser.getCurrentUser() != null) {
            // Start an intent for the logged in activity
            Log.e("username","username"+ParseUser.getCurrentUser().getObjectId());
            if(ParseUser.getCurrentUser().getUsername().length()>20) {
                startActivity(new Intent(this, ChatRegisterActivity.class));
            } else {
                startActivity(new Intent(this, ChatActivity.class));
            }
        } else {
            // Start an intent for the logged out activity
            startActivity(new Intent(this, ChatRegisterActivity.class));
        }
        // it only routes, so Back from the chat returns to where the chat was opened from
        finish();
    }
}
