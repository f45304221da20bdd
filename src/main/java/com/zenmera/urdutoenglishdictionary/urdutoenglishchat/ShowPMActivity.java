/*
 * Shows the signed-in user's private-message conversations stored in Parse and lets them send text
 * and image messages, polling the server every few seconds. onCreate checks the account and
 * device, builds the list and send controls through startWithCurrentUser and setupMessagePosting,
 * then starts ReceiveMessagesTask and a Handler runnable that repeats the fetch on each tick.
 * receiveMessage asks for ChatPM rows sent by or to the user, drops ignored senders, optionally
 * keeps one row per conversation pair, and appends the rest to mMessages behind the adapter. A
 * picked image is shrunk and uploaded as a ParseFile, then sent as a chat image or saved as the
 * profile picture according to the static type field. Interstitial and banner ads load alongside.
 */
package com.zenmera.urdutoenglishdictionary.urdutoenglishchat;

import com.github.chrisbanes.photoview.PhotoViewAttacher;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zenmera.urdutoenglishdictionary.Application;
import com.zenmera.urdutoenglishdictionary.R;
import com.zenmera.urdutoenglishdictionary.model.ChatPM;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.parse.FindCallback;
import com.parse.GetCallback;
import com.parse.LogInCallback;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.parse.SaveCallback;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

