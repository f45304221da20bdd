/*
 * Tests the public chat room, ChatActivity, with users and rows created through the ChatTesting
 * helpers. It runs with native graphics so that Bitmap pixels and PNG encoding are real, and with
 * PickedFiles.PickedPictures as a shadow for picked files. Results are checked on the room's
 * adapter and on stored rows read back with find and row, mostly inside Wait.until. setUp signs
 * out, clears ChatRegisterActivity.banned and grants storage read permission. tearDown resets
 * TestConfig so that limits and switches set by one test do not leak into the next.
 */
package com.zenmera.urdutoenglishdictionary.urdutoenglishchat;

import static com.zenmera.urdutoenglishdictionary.urdutoenglishchat.ChatTesting.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.parse.ParseObject;
import com.parse.ParseUser;
import com.parse.TestConfig;
import com.zenmera.urdutoenglishdictionary.Application;
import com.zenmera.urdutoenglishdictionary.R;
import com.zenmera.urdutoenglishdictionary.Wait;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.net.URL;
import java.time.Duration;
import java.util.Scanner;

/**
 * The public room: text live and polled, a full room, leaving it, who may stay in it, the send rules, files,
 * the profile picture, the ignore list.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PickedFiles.PickedPictures.class)
public class ChatRoomTest {

    @Before
    public void setUp() {
        ParseUser.logOut();
        ChatRegisterActivity.banned = false;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() throws Exception {
        TestConfig.reset();
    }

    /**
     * Counts adapter items with exactly this body. A message that arrived both live and by polling
     * would count 2.
     */
    private static int copies(ChatActivity room, String body) {
        ListView list = room.findViewById(R.id.lvChat);
        int n = 0;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            n += body.equals(((ParseObject) list.getAdapter().getItem(i)).getString("body")) ? 1 : 0;
        }
        return n;
    }

    private static String read(String url) throws Exception {
        // The "\A" delimiter makes the whole stream a single token. next throws
        // NoSuchElementException if the stream is empty.
        try (Scanner in = new Scanner(new URL(url).openStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    /** A PNG whose top half is one colour and bottom half another, as a picture a user picks. */
    private static byte[] halves(int top, int bottom) {
        // The picture is 64 by 64: rows 0 to 31 take the top colour and rows 32 to 63 the bottom
        // one, so each colour covers exactly half.
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(bottom);
        for (int y = 0; y < 32; y++) {
            for (int x = 0; x < 64; x++) {
                bitmap.setPixel(x, y, top);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Test
    public void textIsSentAndShownLiveAndByPollingToBothUsers() throws Exception {
        JSONObject me = user();
        JSONObject other = user();
        String before = unique("before ");
        String oldApp = unique("old app ");
        message(other, before);
        // The extra field app1 = 1 marks a row that the room must never show, as the last room
        // assertion checks.
        post("ChatMessage", other, oldApp, "app1", 1);
        logIn(me);
        ChatActivity room = openChat();
        // Waits a second after opening, so that the live message is posted well after the room has
        // started.
        Thread.sleep(1000);
        String live = unique("live ");
        message(other, live);
        Wait.until(() -> shows(room, live));
        // Before a poll, only the message posted after opening may appear. Older messages arrive
        // by polling.
        assertFalse(shows(room, before));
        Wait.until(() -> other.optString("username").equals(
                ((TextView) rowView(room, live).findViewById(R.id.chat_user)).getText().toString()));
        poll();
        Wait.until(() -> shows(room, before));
        String mine = unique("mine ");
        send(room, mine);
        Wait.until(() -> shows(room, mine));
        poll();
        settle();
        // After live delivery and a poll, each message must appear exactly once.
        assertEquals(1, copies(room, mine));
        assertEquals(1, copies(room, live));
        assertFalse(shows(room, oldApp));

        logIn(other);
        ChatActivity theirs = openChat();
        poll();
        Wait.until(() -> shows(theirs, mine));
    }

    @Test
    public void aFullRoomStartsAgainFromItsNewestMessage() throws Exception {
        JSONObject other = user();
        // 301 messages with messageQueryLimit 301 fill the room. The next live message must then
        // replace the whole list, leaving one item.
        for (int i = 0; i < 301; i++) {
            message(other, unique("filler "));
        }
        TestConfig.set("messageQueryLimit", 301);
        logIn(user());
        ChatActivity room = openChat();
        poll();
        ListView list = room.findViewById(R.id.lvChat);
        // A child count above zero also waits for the list to lay out rows, not only fill its
        // adapter.
        Wait.until(() -> list.getAdapter().getCount() == 301 && list.getChildCount() > 0);
        String newest = unique("newest ");
        message(other, newest);
        Wait.until(() -> shows(room, newest));
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(newest, ((TextView) rowView(room, newest).findViewById(R.id.chat_body)).getText().toString());
    }

    @Test
    public void aRoomLeftByBackPollsNoMore() throws Exception {
        String before = unique("before ");
        message(user(), before);
        logIn(user());
        ActivityController<ChatActivity> opened = Robolectric.buildActivity(ChatActivity.class,
                shadowOf(dispatch()).getNextStartedActivity()).setup();
        ChatActivity room = opened.get();
        room.onBackPressed();
        assertTrue(room.isFinishing());
        // After back, the rest of the lifecycle is run by hand. A poll must then add nothing, so
        // the older message stays absent.
        opened.pause().stop().destroy();
        poll();
        settle();
        assertFalse(shows(room, before));
    }

    @Test
    public void withNoOneSignedInTheRoomSendsToSignUp() {
        ChatActivity room = Robolectric.buildActivity(ChatActivity.class).setup().get();
        assertTrue(room.isFinishing());
        assertEquals(ChatRegisterActivity.class.getName(), shadowOf(room).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // and nothing it began runs on
    }

    @Test
    public void onAPhoneThatIsNotTheAccountsTheRoomCloses() throws Exception {
        TestConfig.set("deviceVerificationEnabled", true);
        logIn(user());
        ChatActivity room = openChat();
        poll();
        assertFalse(room.isFinishing());
        // With device verification on, the room survives the first poll. After onDevice gets a new
        // unique id, the next poll must close the room with the error toast.
        onDevice(unique("dev"));
        poll();
        Wait.until(room::isFinishing);
        assertEquals("Error Occurred, clear cache data ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sendingFollowsTheFiltersAndBans() throws Exception {
        JSONObject me = user();
        logIn(me);
        ChatActivity room = openChat();
        String ok = unique("ok ");
        // Of these five sends, only the first ok may be stored. The filter refuses the insult,
        // "Hi" and the dots are refused, and the repeat of ok shows "Cant repeat message".
        for (String text : new String[]{"you IDIOT " + ok, "Hi", ".....", ok, ok}) {
            send(room, text);
        }
        assertEquals("Cant repeat message", ShadowToast.getTextOfLatestToast());
        // The value "x,<device3>" checks that the device id is matched inside a list. This send
        // must then be refused.
        TestConfig.set("bannedAndroidIds", "x," + me.getString("device3"));
        send(room, unique("device banned "));
        // With the word filter off and the abuse check on, "Ram" is stored and "Stupid" bans the
        // sender. After that, even with the check off, the banned user's message is refused, so
        // exactly two rows remain.
        TestConfig.set("messageFilterEnabled", false, "abuseCheckEnabled", true, "abuseBanEnabled", true);
        send(room, "Ram"); // inside "besharam", but no banned word
        send(room, "Stupid");
        Wait.until(() -> row("_User", me.optString("objectId")).optBoolean("banned"));
        TestConfig.set("abuseCheckEnabled", false);
        send(room, unique("banned "));
        settle();
        JSONArray sent = find("ChatMessage", new JSONObject().put("userId", me.getString("objectId")));
        assertEquals(2, sent.length());
        assertEquals(ok, sent.getJSONObject(0).getString("body"));
        assertEquals("Ram", sent.getJSONObject(1).getString("body"));
    }

    @Test
    public void filesAreSentAndOpened() throws Exception {
        // allow_image enables btImage. A user without it, checked first, sees the button disabled.
        JSONObject me = user("allow_image", true);
        JSONObject other = user();
        logIn(other);
        assertFalse(openChat().findViewById(R.id.btImage).isEnabled());
        logIn(me);
        ChatActivity room = openChat();
        whenEnabled(room.findViewById(R.id.btImage));
        room.findViewById(R.id.btImage).performClick();
        pick(room, "setup.apk", new byte[]{1, 2, 3});
        assertEquals("File type not allowed", ShadowToast.getTextOfLatestToast());
        String text = unique("notes ");
        Object[][] files = {{"notes.txt", text.getBytes("UTF-8")}, {"pic.png", png(0xFF2060C0)}};
        for (Object[] file : files) {
            whenEnabled(room.findViewById(R.id.btImage));
            room.findViewById(R.id.btImage).performClick();
            pick(room, (String) file[0], (byte[]) file[1]);
            JSONObject sentFile = new JSONObject().put("userId", me.getString("objectId"))
                    .put("file", new JSONObject().put("$regex", file[0] + "$"));
            Wait.until(() -> find("ChatMessage", sentFile).length() > 0);
        }
        JSONArray sent = find("ChatMessage", new JSONObject().put("userId", me.getString("objectId")));
        String notes = sent.getJSONObject(0).getString("file");
        String pic = sent.getJSONObject(1).getString("file");
        assertEquals("image/png", sent.getJSONObject(1).getString("mimetype"));
        // The text file is read back from the config's file base URL plus the stored name, and
        // must equal what was sent.
        assertEquals(text, read(Application.getConfigHelper().getFileBaseUrl() + notes));
        String[] tunes = {unique("one") + ".mp3", unique("two") + ".mp3"};
        for (String tune : tunes) {
            // Audio rows are stored directly with body " " and an .mp3 name. MediaInfo(1000, 0)
            // gives each a 1000 ms length, so the 2 s idle below plays it to the end and the stop
            // button hides again.
            post("ChatMessage", me, " ", "file", tune, "mimetype", "audio/mpeg");
        }
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));

        logIn(other);
        ChatActivity theirs = openChat();
        poll();
        Wait.until(() -> shows(theirs, notes) && shows(theirs, pic));
        tap(theirs, pic);
        ImageView preview = theirs.findViewById(R.id.image_preview);
        Wait.until(() -> { // Picasso hands its results over on the clock
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return preview.getDrawable() != null;
        });
        theirs.findViewById(R.id.btClose).performClick();
        tap(theirs, notes);
        // Tapping the text file starts ACTION_VIEW on a URL whose content is the sent text.
        Intent view = shadowOf(theirs).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(text, read(view.getDataString()));
        View stop = theirs.findViewById(R.id.btStop);
        for (String tune : tunes) {
            Wait.until(() -> shows(theirs, tune));
            tap(theirs, tune);
            Wait.until(() -> stop.getVisibility() == View.VISIBLE);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // plays to its end
            assertEquals(View.GONE, stop.getVisibility());
        }
    }

    @Test
    public void newProfilePictureIsKeptOnlyWhenTheSafetyCheckPassesItThenShownButNotSentWithAFile() throws Exception {
        JSONObject me = user("allow_image", true);
        logIn(me);
        ChatActivity room = openChat();
        String mine = unique("mine ");
        send(room, mine);
        Wait.until(() -> shows(room, mine));
        // skin: refused; blue: kept; half skin (both concepts under the threshold): kept once
        for (byte[] picture : new byte[][]{png(ChatSignUpTest.SKIN), png(0xFF2060C0), halves(ChatSignUpTest.SKIN, 0xFF2060C0)}) {
            tap(room, mine);
            pick(room, "face.png", picture);
            Wait.until(() -> !ShadowDialog.getLatestDialog().isShowing());
            afterTasks();
            settle();
        }
        // The kept picture ends up as the "image" field of the user's _User row.
        Wait.until(() -> row("_User", me.optString("objectId")).has("image"));
        settle();
        // Two Images rows are expected: one for each kept picture and none for the refused one.
        assertEquals(2, find("Images", new JSONObject().put("userId", me.getString("objectId"))).length());

        whenEnabled(room.findViewById(R.id.btImage));
        room.findViewById(R.id.btImage).performClick();
        pick(room, "notes.txt", unique("notes ").getBytes("UTF-8"));
        JSONObject sentFile = new JSONObject().put("userId", me.getString("objectId")).put("file", new JSONObject().put("$regex", "notes.txt$"));
        Wait.until(() -> find("ChatMessage", sentFile).length() > 0);
        // A file message must not carry the sender's profile picture as an "image" field.
        assertFalse(find("ChatMessage", sentFile).getJSONObject(0).has("image"));

        logIn(user());
        ChatActivity theirs = openChat();
        poll();
        Wait.until(() -> shows(theirs, mine));
        // Another user reaches the picture through "Show Picture" in the long-press menu on the
        // owner's message.
        longPress(theirs, mine, "Show Picture");
        ImageView preview = theirs.findViewById(R.id.image_preview);
        Wait.until(() -> { // Picasso hands its results over on the clock
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return preview.getDrawable() != null;
        });
    }

    @Test
    public void ignoredUserIsHiddenUntilTheListIsCleared() throws Exception {
        JSONObject me = user();
        JSONObject other = user();
        String first = unique("first ");
        message(other, first);
        logIn(me);
        ChatActivity room = openChat();
        poll();
        Wait.until(() -> shows(room, first));
        longPress(room, first, "Ignore User");
        // The ignore notice appears in the room as a message line, built from the ignored user's
        // name.
        String notice = other.getString("username") + " Put in Ignore List";
        Wait.until(() -> shows(room, notice));
        String hidden = unique("hidden ");
        message(other, hidden);
        // The marker from me arrives after the hidden message. Once it shows, the hidden one has
        // had its chance to appear, and the poll and settle make sure of it.
        String marker = unique("marker ");
        message(me, marker);
        Wait.until(() -> shows(room, marker));
        poll();
        settle();
        assertFalse(shows(room, hidden));
        longPress(room, first, "Clear Ignore List");
        assertEquals("Ignore List Cleared", ShadowToast.getTextOfLatestToast());
        String shown = unique("shown ");
        message(other, shown);
        // After the list is cleared, the ignored user's new messages must appear live again.
        Wait.until(() -> shows(room, shown));
    }
}
