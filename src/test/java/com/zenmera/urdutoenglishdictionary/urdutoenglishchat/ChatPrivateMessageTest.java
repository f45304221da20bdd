/*
 * Tests private messages between chat users. A conversation is started from the room's long-press
 * menu and written with write. The other side reads it by signing in as that user and opening
 * their inbox, ShowPMActivity, from the same menu. Lists are read back as the "body" of each
 * ParseObject in the lvChat adapter. The last test stores ChatPM rows directly, to check which
 * conversations the inbox lists and which rows it leaves out.
 */
package com.zenmera.urdutoenglishdictionary.urdutoenglishchat;

import static com.zenmera.urdutoenglishdictionary.urdutoenglishchat.ChatTesting.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.parse.ParseObject;
import com.parse.ParseUser;
import com.zenmera.urdutoenglishdictionary.R;
import com.zenmera.urdutoenglishdictionary.Wait;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Private messages: a conversation both ways, and the inbox's one row a conversation. */
@RunWith(RobolectricTestRunner.class)
public class ChatPrivateMessageTest {

    @Before
    public void setUp() {
        ParseUser.logOut();
        ChatRegisterActivity.banned = false;
    }

    /**
     * Reads the adapter rather than the row views, so items that are not laid out yet still count.
     */
    private static List<String> bodies(android.app.Activity screen) {
        ListView list = screen.findViewById(R.id.lvChat);
        List<String> bodies = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            bodies.add(((ParseObject) list.getAdapter().getItem(i)).getString("body"));
        }
        return bodies;
    }

    private static void write(ChatPMActivity conversation, String text) {
        ((EditText) conversation.findViewById(R.id.etMessage)).setText(text);
        conversation.findViewById(R.id.btSend).performClick();
        // Waits until the sent text is in this screen's own list, so the next step starts after
        // the send took effect.
        Wait.until(() -> bodies(conversation).contains(text));
    }

    /** Taps the inbox's row of that message (the first tap may show an interstitial ad) and opens the conversation. */
    private static ChatPMActivity open(ShowPMActivity inbox, String body) throws Exception {
        assertEquals(body, ((TextView) rowView(inbox, body).findViewById(R.id.chat_body)).getText().toString());
        tap(inbox, body);
        // If the first tap started no activity, it is taken to have shown the ad, and the tap is
        // repeated.
        if (shadowOf(inbox).peekNextStartedActivity() == null) {
            tap(inbox, body);
        }
        return next(inbox);
    }

    /** Signs in as that user, opens the room and, from the long-press menu on that message, the inbox. */
    private static ShowPMActivity inboxOf(JSONObject me, String message) throws Exception {
        logIn(me);
        ChatActivity room = openChat();
        poll();
        Wait.until(() -> shows(room, message));
        longPress(room, message, "Show Private Messages");
        return next(room);
    }

    /**
     * Trace: me sends first to other. Other finds it in the inbox, opens it and replies. The reply
     * must reach me's open conversation after a poll. Me's inbox then has one row, and reopening
     * that conversation shows both messages.
     */
    @Test
    public void conversationGoesBothWays() throws Exception {
        JSONObject me = user();
        JSONObject other = user();
        String said = unique("said ");
        message(other, said);
        logIn(me);
        ChatActivity room = openChat();
        poll();
        Wait.until(() -> shows(room, said));
        longPress(room, said, "Private Message");
        ChatPMActivity mine = next(room);
        String first = unique("first ");
        write(mine, first);

        ShowPMActivity theirInbox = inboxOf(other, said);
        Wait.until(() -> bodies(theirInbox).contains(first));
        ChatPMActivity theirs = open(theirInbox, first);
        Wait.until(() -> bodies(theirs).contains(first));
        String reply = unique("reply ");
        write(theirs, reply);
        poll();
        Wait.until(() -> bodies(mine).contains(reply));

        ShowPMActivity myInbox = inboxOf(me, said);
        Wait.until(() -> bodies(myInbox).contains(reply));
        // Both messages belong to one conversation, so the inbox lists it once, showing the newer
        // reply.
        assertEquals(1, bodies(myInbox).size());
        ChatPMActivity again = open(myInbox, reply);
        Wait.until(() -> bodies(again).size() == 2);
        // The conversation lists messages oldest first.
        assertEquals(List.of(first, reply), bodies(again));
    }

    @Test
    public void inboxMenuSetsTheProfilePicture() throws Exception {
        JSONObject me = user();
        logIn(me);
        // The inbox is built directly with the "rec_id" of a fresh user, because the picture
        // upload does not depend on any conversation.
        ShowPMActivity inbox = Robolectric.buildActivity(ShowPMActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShowPMActivity.class).putExtra("rec_id", user().getString("objectId")))
                .setup().get();
        shadowOf(inbox).clickMenuItem(R.id.upload_profile_picture);
        pick(inbox, "face.png", png(0xFF2060C0));
        // The upload is done once the _User row has an "image" field. Only then is the toast
        // checked.
        Wait.until(() -> row("_User", me.optString("objectId")).has("image"));
        assertEquals("Profile Picture Uploaded", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void inboxShowsTheNewestRowOfEachConversationTheAppWrote() throws Exception {
        JSONObject me = user();
        JSONObject b = user();
        JSONObject c = user();
        String id = me.getString("objectId");
        // b1 (from b to me) and a2 (from me to b) are one conversation, and its newer row a2 is
        // listed. c1 and the two "old" rows all come from c. The rows with app1 = 1 or version1 =
        // 12 must not be listed, which leaves c1.
        post("ChatPM", b, "b1", "userId_rec", id);
        post("ChatPM", me, "a2", "userId_rec", b.getString("objectId"));
        post("ChatPM", c, "c1", "userId_rec", id);
        post("ChatPM", c, "old app", "userId_rec", id, "app1", 1);
        post("ChatPM", c, "old version", "userId_rec", id, "version1", 12);
        logIn(me);
        ShowPMActivity inbox = Robolectric.buildActivity(ShowPMActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShowPMActivity.class).putExtra("rec_id", c.getString("objectId")))
                .setup().get();
        // Waits for two rows and then settles, so that the size check also proves no third row
        // came later.
        Wait.until(() -> bodies(inbox).size() >= 2);
        settle();
        List<String> rows = bodies(inbox);
        assertEquals(2, rows.size());
        assertTrue(rows.containsAll(List.of("a2", "c1")));
    }
}
