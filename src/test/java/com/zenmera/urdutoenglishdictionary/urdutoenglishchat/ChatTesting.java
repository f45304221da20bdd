package com.zenmera.urdutoenglishdictionary.urdutoenglishchat;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.parse.ParseObject;
import com.parse.ParseUser;
import com.zenmera.urdutoenglishdictionary.R;
import com.zenmera.urdutoenglishdictionary.Wait;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * What the chat tests share: phones (an ANDROID_ID each), other users who act over the parse-server's
 * REST API as their own phones would, the room's clock and context menu, and the screens that a screen starts.
 */
final class ChatTesting {
    private static final OkHttpClient HTTP = new OkHttpClient();
    private static final Random RANDOM = new Random();

    private ChatTesting() {
    }

    /** A name of letters and digits that no run has used, as the sign-up takes. */
    static String unique(String prefix) {
        return prefix + Long.toString(System.currentTimeMillis(), 36) + RANDOM.nextInt(1000);
    }

    /** This phone's ANDROID_ID becomes that one. */
    static void onDevice(String id) {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, id);
    }

    static JSONObject rest(String method, String path, JSONObject body, String session) {
        Request.Builder request = new Request.Builder().url("http://localhost:1337/parse/" + path)
                .header("X-Parse-Application-Id", "urdutoenglishdictionary")
                .method(method, body == null ? null : RequestBody.create(MediaType.get("application/json"), body.toString()));
        if (session != null) {
            request.header("X-Parse-Session-Token", session);
        }
        try (Response response = HTTP.newCall(request.build()).execute()) {
            return new JSONObject(response.body().string());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A user signed up as the app signs up (password "a", read by all and written only by the user) on a phone
     * of their own, with more fields in turn; holds objectId, username, sessionToken, device3.
     */
    static JSONObject user(Object... keysAndValues) throws Exception {
        JSONObject body = new JSONObject().put("username", unique("u")).put("password", "a").put("device3", unique("dev"))
                .put("ACL", new JSONObject("{\"*\":{\"read\":true}}"));
        for (int i = 0; i < keysAndValues.length; i += 2) {
            body.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        JSONObject user = rest("POST", "users", body, null);
        return body.put("objectId", user.getString("objectId")).put("sessionToken", user.getString("sessionToken"));
    }

    /** That user, on their own phone, posts a row of that class as the app writes it (more fields in turn). */
    static void post(String className, JSONObject user, String body, Object... keysAndValues) throws Exception {
        JSONObject row = new JSONObject().put("userId", user.getString("objectId")).put("body", body).put("app1", 3).put("version1", 13)
                .put("user", new JSONObject().put("__type", "Pointer").put("className", "_User").put("objectId", user.getString("objectId")));
        for (int i = 0; i < keysAndValues.length; i += 2) {
            row.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        rest("POST", "classes/" + className, row, user.getString("sessionToken"));
    }

    /** That user, on their own phone, says this in the room. */
    static void message(JSONObject user, String body) throws Exception {
        post("ChatMessage", user, body);
    }

    /** The rows of a class that match a where clause, oldest first. */
    static JSONArray find(String className, JSONObject where) {
        return rest("GET", "classes/" + className + "?order=createdAt&where=" + URLEncoder.encode(where.toString()), null, null)
                .optJSONArray("results");
    }

    static JSONObject row(String className, String objectId) {
        return rest("GET", "classes/" + className + "/" + objectId, null, null);
    }

    /** The phone becomes that user's, signed in. */
    static ParseUser logIn(JSONObject user) throws Exception {
        onDevice(user.getString("device3"));
        return ParseUser.become(user.getString("sessionToken"));
    }

    /** Starts the activity that the screen started last, as Android would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        return (T) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    /** The home card's way into the chat: DispatchActivity, which starts where it leads. */
    static DispatchActivity dispatch() {
        // Android creates Picasso's provider (it gives Picasso.get() its context) as the app starts; Robolectric on first use.
        RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("com.zenmera.urdutoenglishdictionary.com.squareup.picasso");
        return Robolectric.buildActivity(DispatchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DispatchActivity.class)).setup().get();
    }

    /** DispatchActivity, then where it leads. */
    static <T extends Activity> T openChat() throws ClassNotFoundException {
        return next(dispatch());
    }

    /** Runs the main looper until the AsyncTasks started so far are done. */
    static void afterTasks() {
        AtomicBoolean done = new AtomicBoolean();
        AsyncTask.SERIAL_EXECUTOR.execute(() -> done.set(true));
        Wait.until(done::get);
    }

    /** Lets the room's clock run through a poll (the room polls 1.1 s after it opens, then every 3 s). */
    static void poll() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        afterTasks();
    }

    /** Gives the app's answers in flight a second to come back. */
    static void settle() throws InterruptedException {
        Thread.sleep(1000);
        Wait.until(() -> true);
    }

    /** The row of the message with that body (or file), or -1. */
    static int rowOf(Activity screen, String body) {
        ListView list = screen.findViewById(R.id.lvChat);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            ParseObject row = (ParseObject) list.getAdapter().getItem(i);
            if (body.equals(row.getString("body")) || body.equals(row.getString("file"))) {
                return i;
            }
        }
        return -1;
    }

    static boolean shows(Activity screen, String body) {
        return rowOf(screen, body) >= 0;
    }

    /** The row's view of that message, scrolled into sight. */
    static View rowView(Activity screen, String body) {
        ListView list = screen.findViewById(R.id.lvChat);
        int row = rowOf(screen, body);
        list.setSelection(row);
        Wait.until(() -> true);
        return list.getChildAt(row - list.getFirstVisiblePosition());
    }

    /** Taps the row of that message. */
    static void tap(Activity screen, String body) {
        ListView list = screen.findViewById(R.id.lvChat);
        int row = rowOf(screen, body);
        list.performItemClick(rowView(screen, body), row, row);
        Wait.until(() -> true);
    }

    /** Long-presses the row of that message; picks the item titled pick (if not null); returns the titles offered. */
    static List<String> longPress(Activity room, String body, String pick) {
        ListView list = room.findViewById(R.id.lvChat);
        assertTrue(list.showContextMenuForChild(rowView(room, body)));
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.getListView().getAdapter().getCount(); i++) {
            titles.add(menu.getListView().getAdapter().getItem(i).toString());
        }
        if (pick != null) {
            shadowOf(menu).clickOnItem(titles.indexOf(pick));
        } else {
            menu.dismiss();
        }
        Wait.until(() -> true);
        return titles;
    }

    /** Types the text into the dialog that asks for it and presses its first button. */
    static void answer(String text) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0)).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Wait.until(() -> true);
    }

    /** Runs the room's clock until that button is enabled. */
    static void whenEnabled(View button) {
        for (int i = 0; i < 30 && !button.isEnabled(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertTrue("stays disabled", button.isEnabled());
    }

    /** Types and sends the text in the room, once the room lets Send be pressed. */
    static void send(Activity room, String text) {
        whenEnabled(room.findViewById(R.id.btSend));
        ((EditText) room.findViewById(R.id.etMessage)).setText(text);
        room.findViewById(R.id.btSend).performClick();
        afterTasks();
    }

    /** A PNG of one colour, as a picture a user picks. */
    static byte[] png(int color) {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Answers the chooser that the screen opened last with that file. */
    static void pick(Activity screen, String name, byte[] data) throws Exception {
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertNotNull("no chooser", chooser);
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(PickedFiles.put(name, data)));
    }
}