public class ShowPMActivity extends Activity {
    /**
     * Request code for the storage permission prompt, matched in onRequestPermissionsResult. It
     * shares the value 1 with SELECT_PICTURE, which does not clash because permission results and
     * activity results arrive through different callbacks.
     */
    static final int MY_PERMISSIONS_REQUEST_READ_STORAGE = 1;
    private static final String TAG = ShowPMActivity.class.getName();
    /**
     * Loaded interstitial, static and so shared across instances. Null means no ad is ready, and
     * every path that shows it nulls it afterwards, so each loaded ad is shown at most once.
     */
    private static InterstitialAd interstitialAd;
    private static final String LOG_TAG = "Interstitial";
    /**
     * Filled from the ad_unit_id string resource in onCreate before initializeMobileAdsSdk can
     * reach loadAd.
     */
    private static String AD_UNIT_ID = "";
    private static final int PROFILE = 2;
    /**
     * Holds CHAT or PROFILE. CHAT sends the picked image as a message and PROFILE saves it as the
     * user's picture. Being static, the value survives while the picker activity is in front.
     */
    private static int type = 1;
    private static final int CHAT = 1;
    /**
     * ID to identify a chat image picker request
     */
    private static final int SELECT_PICTURE = 1;
    /**
     * Name of the preferences file that holds ignore_ids and last_message.
     */
    private static final String PREF_UNIQUE_ID = "PREF_UNIQUE_ID";
    private static final long GAME_LENGTH_MILLISECONDS = 3 * 1000;
    public static final String USER_ID_KEY = "userId";
    public static final String TEST_DEVICE_HASHED_ID = "ABCDEF012345";
    /**
     * Parse objectId of the current user, set in startWithCurrentUser. It is the sender id on new
     * messages, both sides of the message query, and the id the adapter receives.
     */
    private static String sUserId;
    ParseUser current_user;
    /**
     * Session token captured in onCreate, so login_again and the admin branch of receiveMessage
     * can switch back after update has become another user.
     */
    String current_user_session;
    /**
     * createdAt of the newest fetched message. Later fetches only ask for rows newer than it.
     */
    Date date;
    SharedPreferences.Editor editor;
    /**
     * Last uploaded picture. onActivityResult sets it before chat_image or save_profile reads it.
     */
    ParseFile file;
    PhotoViewAttacher mAttacher;
    ProgressDialog progress;
    Random random;
    SharedPreferences sharedPrefs;
    private EditText etMessage;
    private Button btSend;
    private Button btImage;
    private Button btClose;
    private TextView note_chat_textview;
    private String selectedImagePath;
    private ListView lvChat;
    /**
     * Backing list of the adapter. receiveMessage appends to it and clears it once it grows past
     * 400 rows.
     */
    private ArrayList<ChatPM> mMessages;
    private com.zenmera.urdutoenglishdictionary.urdutoenglishchat.ChatPmBasicAdapter mAdapter;
    private RelativeLayout llSend;
    /**
     * True while InterstitialAd.load is pending, so loadAd does not start a second request.
     */
    private boolean adIsLoading;
    /**
     * Ids read from shared preferences as one string. Any message whose sender id is a substring
     * of it is dropped.
     */
    String ignore_ids = "";
    /**
     * The other party, taken from the rec_id extra. Outgoing messages are addressed to it, and
     * private-message mode 3 checks it.
     */
    String rec_id = "";
    /**
     * Tapped row position, kept in a field so the click handler reads it after deciding about the
     * ad.
     */
    private int itemPosition;
    /**
     * Polling tick, reposted on the Handler after every run until onDestroy removes it. Trace:
     * onCreate posts it after 3000 ms; the first run fetches, count becomes 1, and the next run
     * follows after 10 ms; later runs come every 3000 ms.
     */
    private Runnable runnable = new Runnable() {

        public void run() {
            // refresh is set false right after a send has already triggered a fetch. This tick
            // then skips one fetch and re-arms the flag for the next tick.
            if (refresh) {
                new ReceiveMessagesTask().execute();
            } else {
                refresh = true;
            }
            count++;
            if (count == 1) {
                delayMillis = 10;
            } else {
                delayMillis = 3000;
            }

            // Re-enables sending after the click handler disabled it, so a user can post at most
            // once per tick.
            btSend.setEnabled(true);
            try {
                // Every getImageUnlockInterval ticks, the image button may be unlocked again; with
                // an interval of 5, ticks 5, 10 and 15 qualify. A zero interval makes the modulo
                // throw ArithmeticException, which the catch below absorbs.
                if (count % Application.getConfigHelper().getImageUnlockInterval() == 0) {

                    // Parsed as allowedForAll || (allow_image && allowedForPermittedUsers). The
                    // per-user flag only counts when images for permitted users are enabled.
                    if (Application.getConfigHelper().isImageAllowedForAll() || ParseUser.getCurrentUser().getBoolean("allow_image") && Application.getConfigHelper().isImageAllowedForPermittedUsers()) {
                        btImage.setEnabled(true);
                        note_chat_textview.setVisibility(View.GONE);

                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // delayMillis was set above on this same run, so the count update decides the delay
            // before the next tick.
            handler.postDelayed(this, delayMillis);
        }

    };
    /**
     * Shared between the runnable and the send callbacks; see the check at the top of run.
     */
    Boolean refresh = true;
    /**
     * Once true, the send handler ignores every click for the rest of this activity's life;
     * nothing in this class sets it back to false.
     */
    Boolean banned = false;
    private Handler handler = new Handler();

    /**
     * Starts at 0, but the runnable sets it on every run before using it.
     */
    int delayMillis = 0;
    /**
     * Ticks since start. It is reset to 0 after an image is sent, so the unlock interval starts
     * over.
     */
    private int count = 0;
    private ImageView image_preview;
    /**
     * When true, onBackPressed restores the list and send bar instead of finishing.
     */
    private boolean preview = false;
    private ImageView ad_image;
    int number2 = 0;
    /**
     * Session token of a user that update switched into. It is emptied once login_again restores
     * the original session.
     */
    String other_user_session = "";
    String admin_id = "";
    String current_user_id = "";
    private String original_device3 = "";
    private String image_name;
    /**
     * Guards initializeMobileAdsSdk so the SDK setup runs once per activity instance, even if the
     * method is called again.
     */
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);

    private static AdView adView;
    private AdRequest adRequest;


    /**
     * Registers the test device id, then calls MobileAds.initialize on a new thread and, once that
     * call returns, loads the interstitial back on the UI thread.
     */
    private void initializeMobileAdsSdk() {
        // getAndSet returns the previous value, so only the first call gets past this check.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }
        // Requests from the listed hashed device id are treated as test requests.
        RequestConfiguration.Builder requestConfiguration = new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList(TEST_DEVICE_HASHED_ID));
        MobileAds.setRequestConfiguration(requestConfiguration.build());

        // Initialize the Google Mobile Ads SDK on a background thread.
        new Thread(
                () -> {
                    MobileAds.initialize(this, initializationStatus -> {
                    });
                    // InterstitialAd.load is started from the UI thread rather than from the
                    // worker thread.
                    runOnUiThread(() -> {
                        loadAd();
                    });
                })
                .start();

    }


    /**
     * Only proceeds when a Parse user is already cached; with none it does nothing.
     */
    private void login() {

        if (ParseUser.getCurrentUser() != null) {
            startWithCurrentUser();
        }

    }

    /**
     * Fetches new private messages and merges them into the list. The ban checks and the message
     * query all run asynchronously and their callbacks set banned or update mMessages, so the
     * method returns at once. It is called from ReceiveMessagesTask and after each text send.
     */
    private void receiveMessage() {
        // A ban recorded by ChatRegisterActivity carries over to this screen.
        if (ChatRegisterActivity.banned) {
            banned = true;
        }

        // For an admin, the original session is restored unless no switch is pending and
        // ChatRegisterActivity still holds the same user object. That comparison is by reference.
        if (Application.getConfigHelper().isAdminCleanupEnabled()) {
            ParseUser user = ParseUser.getCurrentUser();
            Boolean admin = user.getBoolean("admin");
            if (other_user_session.equals("") && ChatRegisterActivity.current_user == current_user) {
            } else {
                if (admin) {
                    ParseUser.becomeInBackground(current_user_session);
                }
            }
        }

        // Each enabled id check adds an equality constraint, so a banned user matches only when
        // every enabled device id agrees with this device.
        if (Application.getConfigHelper().isDeviceBanCheckEnabled()) {
            ParseQuery<ParseUser> parseQuery = ParseQuery.getQuery("_User");

            if (Application.getConfigHelper().isDeviceIdCheckEnabled()) {

                parseQuery.whereEqualTo("device", ChatRegisterActivity.deviceId(getApplicationContext()));
            }
            if (Application.getConfigHelper().isDeviceId2CheckEnabled()) {
                parseQuery.whereEqualTo("device2", ChatRegisterActivity.deviceFingerprint());
            }
            if (Application.getConfigHelper().isDeviceId3CheckEnabled()) {
                parseQuery.whereEqualTo("device3", androidId());
            }

            // A hit means some banned account shares this device, and the flag then blocks
            // sending.
            parseQuery.whereEqualTo("banned", true);

            parseQuery.getFirstInBackground(new GetCallback<ParseUser>() {
                @Override
                public void done(final ParseUser bannedUser, ParseException e) {
                    if (e == null && bannedUser != null) {

                        banned = true;

                    }
                }
            });
        }
        // Looks for a banned record whose userId equals this user's objectId. On a hit, this
        // user's row is marked banned with the same banned_by, and only after that save succeeds
        // is the matched record unbanned.
        if (Application.getConfigHelper().isUserIdBanCheckEnabled()) {
            ParseQuery<ParseUser> parseQuery = ParseQuery.getQuery("_User");
            parseQuery.whereEqualTo("userId", sUserId);
            parseQuery.whereEqualTo("banned", true);
            parseQuery.getFirstInBackground(new GetCallback<ParseUser>() {
                @Override
                public void done(final ParseUser bannedUser, ParseException e) {
                    if (e == null && bannedUser != null) {

                        banned = true;
                        // createWithoutData makes a reference to the existing _User row by
                        // objectId, so only the fields put here are written.
                        ParseObject blank_user = ParseObject.createWithoutData("_User", sUserId);
                        blank_user.put("banned", banned);
                        blank_user.put("banned_by", bannedUser.getParseUser("banned_by"));

                        blank_user.saveInBackground(new SaveCallback() {
                            @Override
                            public void done(ParseException e) {
                                if (e == null) {
                                    bannedUser.put("banned", false);
                                    bannedUser.saveInBackground(new SaveCallback() {
                                        @Override
                                        public void done(ParseException e) {
                                        }
                                    });
                                } else {
                                    Log.e("object", "error" + e.getMessage());
                                }

                            }
                        });
                    }
                }
            });
        }


        // ParseQuery.or combines the two queries, so rows where the user is either the sender or
        // the recipient come back.
        ParseQuery<ChatPM> sentQuery = ParseQuery.getQuery(ChatPM.class);
        sentQuery.whereEqualTo("userId", sUserId);

        ParseQuery<ChatPM> receivedQuery = ParseQuery.getQuery(ChatPM.class);
        receivedQuery.whereEqualTo("userId_rec", sUserId);

        List<ParseQuery<ChatPM>> queries = new ArrayList<>();
        queries.add(sentQuery);
        queries.add(receivedQuery);

        ParseQuery<ChatPM> query = ParseQuery.or(queries);

        query.setLimit(Application.getConfigHelper().getMessageQueryLimit());
        // Ordering is newest first, so when the limit cuts the result the most recent messages
        // survive, and index 0 holds the newest createdAt.
        query.orderByDescending("createdAt");
        // include fetches the related user object along with each message instead of returning a
        // bare pointer.
        query.include("user");


        // Incremental fetch: after the first result, only newer rows are requested. Once the list
        // holds 400 or more rows, the filter is dropped and a full page is requested again; the
        // callback clears the list only when it has exceeded 400.
        if (date != null && (mMessages.size() < 400)) {
            query.whereGreaterThan("createdAt", date);
        }

        if (Application.getConfigHelper().isVersionFilterEnabled()) {
            // When the filters are on, only rows whose version1 and app1 fields reach these
            // minimums are returned.
            query.whereGreaterThanOrEqualTo("version1", 13);
        }
        if (Application.getConfigHelper().isAppFilterEnabled()) {
            query.whereGreaterThanOrEqualTo("app1", 3);
        }
        // Execute the find asynchronously
        query.findInBackground(new FindCallback<ChatPM>() {
            @Override
            public void done(List<ChatPM> messages, ParseException e) {
                if (e == null) {
                    try {
                        if (messages != null && messages.size() > 0) {
                            // messages is still newest first here, so the cursor moves to the
                            // latest createdAt before any rows are removed; ignored rows still
                            // advance it.
                            date = messages.get(0).getCreatedAt();

                            if (!ignore_ids.equals("")) {

                                List<ChatPM> ignoredMessages = new ArrayList<>();

                                for (ChatPM message : messages) {

                                    // Substring match against the stored string, not a parsed list
                                    // of ids.
                                    if (ignore_ids.contains(message.getUserId())) {
                                        ignoredMessages.add(message);
                                        Log.e("removed", message.getUserId());

                                    }
                                }
                                messages.removeAll(ignoredMessages);
                            }

                            if (Application.getConfigHelper().isConversationGroupingEnabled()) {

                                List<ChatPM> olderMessages = new ArrayList<>();

                                List<String> compare_ids = new ArrayList<>();

                                // Keep only the newest message of each conversation pair
                                for (ChatPM message : messages) {
                                    // Order-free key for a pair. Sender a1 with recipient b2 gives
                                    // a1b2, and the reply gives b2a1; both sort to 12ab. With
                                    // newest-first order, the second row seen, which is the older
                                    // one, is removed.
                                    char[] chars = (message.getUserId() + message.getUserIdRec()).toCharArray();
                                    Arrays.sort(chars);
                                    String sorted = new String(chars);
                                    if (compare_ids.contains(sorted)) {
                                        olderMessages.add(message);

                                    } else {
                                        compare_ids.add(sorted);
                                    }
                                }
                                if (olderMessages.size() > 0) {
                                    messages.removeAll(olderMessages);

                                }

                            }

                            // Sorts by the reverse of ChatPM's own compareTo ordering before
                            // appending, so ChatPM must be Comparable for this call to succeed.
                            Collections.sort(
                                    messages, Collections.<ChatPM>reverseOrder());

                            // Records the first visible row and its pixel offset, so the scroll
                            // position survives the data change.
                            int index = lvChat.getFirstVisiblePosition();
                            View v1 = lvChat.getChildAt(0);
                            int top = (v1 == null) ? 0 : v1.getTop();

                            // Past 400 rows, the old rows are dropped and the list restarts from
                            // this batch.
                            if (mMessages.size() > 400) {
                                mMessages.clear();
                            }


                            mMessages.addAll(messages);
                            mAdapter.notifyDataSetChanged();


                            // Restores the saved position. New rows go to the end, so the rows the
                            // user was looking at stay where they were.
                            lvChat.setSelectionFromTop(index, top);

                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                } else {
                    Log.d("message", "Error: " + e.getMessage());
                }
            }
        });
    }

    /**
     * Returns whether a text may be sent and, when it may, remembers it as the last message. With
     * the filter off, everything passes and nothing is stored.
     */
    private Boolean saveLastMessage(String check_message) {
        if (!Application.getConfigHelper().isMessageFilterEnabled()) {

            return true;
        } else {
            String message = check_message.toLowerCase();
            // Checks whether the lowercased message occurs inside one of twelve configured
            // strings, so a message matches when it is a substring of a configured value. Example:
            // with a configured string "spam,junk", both "spam" and "am" are rejected.
            if (Application.getConfigHelper().getBannedWord1().contains(message) || Application.getConfigHelper().getBannedWord2().contains(message) || Application.getConfigHelper().getBannedWord3().contains(message) || Application.getConfigHelper().getBannedWord4().contains(message) || Application.getConfigHelper().getBannedWord5().contains(message) || Application.getConfigHelper().getBannedWord6().contains(message) || Application.getConfigHelper().getBannedWord7().contains(message) || Application.getConfigHelper().getBannedWord8().contains(message) || Application.getConfigHelper().getBannedWord9().contains(message) || Application.getConfigHelper().getBannedWord10().contains(message) || Application.getConfigHelper().getBannedWord11().contains(message) || Application.getConfigHelper().getBannedWord12().contains(message)) {
                return false;
            } else if (Application.getConfigHelper().getBlockedMessage1().equals(message) || Application.getConfigHelper().getBlockedMessage2().equals(message) || Application.getConfigHelper().getBlockedMessage3().equals(message) || Application.getConfigHelper().getBlockedMessage4().equals(message)) {
                return false;
            } else {

                // Reject messages made of one repeated character
                if (message.length() > 1 && (message.contains(" ") || message.contains("."))) {

                    char[] message_chars = message.toCharArray();
                    int equal = 1;
                    for (int i = 1; i < message_chars.length; i++) {
                        if (message_chars[i] == message_chars[i - 1]) {
                            equal++;
                        }
                    }
                    if (message_chars.length == equal) {
                        return false;
                    } else {
                        Log.e("counter", message_chars.length + " " + equal);
                    }
                }


                // Rejects a text equal to the previous accepted one. The comparison uses the
                // lowercased form, so "Hi" right after "hi" is rejected.
                String last_message = sharedPrefs.getString("last_message", null);
                if (last_message != null) {
                    if (last_message.equals(message)) {
                        Toast.makeText(getApplicationContext(), "Cant repeat message", Toast.LENGTH_LONG).show();
                        return false;
                    }
                }
                // Stored only when every check passed, so a rejected text never becomes the new
                // last message.
                editor = sharedPrefs.edit();

                editor.putString("last_message", message);
                // commit writes synchronously before returning.
                editor.commit();


                return true;

            }


        }

    }

    /**
     * Binds the chat views, creates mMessages and its adapter, and installs the click handlers. It
     * must run before the first ReceiveMessagesTask, because receiveMessage reads mMessages and
     * lvChat. An exception is logged and leaves the screen partly set up.
     */
    private void setupMessagePosting() {

        if (!Application.getConfigHelper().getChatNote().equals("")) {
            note_chat_textview.setVisibility(View.VISIBLE);
            note_chat_textview.setText(Application.getConfigHelper().getChatNote());
        }

        try {

            image_preview = findViewById(R.id.image_preview);

            etMessage = findViewById(R.id.etMessage);
            btSend = findViewById(R.id.btSend);
            btClose = findViewById(R.id.btClose);
            btImage = findViewById(R.id.btImage);
            lvChat = findViewById(R.id.lvChat);
            llSend = findViewById(R.id.llSend);
            // The send bar stays hidden here; btClose is the path in this class that makes it
            // visible.
            llSend.setVisibility(View.GONE);
            registerForContextMenu(lvChat);

            mMessages = new ArrayList<>();


            // The adapter shares the mMessages list, so appended rows appear after
            // notifyDataSetChanged.
            mAdapter = new com.zenmera.urdutoenglishdictionary.urdutoenglishchat.ChatPmBasicAdapter(this, sUserId, mMessages);

            ad_image = findViewById(R.id.ad_image);

            ad_image.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(Application.getConfigHelper().getAdLink(5)));
                    startActivity(intent);
                }
            });

            // The image loads only when ad slot 3 is enabled and slot 5 has an image URL. The
            // click handler above opens slot 5's link either way.
            if (Application.getConfigHelper().isAdEnabled(3) && Application.getConfigHelper().getAdImage(5).length() > 0) {

                Picasso.get().load(Application.getConfigHelper().getAdImage(5)).into(ad_image);
            }

            lvChat.setAdapter(mAdapter);

            lvChat.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                    itemPosition = position;
                    // When an interstitial is ready, the tap only shows the ad; the conversation
                    // opens on a later tap.
                    if (interstitialAd != null) {

                        interstitialAd.show(ShowPMActivity.this);
                        interstitialAd = null;
                    } else {
                        Intent intent = new Intent(getApplicationContext(), ChatPMActivity.class);

                        // Opens the conversation with the other party: the recipient when this
                        // user sent the row, otherwise the sender.
                        if (sUserId.equals(mAdapter.getItem(itemPosition).getUserId())) {
                            intent.putExtra("rec_id", mAdapter.getItem(itemPosition).getUserIdRec());
                        } else {
                            intent.putExtra("rec_id", mAdapter.getItem(itemPosition).getUserId());
                        }

                        startActivity(intent);

                    }
                }
            });
            // Leaves preview: hides the image and the close button, and shows the list, the send
            // bar and, when configured, the note.
            btClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    preview = false;
                    ad_image.setVisibility(View.GONE);
                    if (!Application.getConfigHelper().getChatNote().equals("")) {
                        note_chat_textview.setVisibility(View.VISIBLE);
                    }
                    lvChat.setVisibility(View.VISIBLE);
                    llSend.setVisibility(View.VISIBLE);
                    image_preview.setVisibility(View.GONE);
                    btClose.setVisibility(View.GONE);
                }
            });

            // When send button is clicked, create message object on Parse
            btSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String data = etMessage.getText().toString();
                    // Empty input, a single space, a ban or a filter rejection leaves the click
                    // with no effect. saveLastMessage runs last, so it only records texts that
                    // passed the earlier checks.
                    if (data.length() == 0 || banned || data.equals(" ") || !saveLastMessage(data)) {
                    } else {

                        try {


                            // fetch reloads the user from the server so a current banned flag is
                            // seen. Precedence groups this as banned || (deviceBan && listed ||
                            // fingerprintBan && listed). A failed fetch lands in the catch and
                            // also cancels the send.
                            if (ParseUser.getCurrentUser().fetch().getBoolean("banned") || (Application.getConfigHelper().isDeviceBanEnabled() && Application.getConfigHelper().getBannedDeviceIds().contains(ChatRegisterActivity.deviceId(getApplicationContext())) || Application.getConfigHelper().isFingerprintBanEnabled() && Application.getConfigHelper().getBannedFingerprints().contains(ChatRegisterActivity.deviceFingerprint()))) {
                                return;
                            }

                            if (Application.getConfigHelper().isAndroidIdBanEnabled() && Application.getConfigHelper().getBannedAndroidIds().contains(androidId())) {
                                return;
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("setupMessagePosting", e.toString());
                            return;
                        }

                        ChatPM message = new ChatPM();
                        message.setUserId(sUserId);
                        message.setUser(ParseUser.getCurrentUser());
                        message.setApp1();
                        message.setUserIdRec(rec_id);
                        message.setBody(data);
                        // After the save completes, a fetch runs at once, and refresh=false makes
                        // the next tick skip its own fetch.
                        message.saveInBackground(new SaveCallback() {
                            @Override
                            public void done(com.parse.ParseException e) {
                                receiveMessage();
                                refresh = false;

                            }
                        });

                        // Clear the EditText
                        etMessage.setText("");
                        // Stays disabled until the next runnable tick re-enables it.
                        btSend.setEnabled(false);
                    }
                }

            });


            btImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Marks the pick as a chat image; onActivityResult reads this after the picker
                    // returns.
                    type = CHAT;

                    // Without storage permission, the picker is not opened here. When a rationale
                    // should be shown the click does nothing; otherwise permission is requested,
                    // and onRequestPermissionsResult opens the picker if it is granted.
                    if (ContextCompat.checkSelfPermission(ShowPMActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                        // Should we show an explanation?
                        if (ActivityCompat.shouldShowRequestPermissionRationale(ShowPMActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {

                        } else {
                            // No explanation needed, we can request the permission.
                            ActivityCompat.requestPermissions(ShowPMActivity.this,
                                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                    MY_PERMISSIONS_REQUEST_READ_STORAGE);

                        }
                    } else {
                        Intent intent = new Intent();
                        intent.setType("image/*");
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        startActivityForResult(Intent.createChooser(intent, "Select Picture"), SELECT_PICTURE);

                    }


                }
            });

        } catch (Exception e) {
            Log.e("setupMessagePosting", e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Shows the loaded interstitial on the given activity and then discards it; a missing ad is
     * only logged.
     */
    private void showInterstitialAd(Activity page) {
        // Show the ad if it's ready.
        if (interstitialAd != null) {

            interstitialAd.show(page);
            interstitialAd = null;
        } else {
            Log.d("AdStatus", "Interstitial ad not loaded yet.");
        }
    }

    /**
     * Sets sUserId before setupMessagePosting, so the adapter receives the current id.
     */
    private void startWithCurrentUser() {

        try {

            sUserId = ParseUser.getCurrentUser().getObjectId();

            setupMessagePosting();

        } catch (Exception e) {
            Log.e("startWithCurrentUser", e.toString());
            e.printStackTrace();
        }

    }

    /**
     * Sends the already uploaded file as an image message with an empty body, after the same ban
     * checks as text sends. Only ParseException is caught here, unlike the text path.
     */
    public void chat_image() {
        try {

            if (ParseUser.getCurrentUser().fetch().getBoolean("banned") || (Application.getConfigHelper().isDeviceBanEnabled() && Application.getConfigHelper().getBannedDeviceIds().contains(ChatRegisterActivity.deviceId(getApplicationContext())) || Application.getConfigHelper().isFingerprintBanEnabled() && Application.getConfigHelper().getBannedFingerprints().contains(ChatRegisterActivity.deviceFingerprint()))) {
                return;
            }

            if (Application.getConfigHelper().isAndroidIdBanEnabled() && Application.getConfigHelper().getBannedAndroidIds().contains(androidId())) {
                return;
            }

        } catch (ParseException e) {
            e.printStackTrace();
            return;
        }

        ChatPM message = new ChatPM();
        message.setUserId(sUserId);
        message.setUser(ParseUser.getCurrentUser());
        message.setApp1();
        message.setUserIdRec(rec_id);
        message.setBody("");
        message.setImage(file);
        message.saveInBackground(new SaveCallback() {
            @Override
            public void done(com.parse.ParseException e) {

                // Resetting count restarts the image unlock interval, so the next image is allowed
                // only after a full interval of ticks.
                count = 0;

                new ReceiveMessagesTask().execute();
                refresh = false;

            }
        });

        // Clear the EditText
        etMessage.setText("");
        // Re-enabled by the runnable when the interval and the image permission settings allow.
        btImage.setEnabled(false);
    }

    /**
     * Does nothing when no dialog exists or it is not showing; hide keeps the dialog object rather
     * than dismissing it.
     */
    public void hide() {
        if (progress != null && progress.isShowing()) {
            progress.hide();
        }
    }

    /**
     * Reads Settings.Secure.ANDROID_ID. onCreate compares it with the stored device3 value, and
     * the ban checks look it up in configured lists.
     */
    public String androidId() {
        String id;

        id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        Log.d("Android", "Android ID : " + id);
        return id;
    }

    /**
     * Requests one interstitial. The callbacks either store the ad or clear state so a later call
     * can try again.
     */
    public void loadAd() {
        // Don't load new ad if one is preloaded or already loading.
        if (!adIsLoading && interstitialAd == null) {
            adIsLoading = true;
            InterstitialAd.load(
                    this,
                    AD_UNIT_ID,
                    new AdRequest.Builder().build(),
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.d(TAG, loadAdError.getMessage());
                            interstitialAd = null;
                            // Clearing the flag on failure lets the next loadAd call try again.
                            adIsLoading = false;
                            String error =
                                    String.format(
                                            Locale.US,
                                            "domain: %s, code: %d, message: %s",
                                            loadAdError.getDomain(),
                                            loadAdError.getCode(),
                                            loadAdError.getMessage());

                        }

                        @Override
                        public void onAdLoaded(InterstitialAd ad) {
                            // Save a reference to the new ad.
                            Log.d(TAG, "Ad was loaded.");

                            // Stored for the next row tap or showInterstitialAd. The content
                            // callback clears it once the ad is dismissed or fails to show.
                            interstitialAd = ad;
                            adIsLoading = false;
                            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                                 @Override
                                                 public void onAdClicked() {
                                                     // Called when the ad is clicked.
                                                     Log.d(TAG, "The ad was clicked.");
                                                 }

                                                 @Override
                                                 public void onAdDismissedFullScreenContent() {
                                                     // Called when fullscreen content is dismissed.
                                                     Log.d(TAG, "The ad was dismissed.");
                                                     interstitialAd = null;
                                                 }

                                                 @Override
                                                 public void onAdFailedToShowFullScreenContent(AdError adError) {
                                                     // Called when fullscreen content failed to show.
                                                     Log.d(TAG, "The ad failed to show.");
                                                     interstitialAd = null;
                                                 }

                                                 @Override
                                                 public void onAdImpression() {
                                                     // Called when an impression is recorded for an ad.
                                                     Log.d(TAG, "The ad recorded an impression.");

                                                 }

                                                 @Override
                                                 public void onAdShowedFullScreenContent() {
                                                     // Called when ad is shown.
                                                     Log.d(TAG, "The ad was shown.");
                                                 }
                                             }
                            );

                        }
                    });
        }
    }

    /**
     * Switches back to the session saved in onCreate. On success, other_user_session is emptied so
     * receiveMessage no longer treats a switch as pending.
     */
    protected void login_again() {
        ParseUser.becomeInBackground(current_user_session, new LogInCallback() {
            public void done(ParseUser user, ParseException e) {
                if (e == null && user != null) {
                    other_user_session = "";

                }
            }
        });

    }

    @Override
    public void onBackPressed() {

        // Back first closes a preview; only a later press finishes the activity.
        if (preview) {
            preview = false;
            ad_image.setVisibility(View.GONE);
            if (!Application.getConfigHelper().getChatNote().equals("")) {
                note_chat_textview.setVisibility(View.VISIBLE);
            }
            lvChat.setVisibility(View.VISIBLE);
            llSend.setVisibility(View.VISIBLE);
            image_preview.setVisibility(View.GONE);
            btClose.setVisibility(View.GONE);
        } else {
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        // Removes the pending tick so the polling stops touching views after destruction.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    /**
     * Checks the private-message mode and the device binding, sets up views and ads, then starts
     * the first fetch and the polling runnable.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.chat_app_name));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        current_user = ParseUser.getCurrentUser();
        current_user_id = current_user.getObjectId();
        // The owner id from config decides who may use private messages in mode 3.
        admin_id = Application.getConfigHelper().getOwnerId();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {

            rec_id = extras.getString("rec_id");

        }
        // In mode 3, only the owner may message anyone; other users may only open a conversation
        // with the owner.
        if (!current_user_id.equals(admin_id) && Application.getConfigHelper().getPrivateMessageMode().equals("3")) {

            if (!rec_id.equals(admin_id)) {
                Toast.makeText(getApplicationContext(), "Private Messages Disabled", Toast.LENGTH_LONG).show();
                finish();
            }
        }

        try {
            // fetch reloads the user so device3 reflects the server copy, and a mismatch with this
            // device's ANDROID_ID closes the screen. A ParseException is only logged and setup
            // continues.
            ParseUser user = ParseUser.getCurrentUser().fetch();

            original_device3 = user.getString("device3");
            if (!original_device3.equals(androidId())) {

                Toast.makeText(getApplicationContext(), "Error Occurred, clear cache data ", Toast.LENGTH_LONG).show();
                finish();
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        current_user_session = ParseUser.getCurrentUser().getSessionToken();
        number2 = new Random().nextInt(5);
        note_chat_textview = findViewById(R.id.note_chat_textview);
        if (!Application.getConfigHelper().getChatNote().equals("")) {
            note_chat_textview.setVisibility(View.VISIBLE);
            note_chat_textview.setText(Application.getConfigHelper().getChatNote());
        }
        // Set before initializeMobileAdsSdk, so loadAd uses the configured unit id.
        AD_UNIT_ID = getString(R.string.ad_unit_id);
        initializeMobileAdsSdk();


        // The banner loads on its own, apart from the interstitial flow.
        AdView mAdView = findViewById(R.id.ad_view);
        adRequest = new AdRequest.Builder().build();


        mAdView.loadAd(adRequest);

        Random r2 = new Random();
        int j2 = r2.nextInt(3);
        // With a cached user, startWithCurrentUser runs directly; login would only do the same,
        // and does nothing without a user.
        if (ParseUser.getCurrentUser() != null) {
            Log.e("getCurrentUser", " != null ");
            startWithCurrentUser();
        } else {
            Log.e("getCurrentUser", " == null ");
            login();

        }

        // These preferences hold ignore_ids and the last_message value used by saveLastMessage.
        sharedPrefs = getApplicationContext().getSharedPreferences(PREF_UNIQUE_ID, Context.MODE_PRIVATE);
        ignore_ids = sharedPrefs.getString("ignore_ids", "");
        editor = sharedPrefs.edit();
        Log.e("ignore_ids", "," + ignore_ids);


        this.random = new Random();


        // First fetch now; the runnable's first tick follows after 3000 ms and fetches again.
        new ReceiveMessagesTask().execute();
        handler.postDelayed(runnable, 3000);

        try {
            View view = this.getCurrentFocus();
            if (view != null) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls the default implementation and only reads the view id; no items are added.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {

        super.onCreateContextMenu(menu, v, menuInfo);
        try {

            int id = v.getId();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.chat_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // Profile pick: type PROFILE routes the upload to save_profile. This path opens the picker
        // without the storage permission check used for chat images.
        if (id == R.id.upload_profile_picture) {

            type = PROFILE;
            //A photo from the gallery

            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), SELECT_PICTURE);

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Only the storage request is handled. On grant the picker opens, with type still set to
        // CHAT from the button click.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_READ_STORAGE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(Intent.createChooser(intent, "Select Picture"), SELECT_PICTURE);


                }
                return;
            }
        }
    }

    // Handle the image chosen for a private message (CHAT) or for the profile (PROFILE)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs only for a successful pick that returned a content Uri.
        if (requestCode == SELECT_PICTURE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                // Shrinks by a factor chosen from the width: over 3000 by 15, over 2000 by 10,
                // over 1000 by 5, over 600 by 3, over 300 by 2, otherwise unchanged. Integer
                // division truncates, so 4000 wide becomes 266, 2400 becomes 240, 800 becomes 266,
                // and 300 stays 300.
                if (bitmap.getWidth() > 3000) {
                    bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / (15), bitmap.getHeight() / (15), false);
                }
                else if (bitmap.getWidth() > 2000) {
                    bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / (10), bitmap.getHeight() / (10), false);
                }
                else if (bitmap.getWidth() > 1000) {
                    bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / (5), bitmap.getHeight() / (5), false);
                }
                else if (bitmap.getWidth() > 600) {
                    bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / (3), bitmap.getHeight() / (3), false);
                }
                else if (bitmap.getWidth() > 300) {
                    bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / (2), bitmap.getHeight() / (2), false);
                }
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // PNG is lossless, so the quality argument has no effect. The bytes are uploaded
                // under the name profile.jpg whatever the image is used for.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                file = new ParseFile("profile.jpg", stream.toByteArray());
                // The message or profile update runs only after the file has saved, since both
                // store a reference to it.
                file.saveInBackground(new SaveCallback() {
                    @Override
                    public void done(com.parse.ParseException e) {
                        if (e != null) {
                            Toast.makeText(ShowPMActivity.this, "Error Occured ", Toast.LENGTH_LONG).show();
                        } else if (type == CHAT) {
                            chat_image();
                        } else {
                            save_profile();
                        }
                    }
                });
            } catch (IOException e) {
                Toast.makeText(ShowPMActivity.this, "Error Occured ", Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets the user's image to the uploaded file and, when image history is on, also records it in
     * Images with the type value. The two saves run independently, and only the user save reports
     * success.
     */
    public void save_profile() {
        ParseUser user = ParseUser.getCurrentUser();
        user.put("image", file);
        user.saveInBackground(new SaveCallback() {

            @Override
            public void done(com.parse.ParseException e) {


                if (e == null) {
                    Toast.makeText(ShowPMActivity.this, "Profile Picture Uploaded", Toast.LENGTH_LONG).show();
                }

            }
        });


        if (!Application.getConfigHelper().isImageHistoryEnabled()) {
            return;
        }

        ParseObject photo = new ParseObject("Images");

        photo.put("userId", ParseUser.getCurrentUser().getObjectId());
        photo.put("image", file);
        photo.put("type", type);


        photo.saveInBackground(new SaveCallback() {
            @Override
            public void done(com.parse.ParseException e) {


            }
        });


    }

    /**
     * Applies a moderation action to the account with the given username: it switches into that
     * user's session, edits fields, saves, then calls login_again to return to the saved session.
     * action is unblock, block, change_username or allow_image, and extra carries the new name.
     */
    protected void update(final String action, String username, final String extra) {

        ParseQuery<ParseUser> query = ParseUser.getQuery();
        query.whereEqualTo("username", username);
        query.getFirstInBackground(new GetCallback<ParseUser>() {
            public void done(ParseUser object, ParseException e) {
                if (e == null && object != null) {
                    // Session token read from the fetched user object; becomeInBackground with it
                    // makes that user the current one.
                    other_user_session = object.getSessionToken();

                    ParseUser.becomeInBackground(other_user_session, new LogInCallback() {
                        public void done(ParseUser user, ParseException e) {
                            if (e == null && user != null) {

                                if (action.equals("unblock")) {

                                    // Unblock goes through when no blocker is recorded, when the
                                    // blocker is this user, or when blocker-only unblocking is
                                    // off.
                                    if (user.getParseUser("banned_by") == null || user.getParseUser("banned_by").getObjectId().equals(sUserId) || !Application.getConfigHelper().isUnblockByBlockerOnly()) {
                                        user.put("banned", false);
                                    } else {
                                        Toast.makeText(getApplicationContext(), "You did not block this user so you can unblock", Toast.LENGTH_LONG).show();
                                    }


                                }
                                if (action.equals("block")) {
                                    user.put("banned", true);
                                    user.put("banned_by", current_user);
                                }
                                if (action.equals("change_username")) {

                                    user.put("username", extra);
                                    user.put("name_by", current_user);
                                }
                                if (action.equals("allow_image")) {

                                    user.put("allow_image", true);
                                    user.put("allow_image_by", current_user);
                                }


                                user.saveInBackground(new SaveCallback() {

                                    @Override
                                    public void done(com.parse.ParseException e) {


                                        if (e == null) {
                                            if (action.equals("unblock")) {
                                                Toast.makeText(getApplicationContext(), "User Unblocked", Toast.LENGTH_LONG).show();

                                            }
                                            if (action.equals("block")) {
                                                Toast.makeText(getApplicationContext(), "User blocked", Toast.LENGTH_LONG).show();

                                            }
                                            if (action.equals("change_username")) {
                                                Toast.makeText(getApplicationContext(), "User Name Changed", Toast.LENGTH_LONG).show();

                                            }
                                            if (action.equals("allow_image")) {
                                                Toast.makeText(getApplicationContext(), "User Allowed Image", Toast.LENGTH_LONG).show();

                                            }

                                            // Both outcomes switch back to the original session.
                                            login_again();
                                        } else {
                                            login_again();

                                            Toast.makeText(ShowPMActivity.this, "Error:- " + e.getMessage(), Toast.LENGTH_LONG).show();
                                        }

                                    }
                                });

                            }
                        }
                    });
                }
            }
        });

    }

    /**
     * Wraps receiveMessage in an AsyncTask. doInBackground only starts the asynchronous queries,
     * and the empty result and onPostExecute do nothing further.
     */
    class ReceiveMessagesTask extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... voids) {
            receiveMessage();
            String resultText = "";
            return resultText;
        }

        @Override
        protected void onPostExecute(String resultText) {

        }

        String resultText = "";

    }


}
