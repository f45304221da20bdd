/*
 * Robolectric tests that drive the chat's entry screens against the parse-server reached through
 * ChatTesting, then check both which screen opens and what rows the server holds. Every test
 * starts signed out, with the static ban flag cleared. Every test ends with the TestConfig
 * switches reset, since several tests turn the image check or device sign-in off. signUpWith
 * covers sign-up with a picture: it puts the app on a fresh phone, picks a PNG served by
 * PickedFiles, waits for the upload, then registers and follows two started screens into
 * ChatActivity. The ban tests share a device3 id with a banned user's row.
 */
package com.zenmera.urdutoenglishdictionary.urdutoenglishchat;

import static com.zenmera.urdutoenglishdictionary.urdutoenglishchat.ChatTesting.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;

import com.parse.ParseUser;
import com.parse.TestConfig;
import com.zenmera.urdutoenglishdictionary.R;
import com.zenmera.urdutoenglishdictionary.Wait;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The way into the chat: sign-up with a picture and the image-safety check, a returning user, sign-in by phone, bans. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PickedFiles.PickedPictures.class)
public class ChatSignUpTest {
    /** A picture of skin tone only, which the image-safety model finds unsafe. */
    static final int SKIN = 0xFFE0AC69;

    @Before
    public void setUp() {
        // Routing depends on who is signed in: a signed-in user goes straight to the room. Some
        // tests also assert that the current user is null.
        ParseUser.logOut();
        // The field is static, so it survives from one test to the next, and
        // phoneWithABannedAccountIsRefused waits for it to turn true. A leftover true would end
        // that wait at once.
        ChatRegisterActivity.banned = false;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() throws Exception {
        // The tests change nsfwCheckEnabled and deviceLoginEnabled. Resetting them keeps the next
        // test on the defaults.
        TestConfig.reset();
    }

    /** On a new phone, signs up a new name with that picture; returns the picture the account got. */
    private static Object signUpWith(byte[] picture) throws Exception {
        // A fresh ANDROID_ID matches no account's device3, so the register screen stays open for a
        // new sign-up instead of signing in by phone.
        onDevice(unique("dev"));
        // The test calls this method twice, so the wait below must not match the "Image Uploaded."
        // toast left over from the first call.
        ShadowToast.reset();
        ChatRegisterActivity register = openChat();
        // Pressing upload opens a chooser. The next line answers it with the PNG bytes under the
        // name me.png.
        register.findViewById(R.id.uploadRegisterButton).performClick();
        pick(register, "me.png", picture);
        Wait.until(() -> "Image Uploaded.".equals(ShadowToast.getTextOfLatestToast()));
        // Drains the AsyncTasks started so far, so the register press comes after the upload's
        // work is done.
        afterTasks();
        String name = unique("s");
        ((EditText) register.findViewById(R.id.usernameEditText)).setText(name);
        register.findViewById(R.id.registerButton).performClick();
        // Register starts the next screen only once sign-up has finished.
        Wait.until(() -> shadowOf(register).peekNextStartedActivity() != null);
        assertEquals(name, ParseUser.getCurrentUser().getUsername());
        // The screen that register starts leads on to one more screen, so two hops reach
        // ChatActivity.
        assertTrue(next(next(register)) instanceof ChatActivity);
        // fetch reloads the user from the server, so the result shows the picture the server
        // stored.
        return ParseUser.getCurrentUser().fetch().get("image");
    }

    @Test
    public void signUpKeepsThePictureUnlessTheSafetyCheckFindsItUnsafe() throws Exception {
        // With the check on by default, the skin-tone picture leaves the account's image null.
        // With the check off, the same picture is kept.
        assertNull(signUpWith(png(SKIN)));
        // Signing out lets the second sign-up create a new account.
        ParseUser.logOut();
        TestConfig.set("nsfwCheckEnabled", false);
        assertNotNull(signUpWith(png(SKIN)));
    }

    @Test
    public void signUpWithoutSignInByPhoneOpensTheRoomOnAnAccountThatOnlyItsOwnerWrites() throws Exception {
        TestConfig.set("deviceLoginEnabled", false);
        onDevice(unique("dev"));
        ChatRegisterActivity register = openChat();
        // Typing and registering waits until the register screen has finished its ban check.
        Wait.until(() -> register.ban_check);
        String name = unique("s");
        ((EditText) register.findViewById(R.id.usernameEditText)).setText(name);
        register.findViewById(R.id.registerButton).performClick();
        Wait.until(() -> shadowOf(register).peekNextStartedActivity() != null);
        assertNotNull(ParseUser.getCurrentUser());
        assertEquals(name, ParseUser.getCurrentUser().getUsername());
        assertTrue(register.isFinishing());
        assertTrue(next(next(register)) instanceof ChatActivity);
        String id = ParseUser.getCurrentUser().getObjectId();
        // The ACL is read back from the server: anyone may read the row, only the owner's id may
        // write it.
        JSONObject acl = row("_User", id).getJSONObject("ACL");
        assertTrue(acl.getJSONObject("*").optBoolean("read"));
        assertFalse(acl.getJSONObject("*").optBoolean("write"));
        assertTrue(acl.getJSONObject(id).optBoolean("write"));
    }

    @Test
    public void returningUserGoesStraightToTheRoomAndBackLeavesTheChat() throws Exception {
        logIn(user());
        DispatchActivity dispatch = dispatch();
        // The dispatch screen finishes itself, so Back from the room leaves the chat.
        assertTrue(next(dispatch) instanceof ChatActivity);
        assertTrue(dispatch.isFinishing());
    }

    @Test
    public void phoneSignsInToItsAccount() throws Exception {
        JSONObject mine = user();
        // This phone's id equals the existing user's device3, so opening the chat signs in with no
        // typing.
        onDevice(mine.getString("device3"));
        ChatRegisterActivity register = openChat();
        Wait.until(() -> shadowOf(register).peekNextStartedActivity() != null);
        assertEquals(mine.getString("objectId"), ParseUser.getCurrentUser().getObjectId());
        assertTrue(register.isFinishing());
        assertTrue(next(next(register)) instanceof ChatActivity);
    }

    @Test
    public void phoneWithABannedAccountIsRefused() throws Exception {
        onDevice(user("banned", true).getString("device3"));
        // Device sign-in is off, so the form stays to be filled. The ban is then found through the
        // phone's id.
        TestConfig.set("deviceLoginEnabled", false);
        ChatRegisterActivity register = openChat();
        Wait.until(() -> ChatRegisterActivity.banned);
        String name = unique("s");
        ((EditText) register.findViewById(R.id.usernameEditText)).setText(name);
        register.findViewById(R.id.registerButton).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("You are not allowed to chat"));
        assertNull(ParseUser.getCurrentUser());
        // No _User row has that name, so the refusal happened before any account was made.
        assertEquals(0, find("_User", new JSONObject().put("username", name)).length());
    }

    @Test
    public void secondAccountOnAPhoneWithABannedAccountIsRefusedAfterSigningInByItself() throws Exception {
        JSONObject banned = user("banned", true);
        // A second account gets the banned account's device3, so both share one phone.
        JSONObject me = user("device3", banned.getString("device3"));
        // Null ids, as a new process would have them, make the room work out the phone's ids
        // again.
        ChatRegisterActivity.uniqueID = ChatRegisterActivity.uniqueID2 = ChatRegisterActivity.uniqueID3 = null; // a new process
        logIn(me);
        ChatActivity room = openChat();
        // Runs the room's clock through a poll, which is where it finds the ban.
        poll();
        Wait.until(() -> room.banned);
        send(room, unique("refused "));
        ShowPMActivity inbox = Robolectric.buildActivity(ShowPMActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ShowPMActivity.class).putExtra("rec_id", banned.getString("objectId"))).setup().get();
        Wait.until(() -> inbox.banned);
        settle();
        // Neither the room nor the private-message screen wrote a ChatMessage row for this user.
        assertEquals(0, find("ChatMessage", new JSONObject().put("userId", me.getString("objectId"))).length());
    }
}
