/*
 * Sets up Parse once per app process. It registers the three model subclasses, connects to the
 * server given in string resources, and only then builds the single ConfigHelper that other code
 * reaches through the static getter.
 */
package com.zenmera.urdutoenglishdictionary;

import com.parse.Parse;
import com.parse.ParseObject;
import com.zenmera.urdutoenglishdictionary.model.ChatMessage;
import com.zenmera.urdutoenglishdictionary.model.ChatPM;
import com.zenmera.urdutoenglishdictionary.model.Translation;

/**
 * Connects the app to its Parse server (string resources parse_server_url and parse_app_id) and
 * holds the remote settings.
 */
public class Application extends android.app.Application {
    private static ConfigHelper configHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        // Registering before Parse.initialize makes queries return Translation, ChatMessage and
        // ChatPM instances instead of plain ParseObjects.
        ParseObject.registerSubclass(Translation.class);
        ParseObject.registerSubclass(ChatMessage.class);
        ParseObject.registerSubclass(ChatPM.class);
        Parse.initialize(new Parse.Configuration.Builder(this)
                .applicationId(getString(R.string.parse_app_id))
                .server(getString(R.string.parse_server_url))
                .build());
        // The ConfigHelper constructor starts a config fetch, so it has to come after
        // Parse.initialize.
        configHelper = new ConfigHelper(this);
    }

    public static ConfigHelper getConfigHelper() {
        return configHelper;
    }
}
