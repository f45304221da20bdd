/*
 * Tests the chat room's long-press menu for each role. Roles come from TestConfig entries
 * "moderatorIds" and "ownerId" and from the user's "admin" field. setUp signs out, clears the
 * static ChatRegisterActivity.banned flag, creates a target user and posts one message from them.
 * Each test opens the room as some user and long-presses that message. Effects are checked on
 * stored _User rows, on toasts or on started activities. tearDown resets the config so that one
 * test's roles do not carry into the next.
 */
package com.zenmera.urdutoenglishdictionary.urdutoenglishchat;

import static com.zenmera.urdutoenglishdictionary.urdutoenglishchat.ChatTesting.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.parse.ParseUser;
import com.parse.TestConfig;
import com.zenmera.urdutoenglishdictionary.Wait;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The room's long-press menus by role, and what their items do. */
@RunWith(RobolectricTestRunner.class)
public class ChatModerationTest {
    private JSONObject target;
    /**
     * The text is made unique so that this test's message can be told apart from older rows in the
     * room.
     */
    private String said;

    @Before
    public void setUp() throws Exception {
        ParseUser.logOut();
        ChatRegisterActivity.banned = false;
        target = user();
        said = unique("said ");
        message(target, said);
    }

    @After
    public void tearDown() throws Exception {
        TestConfig.reset();
    }

    /** Signs in as that user and opens the room once it shows the target's message. */
    private ChatActivity roomOf(JSONObject me) throws Exception {
        logIn(me);
        ChatActivity room = openChat();
        poll();
        Wait.until(() -> shows(room, said));
        return room;
    }

    private static boolean isCurrent(JSONObject user) {
        // The JSON from user creation and the current ParseUser are separate objects, so they are
        // compared by objectId.
        return ParseUser.getCurrentUser() != null && user.optString("objectId").equals(ParseUser.getCurrentUser().getObjectId());
    }

    @Test
    public void eachRoleGetsItsMenu() throws Exception {
        JSONObject me = user();
        String id = me.getString("objectId");
        ChatActivity room = roomOf(me);
        List<String> menu = longPress(room, said, null);
        assertTrue(menu.contains("Feedback"));
        assertFalse(menu.contains("Block User"));
        // The value "x,<id>" checks that the id is found inside a comma-separated list, not only
        // as the whole value.
        TestConfig.set("moderatorIds", "x," + id);
        menu = longPress(room, said, null);
        assertTrue(menu.contains("Block User"));
        assertFalse(menu.contains("Become This User"));
        // Moderators are emptied while the user is made owner, to show that ownership alone does
        // not bring Block User.
        TestConfig.set("moderatorIds", "", "ownerId", id);
        assertFalse(longPress(room, said, null).contains("Block User"));
        // "admin" is set through a REST PUT with the user's own session token. fetch then
        // refreshes the cached current user so that the menu sees the change.
        rest("PUT", "users/" + id, new JSONObject().put("admin", true), me.getString("sessionToken"));
        ParseUser.getCurrentUser().fetch();
        assertTrue(longPress(room, said, null).contains("Become This User"));
        TestConfig.set("ownerId", "");
        menu = longPress(room, said, null);
        assertTrue(menu.contains("Block User"));
        assertFalse(menu.contains("Become This User"));
    }

    @Test
    public void moderatorBlocksAllowsImagesUnblocksAndRenames() throws Exception {
        JSONObject moderator = user("admin", true);
        String id = target.getString("objectId");
        ChatActivity room = roomOf(moderator);
        longPress(room, said, "Block User");
        // Each wait also requires the moderator to still be signed in, so no action may change the
        // session.
        Wait.until(() -> row("_User", id).optBoolean("banned") && isCurrent(moderator));
        assertEquals(moderator.getString("objectId"), row("_User", id).optJSONObject("banned_by").optString("objectId"));
        longPress(room, said, "Allow Images");
        Wait.until(() -> row("_User", id).optBoolean("allow_image") && isCurrent(moderator));
        longPress(room, said, "Unblock User");
        // Unblock asks for input, and the test answers with the target's username.
        answer(target.getString("username"));
        Wait.until(() -> !row("_User", id).optBoolean("banned") && isCurrent(moderator));
        String name = unique("n");
        longPress(room, said, "Change Username");
        answer(name);
        Wait.until(() -> name.equals(row("_User", id).optString("username")) && isCurrent(moderator));
    }

    @Test
    public void ownerBecomesAUserAndComesBack() throws Exception {
        JSONObject owner = user("admin", true);
        TestConfig.set("ownerId", owner.getString("objectId"));
        ChatActivity room = roomOf(owner);
        longPress(room, said, "Become This User");
        // Become This User switches the session to the target. Clear Ignore List, run while acting
        // as the target, must bring back the owner's session.
        Wait.until(() -> isCurrent(target));
        longPress(room, said, "Clear Ignore List");
        Wait.until(() -> isCurrent(owner));
    }

    @Test
    public void privateMessageSettingAndFeedback() throws Exception {
        JSONObject me = user();
        ChatActivity room = roomOf(me);
        longPress(room, said, "Enable or Disable PM");
        // startsWith is used because the disable toast carries more text after "PM Disabled".
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("PM Disabled"));
        // The setting is kept as "pm" in the "PREF_UNIQUE_ID" preferences, and true is the default
        // when it is absent.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("PREF_UNIQUE_ID", 0).getBoolean("pm", true));
        longPress(room, said, "Enable or Disable PM");
        assertEquals("PM Enabled", ShadowToast.getTextOfLatestToast());
        longPress(room, said, "Feedback");
        assertEquals("Feedback Closed", ShadowToast.getTextOfLatestToast());
        // Feedback stays closed until "feedbackOpen" is true. When open, it starts ChatPMActivity
        // addressed by "rec_id" to the owner, set here to the target.
        TestConfig.set("feedbackOpen", true, "ownerId", target.getString("objectId"));
        longPress(room, said, "Feedback");
        Intent feedback = shadowOf(room).getNextStartedActivity();
        assertEquals(ChatPMActivity.class.getName(), feedback.getComponent().getClassName());
        assertEquals(target.getString("objectId"), feedback.getStringExtra("rec_id"));
    }
}
