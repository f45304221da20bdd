/*
 * Drives the translate screen under Robolectric, mostly opening it the way a user does, from the
 * home card, then typing, tapping buttons and running the main looper until answers arrive from
 * the network, Parse, dialogs or the speech and picture activities. The static helpers share those
 * steps: open waits for the remote config, translate clears the result field and waits for it to
 * refill, select and press run the looper after a spinner change or a dialog tap, and network
 * switches the simulated connection. The history test gives each run its own device id, so rows
 * saved by earlier runs never match its queries.
 */
package com.zenmera.urdutoenglishdictionary.engurdu_translation;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.parse.Parse;
import com.parse.ParseConfig;
import com.parse.ParseQuery;
import com.zenmera.urdutoenglishdictionary.MainActivity;
import com.zenmera.urdutoenglishdictionary.R;
import com.zenmera.urdutoenglishdictionary.Wait;
import com.zenmera.urdutoenglishdictionary.model.Translation;
import com.zenmera.urdutoenglishdictionary.urdutoenglishchat.PickedFiles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TranslateUrduActivityTest {

    /** Opens the translate screen from the home card, once the remote settings have arrived. */
    static TranslateUrduActivity open() {
        // Blocks until the Parse config holds a myMemoryUrl value, so the screen opens only after
        // the remote settings are fetched; Wait.until fails the test after about 15 seconds.
        Wait.until(() -> ParseConfig.getCurrentConfig().getString("myMemoryUrl") != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.card_translation).performClick();
        // The home card starts the screen with an intent; replaying that same intent keeps its
        // component and extras as the app sets them.
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(TranslateUrduActivity.class, intent).setup().get();
    }

    static String translate(TranslateUrduActivity activity, String text, int button) {
        TextView meaning = activity.findViewById(R.id.txt_meaning);
        // Clearing first makes the wait below end only on a fresh answer; without it, text left
        // from an earlier call would end the wait at once and be returned again.
        meaning.setText("");
        activity.data.setText(text);
        activity.findViewById(button).performClick();
        Wait.until(() -> meaning.getText().length() > 0);
        return meaning.getText().toString();
    }

    static void select(Activity activity, int spinner, int position) {
        ((Spinner) activity.findViewById(spinner)).setSelection(position);
        // Running the main looper lets the spinner's selection listener fire before the caller
        // reads the activity's fields.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Turns the network on or off for the app and for Parse's context, which the offline translator asks. */
    static void network(boolean on) {
        // Each of the two contexts is set the same way, so whichever one the code asks gets the
        // same answer.
        for (Context context : Arrays.asList(RuntimeEnvironment.getApplication(), Parse.getApplicationContext())) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A null active network models "off"; "on" is a connected Wi-Fi network.
            shadowOf(manager).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        }
    }

    /** Presses a button of the dialog on screen and returns the title of the one then on screen. */
    static String press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Idling lets the click handler run and any next dialog appear; getLatestDialog then gives
        // that newer dialog, or the same one if none opened.
        shadowOf(Looper.getMainLooper()).idle();
        TextView title = ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle);
        return title.getText().toString();
    }

    @Test
    public void translatesOnlineBothWaysAndAuto() {
        // One activity serves all three calls; translate clears the result each time, so each
        // assertion sees only its own answer.
        TranslateUrduActivity activity = open();
        assertEquals("اچھا & برا پانی", translate(activity, "good & bad water", R.id.btn_translate_auto));
        assertEquals("water", translate(activity, "پانی", R.id.btn_translate_to_eng));
        assertEquals("دوست", translate(activity, "friend", R.id.btn_translate_to_urdu));
    }

    @Test
    public void offlinePromptsForTheDownloadThenTranslates() {
        TranslateUrduActivity activity = open();
        // A dialog is already on screen once the activity opens; its negative button dismisses it
        // before the offline flow starts.
        press(DialogInterface.BUTTON_NEGATIVE);
        network(false);
        activity.data.setText("hello");
        activity.findViewById(R.id.btn_translate_auto).performClick();
        // With no network, the auto button raises a prompt whose positive button leads to a dialog
        // titled "Connect Internet".
        assertEquals("Connect Internet", press(DialogInterface.BUTTON_POSITIVE));
        network(true);
        // Back online, confirming that dialog starts the download that isOfflineReady then reports
        // as done.
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.offline.isOfflineReady());
        network(false);
        // The offline result expected here is the input prefixed with the target code, "[ur]
        // hello".
        assertEquals("[ur] hello", translate(activity, "hello", R.id.btn_translate_auto));
        // Input of only spaces must not start a translation, so the progress dialog stays hidden.
        activity.data.setText("   ");
        activity.findViewById(R.id.btn_translate_auto).performClick();
        assertFalse(activity.offline.progressDialog.isShowing());
    }

    @Test
    public void historyIsSavedPerDeviceTheStarKeepsTheShownOneAndTheListFiltersAsYouType() throws Exception {
        // A nanoTime-based id keeps this run's rows apart from rows saved under other ids.
        String device = "device-" + System.nanoTime();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, device);
        Translation other = new Translation();
        other.setFrom("good day");
        other.setTo("اچھا دن");
        // A row under a different user id checks that the history shows only this device's rows:
        // the second screen ends with exactly one item.
        other.setUserId(device + "-other");
        other.save();

        TranslateUrduActivity translated = open();
        translate(translated, "good day", R.id.btn_translate_auto);
        ParseQuery<Translation> saved = ParseQuery.getQuery(Translation.class).whereEqualTo("userId", device);
        // Saving is asynchronous; waiting for both the row count and translationObject means the
        // star below has an object id to store, and a count of -1 from a failed query keeps the
        // wait polling.
        Wait.until(() -> count(saved) == 1 && translated.translationObject != null);
        Translation row = saved.getFirst();
        assertEquals(Arrays.asList("good day", "اچھا دن", "English", "Urdu"),
                Arrays.asList(row.getFrom(), row.getTo(), row.getLangFrom(), row.getLangTo()));
        translated.findViewById(R.id.btn_fav).performClick();
        // With a single favourite, the fav_ids value in PREF_TRANS is just that row's object id.
        assertEquals(row.getObjectId(), translated.getSharedPreferences("PREF_TRANS", 0).getString("fav_ids", ""));

        TranslateUrduActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rv_translation);
        // The second screen's list filters as text is typed: "night" matches nothing, while "DAY"
        // matches "good day" despite the case difference.
        Wait.until(() -> list.getAdapter().getItemCount() == 1);
        activity.data.setText("night");
        assertEquals(0, list.getAdapter().getItemCount());
        activity.data.setText("DAY");
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /**
     * Wraps the query count so it can sit inside a Wait.until condition, which cannot throw
     * checked exceptions; any failure gives -1, which never equals an expected count.
     */
    static int count(ParseQuery<Translation> query) {
        try {
            return query.count();
        } catch (Exception e) {
            return -1;
        }
    }

    @Test
    public void languagePairsFollowTheSpinnersAndSwap() {
        TranslateUrduActivity activity = open();
        // Worked case: the default pair is en|ur, and from position 2 with to position 1 gives
        // ar|en.
        assertEquals("en|ur", activity.lang_from_code + "|" + activity.lang);
        select(activity, R.id.spinner_from, 2);
        select(activity, R.id.spinner_to, 1);
        assertEquals("ar|en", activity.lang_from_code + "|" + activity.lang);

        // Position 0 of both spinners restores en|ur, so the swap below is traced from a known
        // pair to ur|en, with the input and result texts trading places.
        select(activity, R.id.spinner_from, 0);
        select(activity, R.id.spinner_to, 0);
        activity.data.setText("water");
        ((TextView) activity.findViewById(R.id.txt_meaning)).setText("پانی");
        activity.findViewById(R.id.btn_swap).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ur|en", activity.lang_from_code + "|" + activity.lang);
        assertEquals("Urdu English", ((TextView) activity.findViewById(R.id.txt_lang1)).getText() + " "
                + ((TextView) activity.findViewById(R.id.txt_lang2)).getText());
        assertEquals("پانی", activity.data.getText().toString());
        assertEquals("water", ((TextView) activity.findViewById(R.id.txt_meaning)).getText().toString());
    }

    @Test
    public void urduKeyboardTypesForAnUrduOrArabicSource() {
        TranslateUrduActivity activity = open();
        KeyboardView keyboard = activity.findViewById(R.id.keyboard_view);
        // The keyboard stays hidden for an English source and shows for positions 1 and 2 of
        // spinner_from.
        assertEquals(View.GONE, keyboard.getVisibility());
        select(activity, R.id.spinner_from, 1);
        assertEquals(View.VISIBLE, keyboard.getVisibility());
        // Taps key 1 at its centre: x is the left padding plus key.x plus half the key width, and
        // y likewise; a down and an up 10 ms apart make one press, typing "ب".
        Keyboard.Key key = keyboard.getKeyboard().getKeys().get(1);
        float x = keyboard.getPaddingLeft() + key.x + key.width / 2f, y = keyboard.getPaddingTop() + key.y + key.height / 2f;
        keyboard.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        keyboard.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals("ب", activity.data.getText().toString());
        select(activity, R.id.spinner_from, 2);
        assertEquals(View.VISIBLE, keyboard.getVisibility());
        select(activity, R.id.spinner_from, 0);
        assertEquals(View.GONE, keyboard.getVisibility());
    }

    @Test
    public void copiesTheResultAndClearsTheInput() {
        TranslateUrduActivity activity = open();
        activity.data.setText("water");
        ((TextView) activity.findViewById(R.id.txt_meaning)).setText("پانی");
        // Copy puts the result text, not the input, on the clipboard.
        activity.findViewById(R.id.btn_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("پانی", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        activity.findViewById(R.id.btn_close).performClick();
        assertEquals("", activity.data.getText().toString());
    }

    /** Counts the speech engines built, each of which binds the system's speech service. */
    @Implements(TextToSpeech.class)
    public static class CountedEngines extends ShadowTextToSpeech {
        /**
         * Static, so the test resets it to 0 before counting; it counts only calls made after that
         * reset.
         */
        static int built;

        @Implementation
        protected int initTts() {
            built++;
            // Calling the parent keeps the shadow's normal start-up, so the built engine still
            // records spoken text.
            return super.initTts();
        }
    }

    @Test
    @Config(shadows = CountedEngines.class)
    public void speaksBothFieldsOnceTheEngineIsChecked() {
        TranslateUrduActivity activity = open();
        // Opening the screen starts the speech-data check; its intent is kept so a result can be
        // delivered to it.
        Intent check = shadowOf(activity).getNextStartedActivity();
        assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA, check.getAction());
        // This tap comes before the check passes and before the counter reset, so the assertion
        // below counts only the engines built once the result arrives: exactly one.
        activity.findViewById(R.id.btn_vol1).performClick();
        CountedEngines.built = 0;
        shadowOf(activity).receiveResult(check, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, null);
        assertEquals(1, CountedEngines.built);
        // The padded input is trimmed before speaking, giving "water".
        activity.data.setText(" water ");
        ((TextView) activity.findViewById(R.id.txt_meaning)).setText("پانی");
        activity.findViewById(R.id.btn_vol1).performClick();
        assertEquals("water", shadowOf(activity.mTTS).getLastSpokenText());
        activity.findViewById(R.id.btn_vol2).performClick();
        assertEquals("پانی", shadowOf(activity.mTTS).getLastSpokenText());
    }

    @Test
    public void speechInputFillsTheField() {
        TranslateUrduActivity activity = open();
        // Discards the speech-data check started on open, so the next started activity is the
        // recogniser.
        shadowOf(activity).getNextStartedActivity();
        activity.findViewById(R.id.btn_mic).performClick();
        Intent speech = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());
        // Of the two candidates, only the first fills the field.
        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("good morning", "good mourning")));
        shadowOf(activity).receiveResult(speech, Activity.RESULT_OK, result);
        assertEquals("good morning", activity.data.getText().toString());
    }

    @Test
    public void cameraAsksAgainForStorageAfterADenial() {
        TranslateUrduActivity activity = open();
        // With the rationale flag set, as after an earlier denial, tapping the camera requests
        // READ_EXTERNAL_STORAGE again.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(READ_EXTERNAL_STORAGE, true);
        activity.findViewById(R.id.btn_camera).performClick();
        assertEquals(Arrays.asList(READ_EXTERNAL_STORAGE),
                Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
    }

    private static Uri picture(TranslateUrduActivity activity, String text) {
        // A 900 by 260 white image with 120-pixel bold black text at baseline 170, large enough to
        // be read back as text.
        Bitmap bitmap = Bitmap.createBitmap(900, 260, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(120);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        canvas.drawText(text, 40, 170, paint);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The uri ends in the text length, so "BIG CITY" (8) and "" (0) get different uris and the
        // second stream does not replace the first.
        Uri uri = Uri.parse("content://media/external/images/media/" + text.length());
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        return uri;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = PickedFiles.PickedPictures.class)
    public void pickedImageFillsTheInputWithItsText() {
        TranslateUrduActivity activity = open();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // Discards the speech-data check, so the next started activity is the picker.
        shadowOf(activity).getNextStartedActivity();
        activity.findViewById(R.id.btn_camera).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture(activity, "BIG CITY")));
        assertEquals("BIG CITY", activity.data.getText().toString());
        // A blank picture yields a toast and leaves the earlier input in place.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture(activity, "")));
        assertEquals("No Text found in image, upload image with readable Text to translate.", ShadowToast.getTextOfLatestToast());
        assertEquals("BIG CITY", activity.data.getText().toString());
    }

    @Test
    public void extrasPrefillTheInput() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TranslateUrduActivity.class);
        TranslateUrduActivity activity = Robolectric.buildActivity(TranslateUrduActivity.class,
                intent.putExtra("translation", "good night")).setup().get();
        assertEquals("good night", activity.data.getText().toString());
        // The intent is reused, so this build carries both extras; "text" is the one that fills
        // the field.
        activity = Robolectric.buildActivity(TranslateUrduActivity.class,
                intent.putExtra("text", "good day")).setup().get();
        assertEquals("good day", activity.data.getText().toString());
    }
}
