/*
 * Translates text between the languages chosen in two spinners and shows the result under the
 * input field. Text reaches the input field by typing, through a custom on-screen keyboard, from a
 * speech recognizer, from text recognized in a gallery image, or from intent extras. The translate
 * buttons set the shared target code lang, check the input and call fetch, which sends an HTTP GET
 * and puts the reply into txt_meaning and card_view2; it can also save the pair to the user's
 * history. When the auto button finds no network, it hands the text to OfflineTranslator, which
 * writes to the same two views. History loaded at creation is filtered as the input changes. A
 * full-screen ad held in a static field is shown and cleared by the navigation and translate
 * buttons.
 */
package com.zenmera.urdutoenglishdictionary.engurdu_translation;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.text.TextBlock;
import com.google.android.gms.vision.text.TextRecognizer;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmera.urdutoenglishdictionary.Application;
import com.zenmera.urdutoenglishdictionary.R;
import com.zenmera.urdutoenglishdictionary.model.Translation;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.SaveCallback;
import com.squareup.picasso.Picasso;

import cz.msebera.android.httpclient.Header;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements OnInitListener so that the TextToSpeech engine built in onActivityResult reports back
 * to onInit. Implements VisibilityListener so that onCreate can pass this activity to
 * setKeyboardVisibilityListener, which then calls onVisibilityChanged.
 */
public class TranslateUrduActivity extends AppCompatActivity implements TextToSpeech.OnInitListener, VisibilityListener {
    private static final String LOG_TAG = "Interstitial";
    /**
     * Registered as a test device in initializeMobileAdsSdk before the ads SDK is initialized.
     */
    public static final String TEST_DEVICE_HASHED_ID = "ABCDEF012345";
    private static final String TAG = "MyActivity";
    /**
     * Name of the private preferences file whose only key used here is "fav_ids".
     */
    private static final String PREFS_NAME = "PREF_TRANS";
    /**
     * REQ_CODE_SPEECH_INPUT has the same value as PERMISSION_REQUEST_CODE, but the two never meet:
     * one comes back through onActivityResult and the other through onRequestPermissionsResult.
     */
    private final int ACT_CHECK_TTS_DATA = 1000, REQ_CODE_SPEECH_INPUT = 100;
    /**
     * The input field. The Intent parameter of onActivityResult has the same name, which is why
     * that method writes to the field through this.data.
     */
    EditText data;
    AppCompatImageButton btn_copy, btn_mic, btn_camera, btn_close, btn_fav, btn_vol1, btn_vol2;
    Button btn_translate, btn_translate_auto, btn_translate_to_eng, btn_translate_to_urdu;
    ImageButton btn_swap;
    TextToSpeech mTTS = null;
    /**
     * Holds the last online translation. It is reset to "" at the start of each successful
     * response, before parsing.
     */
    String meaning = "";
    /**
     * Overwritten by hasInputText and by the button handlers. fetch reads the field directly, not
     * this value.
     */
    String text;
    int translation_type = 1, adSlot = 0;
    /**
     * lang is the target code and lang_from_code the source code. fetch reads both when it is
     * called. These defaults apply until the spinner listeners or the buttons assign them.
     */
    String lang = "ur", lang_from_code = "en";
    /**
     * Two pairs of parallel arrays from resources. The same index gives a label in lang_from and
     * its code in lang_from_codes, and likewise a label in lang_to and its code in lang_to_codes.
     * Each pair must keep the same length and order.
     */
    String[] lang_from, lang_from_codes, lang_to_codes, lang_to;
    /**
     * Shown in fetch's onStart and dismissed when a response or a failure arrives.
     */
    ProgressDialog progress;
    String key = "";
    private String error = "";
    AsyncHttpClient client;
    SharedPreferences sharedPrefs;
    SharedPreferences.Editor editor;
    String userId;
    RecyclerView rvTranslation;
    TranslationAdapter mAdapter;
    /**
     * The full history returned by the query in onCreate. The text watcher filters this list and
     * hands a new list to the adapter, so this one keeps every loaded entry.
     */
    ArrayList<Translation> translationList;
    /**
     * The last translation whose background save succeeded. It is null until then, and btn_fav
     * does nothing while it is null.
     */
    ParseObject translationObject;
    RelativeLayout layout_cardview1;
    TextView txt_meaning;
    TextView txt_lang1, txt_lang2;
    CardView card_view1, card_view2;
    CardView cardview1;
    SharedPreferences sharedPref;
    Context context;
    private JSONArray array;
    private ImageView ad_image;
    private static AdView mAdView;
    /**
     * Static, so it is shared by every instance of this activity. loadAd refuses to load while it
     * is non-null, and each show site sets it back to null.
     */
    private static InterstitialAd mInterstitialAd;
    private Spinner spinner_from, spinner_to;
    private AdRequest adRequest;
    /**
     * Set while a load is in flight, so that a second loadAd call returns early instead of
     * starting another request.
     */
    private boolean adIsLoading;
    /**
     * Object ids appended one after another with nothing between them, mirrored to the "fav_ids"
     * preference.
     */
    private String fav_ids;
    private int GALLERY_REQUEST = 101;
    /**
     * getAndSet lets only the first call to initializeMobileAdsSdk on this instance go past its
     * guard.
     */
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);
    /**
     * Assigned in onCreate after initializeMobileAdsSdk has started. loadAd still sees the value,
     * because the background thread posts loadAd to the UI thread, and that runs only after
     * onCreate returns.
     */
    private static String AD_UNIT_ID = "";
    private static final long GAME_LENGTH_MILLISECONDS = 3000;
    private static final int PERMISSION_REQUEST_CODE = 100;
    /**
     * Built in onCreate with txt_meaning and card_view2, so offline results appear in the same
     * place as online ones.
     */
    OfflineTranslator offline;

    /**
     * The recognizer's result comes back to onActivityResult under REQ_CODE_SPEECH_INPUT. The
     * spoken language requested is the device locale, not the source spinner's choice. If no
     * activity can handle the intent, the exception is caught and a toast is shown instead.
     */
    private void startSpeechInput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak to get Translation");
        try {
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (Exception e) {
            Toast.makeText(this, "Speech input is not available on this device", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Side effect: stores the untrimmed field content in text. Only an exactly empty field fails
     * the check, so "  " passes.
     */
    private boolean hasInputText() {
        text = data.getText().toString();
        if (text.equals(""))
            return false;

        return true;
    }

    private boolean hasStoragePermission() {
        // The gallery picker is opened only when this check passes or after a grant arrives in
        // onRequestPermissionsResult.
        int result = ContextCompat.checkSelfPermission(this, READ_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    private void initializeMobileAdsSdk() {
        // The earlier value decides: the first call sees false and continues, and each later call
        // sees true and returns.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }

        // The test device list has to be in place before MobileAds.initialize runs, so it is set
        // first, on the calling thread.
        RequestConfiguration requestConfiguration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList(TEST_DEVICE_HASHED_ID))
                        .build();
        MobileAds.setRequestConfiguration(requestConfiguration);

        // Initialize the Google Mobile Ads SDK on a background thread.
        new Thread(
                () -> {
                    // The completion listener is empty. loadAd is posted as soon as initialize
                    // returns on this thread, not from the listener.
                    MobileAds.initialize(this, initializationStatus -> {
                    });
                    // loadAd reads and writes activity fields and calls the ads API, so it is sent
                    // back to the UI thread.
                    runOnUiThread(() -> loadAd());
                })
                .start();

    }

    /**
     * Shows the rationale toast only when the system says one is due, then asks anyway. The answer
     * arrives in onRequestPermissionsResult under PERMISSION_REQUEST_CODE.
     */
    private void requestPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, READ_EXTERNAL_STORAGE))
            Toast.makeText(this, "Allow storage access to read the text of a picture", Toast.LENGTH_LONG).show();
        ActivityCompat.requestPermissions(this, new String[]{READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }

    /**
     * Infers the system keyboard's visibility from layout changes. It compares the root view's
     * height with the visible window frame and calls the listener only when the inferred state
     * changes.
     */
    private void setKeyboardVisibilityListener(final VisibilityListener listener) {
        final View contentView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private final int baseDp = 100;
            // Threshold of 148 dp. At a density of 2.0 this is 296 px, so a root of 2000 px with a
            // visible frame 1400 px tall gives a difference of 600 and counts as showing.
            private final int thresholdDp = 48 + baseDp;
            // Starts false, so layouts with the keyboard hidden report nothing until it first
            // appears.
            private boolean keyboardVisible;

            @Override
            public void onGlobalLayout() {
                float threshold = thresholdDp;
                // Convert the threshold from dp to px.
                int threshAsPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, threshold, contentView.getResources().getDisplayMetrics());
                // Get the visible window frame.
                contentView.getWindowVisibleDisplayFrame(visibleFrame);
                // Work out difference between window height and view root height (covers not full screen and full screen modes).
                int heightDiff = contentView.getRootView().getHeight() - (visibleFrame.bottom - visibleFrame.top);
                // Determine keyboard visibility.
                boolean showing = heightDiff >= threshAsPx;
                // Repeated layouts in the same state are only logged, so the listener hears each
                // transition once.
                if (showing == keyboardVisible) {
                    Log.i("Keyboard state", "Ignoring global layout change...");
                } else {
                    keyboardVisible = showing;
                    listener.onVisibilityChanged(keyboardVisible);
                }
            }

            // One Rect is reused for every layout pass. It is an instance field of the anonymous
            // listener, so it exists before onGlobalLayout first runs.
            private final Rect visibleFrame = new Rect();
        });
    }

    /**
     * QUEUE_ADD queues behind any speech already playing; any other value cuts it off. mTTS is
     * assigned only in onActivityResult for ACT_CHECK_TTS_DATA, so nothing is spoken before that
     * result arrives.
     */
    private void speakText(String data, int queueMode) {
        if (mTTS == null)
            return;
        if (queueMode == TextToSpeech.QUEUE_ADD)
            mTTS.speak(data, TextToSpeech.QUEUE_ADD, null);
        else
            mTTS.speak(data, TextToSpeech.QUEUE_FLUSH, null);
    }

    /**
     * Static fields assigned in onCreate. The keyboard helpers, the action listener, onBackPressed
     * and onVisibilityChanged all reach the custom keyboard through these.
     */
    static KeyboardView mKeyboardView;
    static Keyboard mKeyboard;

    /**
     * Sends the input field's current text to the translation endpoint returned by the config
     * helper, as one GET with the text URL-encoded in q. Progress and the reply are handled by the
     * response handler below, on the UI thread that created it.
     */
    public void fetch() {
        String inputText = data.getText().toString();
        String encodedText = inputText;
        try {
            // URLEncoder turns "hello world" into "hello+world" and "a&b" into "a%26b", so the
            // text cannot break the query. UTF-8 is a charset every Java platform must support, so
            // the fallback to the raw text is not reached in practice.
            encodedText = java.net.URLEncoder.encode(inputText, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // langpair takes the form "source|target", for example "en|ur" ('|' sent as %7C). Both
        // codes are read at call time, so callers must set lang before calling fetch.
        final String url = Application.getConfigHelper().getMyMemoryUrl() + "get?" +
                "q=" + encodedText +
                "&langpair=" + lang_from_code + "%7C" + lang +
                "&key=" + "YOUR_API_KEY" +
                "&de=user@mail.example";
        // Logs the URL only up to "&key=", so the key and everything after it stay out of the log.
        // The marker is part of every URL built above, so indexOf never returns -1 here.
        Log.e("TranslationURL", url.substring(0, url.indexOf("&key=")));
        Log.e("TranslationInput", "Original: " + inputText);
        Log.e("LanguagePair", "From: " + lang_from_code + " -> To: " + lang);
        // The request is asynchronous: fetch returns at once, and the callbacks below run when the
        // request starts and ends.
        client.get(url, new TextHttpResponseHandler() {

            @Override
            public void onStart() {
                // Shows the progress dialog, then hides the soft keyboard. getCurrentFocus can be
                // null; the exception this raises is caught after the dialog is already showing.
                try {
                    progress.setTitle("Loading");
                    progress.setMessage("Wait while Translating...");
                    progress.show();

                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    // called before request is started
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                // called when response HTTP status is "200 OK"
                try {
                    meaning = "";
                    Log.e("RawResponse", response);
                    
                    // Expects a body shaped like {"responseData":{"translatedText":"..."}}. A
                    // missing object or key throws JSONException, which the outer catch turns into
                    // a toast.
                    JSONObject responseData = new JSONObject(response).getJSONObject("responseData");
                    meaning = responseData.getString("translatedText");
                    Log.e("translation", meaning);
                    txt_meaning.setText(meaning);

                    // The dialog is dismissed after the text is set and before the result card is
                    // revealed.
                    if (progress != null && progress.isShowing()) {
                        progress.dismiss();
                    }

                    // The result card becomes visible only after a reply has parsed.
                    card_view2.setVisibility(View.VISIBLE);
                    try {
                        // History is saved only when both the remote config flag and the
                        // "translation_title" preference are on; the preference defaults to true
                        // when unset. The language labels are read when the response arrives, not
                        // when the request was sent: the source from its spinner, the target from
                        // lang, which the To English / To Urdu buttons may have set.
                        if (Application.getConfigHelper().isTranslationSavingEnabled()) {
                            if (sharedPref.getBoolean("translation_title", true)) {

                                Translation translation = new Translation();
                                translation.setFrom(inputText);
                                translation.setTo(meaning);
                                translation.setLangFrom(lang_from[spinner_from.getSelectedItemPosition()]);
                                // The target label is found by locating lang among lang_to_codes.
                                // If lang is not in that array, indexOf gives -1, the lookup
                                // throws, and the inner catch shows the toast while the translated
                                // text stays on screen.
                                translation.setLangTo(lang_to[Arrays.asList(lang_to_codes).indexOf(lang)]);
                                translation.setUserId(userId);
                                // The save runs in the background. translationObject changes only
                                // when the save succeeds, so after a failed save the star still
                                // refers to the previous translation.
                                translation.saveInBackground(new SaveCallback() {
                                    @Override
                                    public void done(ParseException e) {
                                        // the star keeps the id of the translation shown
                                        if (e == null) translationObject = translation;
                                    }
                                });
                            }
                        }

                    } catch (Exception e) {
                        // Reached only by failures in building or saving the history entry, after
                        // the translation is already on screen.
                        e.printStackTrace();
                        if (progress != null && progress.isShowing()) {
                            progress.dismiss();
                        }
                        Toast.makeText(context, "Error parsing translation response", Toast.LENGTH_LONG).show();
                        Log.e("ParseError", "Error: " + e.getMessage());
                    }

                } catch (Exception exception) {
                    // Reached when the reply is not the expected JSON. meaning stays "" and
                    // txt_meaning keeps its earlier text.
                    exception.printStackTrace();
                    if (progress != null && progress.isShowing()) {
                        progress.dismiss();
                    }
                    Toast.makeText(context, "Error parsing translation response", Toast.LENGTH_LONG).show();
                    Log.e("ParseError", "Error: " + exception.getMessage());
                }
            }

            @Override
            public void onRetry(int retryNo) {
                // called when request is retried
            }

            // Non-2xx replies and network errors end here. The dialog is closed and details are
            // logged; the user gets no toast, and the result views keep their previous content.
            @Override
            public void onFailure(int statusCode, Header[] headers, String errorResponse, Throwable throwable) {
                if (progress != null && progress.isShowing()) {
                    progress.dismiss();
                }
                Log.e("TranslationError", "Status: " + statusCode);
                Log.e("TranslationError", "Error: " + (throwable != null ? throwable.getMessage() : "Unknown"));
                Log.e("TranslationError", "Response: " + (errorResponse != null ? errorResponse : "null"));
            }
        });
    }

    /**
     * Handles the custom KeyboardView. Key actions are taken on release, and text keys arrive
     * through onText.
     */
    private KeyboardView.OnKeyboardActionListener mOnKeyboardActionListener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            // Only logs. Keys reach the field through onRelease (delete, hide, toggle) or onText.
            Log.e("onKey", "You just pressed 1 button");
            if (primaryCode == 1) {
                Log.e("primaryCode", "You just pressed 1 button");
            }
        }

        @Override
        public void onPress(int primaryCode) {
        }

        @Override
        public void onRelease(int primaryCode) {
            Log.e("onRelease", "You just pressed 1 button" + primaryCode);
            // Only the down event is dispatched, which deletes one character before the cursor.
            if (primaryCode == KeyEvent.KEYCODE_DEL) {
                KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                data.dispatchKeyEvent(event);
            } else if (primaryCode == -104) {
                // -104 hides the custom keyboard view and -101 toggles the system soft input; no
                // other code is acted on here.
                mKeyboardView.setVisibility(View.GONE);
            } else if (primaryCode == -101) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            }
        }

        @Override
        public void onText(CharSequence text) {
            Log.e("text", "You just pressed 1 button" + text);
            // Appends at the end of the field wherever the cursor is, and the text watcher then
            // refilters the history.
            data.append(text.toString());
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeUp() {
        }
    };

    /**
     * Used when the source language is not Urdu or Arabic. It hides the custom keyboard and asks
     * the system keyboard to show for a new View that is not in the layout.
     */
    public void hideKeyboard() {
        try {
            View view = new View(this);
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            mKeyboardView.setVisibility(View.GONE);
            mKeyboardView.setEnabled(true);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the system keyboard only if the view accepts focus.
     */
    public void showSoftKeyboard(View view) {
        try {
            if (view.requestFocus()) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * HIDE_IMPLICIT_ONLY hides the system keyboard only if it was not shown explicitly.
     * onVisibilityChanged calls this one second after switching to the custom keyboard.
     */
    public void hideSoftKeyboard(View view) {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the custom keyboard and asks the system keyboard to hide, passing the token of a View
     * that is not in the layout.
     */
    public void openKeyboard() {
        try {
            View view = new View(this);
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            mKeyboardView.setVisibility(View.VISIBLE);
            mKeyboardView.setEnabled(true);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by the auto button just before fetch, so neither keyboard covers the progress dialog
     * or the result.
     */
    public void hide_both_keyboards() {
        try {
            View view = new View(this);
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            mKeyboardView.setVisibility(View.GONE);
            mKeyboardView.setEnabled(true);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any active network that is connected or still connecting counts as online. A null network or
     * any exception gives false.
     */
    public boolean isConnected() {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            return networkInfo != null && networkInfo.isConnectedOrConnecting();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return false;
    }

    /**
     * Loads one interstitial. The guard allows only one load at a time and none while a loaded ad
     * has not yet been shown.
     */
    public void loadAd() {

        // Request a new ad if one isn't already loaded.
        if (adIsLoading || mInterstitialAd != null) {
            return;
        }
        adIsLoading = true;
        InterstitialAd.load(
                this,
                AD_UNIT_ID,
                new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        Log.d(TAG, "Ad was loaded.");
                        // The ad stays here until a button shows it and clears the field, or until
                        // one of the callbacks below clears it.
                        mInterstitialAd = interstitialAd;
                        adIsLoading = false;
                        mInterstitialAd.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        Log.d(TAG, "The ad was dismissed.");
                                        // Clearing the field after dismissal or a failed show lets
                                        // a later loadAd call pass its guard.
                                        mInterstitialAd = null;
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        Log.d(TAG, "The ad failed to show.");
                                        mInterstitialAd = null;
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        Log.d(TAG, "The ad was shown.");
                                    }

                                    @Override
                                    public void onAdImpression() {
                                        Log.d(TAG, "The ad recorded an impression.");
                                    }

                                    @Override
                                    public void onAdClicked() {
                                        Log.d(TAG, "The ad was clicked.");
                                    }
                                });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                        // Both flags are cleared, so a later loadAd call can try again.
                        Log.d(TAG, adError.getMessage());
                        mInterstitialAd = null;
                        adIsLoading = false;
                        String error =
                                String.format(
                                        Locale.US,
                                        "domain: %s, code: %d, message: %s",
                                        adError.getDomain(),
                                        adError.getCode(),
                                        adError.getMessage());
                    }
                });
    }

    /**
     * Dispatches on requestCode: the TTS data check, speech input, and a picked gallery image. One
     * outer try logs any failure, so none of them ends the activity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (requestCode == ACT_CHECK_TTS_DATA) {
                if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
                    // The engine is created when the voice data check passes, and the null check
                    // below creates it anyway when the check fails. Either way, onInit reports the
                    // result later.
                    mTTS = new TextToSpeech(this, this);
                }
                if (mTTS == null)
                    mTTS = new TextToSpeech(this, this);
            }
            if (requestCode == REQ_CODE_SPEECH_INPUT) {
                if (resultCode == RESULT_OK && null != data) {
                    // The recognizer returns its best match first. That match replaces the field's
                    // content, and the text watcher then refilters the history.
                    ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    this.data.setText(result.get(0));
                } else {
                    Toast.makeText(this, "Try Again", Toast.LENGTH_SHORT).show();
                }
            }
            // Runs only for a picked image. It decodes the bitmap and runs on-device text
            // recognition on it.
            if (resultCode == RESULT_OK && requestCode == GALLERY_REQUEST) {
                Uri uri = data.getData();
                Bitmap bitmap = null;

                try {
                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);

                    TextRecognizer textRecognizer = new TextRecognizer.Builder(getApplicationContext()).build();
                    Frame image = new Frame.Builder().setBitmap(bitmap).build();
                    String recognizedText = "";
                    SparseArray<TextBlock> textBlocks = textRecognizer.detect(image);
                    // The recognizer is released right after detect. The detected blocks remain in
                    // the SparseArray the loop reads.
                    textRecognizer.release();
                    for (int i = 0; i < textBlocks.size(); i++) {
                         /*Output data as string*/
                        TextBlock tBlock = textBlocks.get(textBlocks.keyAt(i));
                        // Blocks are joined in key order with no separator, so blocks "Hello" and
                        // "World" give "HelloWorld".
                        recognizedText = recognizedText + tBlock.getValue();
                    }
                    // An image with no recognized text leaves the field as it was and explains
                    // why.
                    if (!recognizedText.isEmpty()) {
                        this.data.setText(recognizedText);
                    } else {
                        Toast.makeText(this, "No Text found in image, upload image with readable Text to translate.", Toast.LENGTH_LONG).show();
                    }
                } catch (IOException e) {
                    // Only IOException from decoding the bitmap is reported here; other exceptions
                    // reach the outer catch.
                    Log.i("TAG", "Some exception " + e);
                    Toast.makeText(this, "Some error occurred, looks like your mobile does not support this function.", Toast.LENGTH_LONG).show();

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes the custom keyboard; only a second press leaves the activity.
        if (mKeyboardView.getVisibility() == View.VISIBLE) {
            mKeyboardView.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Wires the screen together in order: views are found after setContentView, and the
     * preferences, the HTTP client and the arrays are set up before the listeners that use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.translate_urdu);
        // Application context, used for toasts inside the HTTP callbacks.
        context = getApplicationContext();
        Toolbar toolbar = findViewById(R.id.toolbar);
        data = findViewById(R.id.data);

        // Starts the ads SDK on a background thread; the interstitial load follows on the UI
        // thread once onCreate has returned.
        initializeMobileAdsSdk();
        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        // adSlot lies in 0..5662. The same value selects both the ad image and the ad link, so
        // the two stay paired.
        adSlot = new Random().nextInt(5663);
        AD_UNIT_ID = getString(R.string.admob_full_screen_unit_id);
        AD_UNIT_ID = getString(R.string.admob_full_screen_unit_id);
        // The banner loads its own request, independent of the interstitial.
        AdView ad = findViewById(R.id.native_ad_view);
        adRequest = new AdRequest.Builder().build();
        ad.loadAd(adRequest);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows a loaded interstitial, clears it, and finishes the activity straight away.
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(TranslateUrduActivity.this);
                    mInterstitialAd = null;
                }
                finish();
            }
        });

        try {
            // Fills the field from the "translation" extra. A "text" extra, handled further down,
            // is applied later and replaces it if both are present.
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                if (extras.getString("translation") != null) {
                    data.setText(extras.getString("translation"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        progress = new ProgressDialog(this);
        // fav_ids is loaded once here and then appended to in memory.
        sharedPrefs = getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        fav_ids = sharedPrefs.getString("fav_ids", "");
        editor = sharedPrefs.edit();
        // One client serves every fetch from this activity.
        client = new AsyncHttpClient();
        // fetch() encodes the text itself; the client would decode it again and split it at '&' or '#'.
        client.setURLEncodingEnabled(false);
        Random random = new Random();
        // keyIndex lies in 0..9 and picks one of the keys held by the config helper.
        int keyIndex = random.nextInt(10- 0) + 0;
        key = Application.getConfigHelper().getKey(keyIndex);
        txt_meaning = findViewById(R.id.txt_meaning);
        btn_translate = findViewById(R.id.btn_translate);
        btn_translate_to_eng = findViewById(R.id.btn_translate_to_eng);
        btn_translate_to_urdu = findViewById(R.id.btn_translate_to_urdu);
        btn_translate_auto = findViewById(R.id.btn_translate_auto);
        rvTranslation = findViewById(R.id.rv_translation);
        btn_swap = findViewById(R.id.btn_swap);
        btn_camera = findViewById(R.id.btn_camera);
        btn_close = findViewById(R.id.btn_close);
        btn_copy = findViewById(R.id.btn_copy);
        btn_fav = findViewById(R.id.btn_fav);
        btn_mic = findViewById(R.id.btn_mic);
        btn_vol1 = findViewById(R.id.btn_vol1);
        btn_vol2 = findViewById(R.id.btn_vol2);
        txt_lang1 = findViewById(R.id.txt_lang1);
        txt_lang2 = findViewById(R.id.txt_lang2);
        card_view1 = findViewById(R.id.cardview1);
        card_view2 = findViewById(R.id.cardview2);

        layout_cardview1 = findViewById(R.id.layout_cardview1);
        // Builds the custom keyboard from the qwerty XML layout and routes its keys to
        // mOnKeyboardActionListener.
        mKeyboard = new Keyboard(this, R.xml.qwerty);
        mKeyboardView = findViewById(R.id.keyboard_view);
        mKeyboardView.setKeyboard(mKeyboard);
        mKeyboardView.setOnKeyboardActionListener(mOnKeyboardActionListener);
        // The code arrays are loaded before the spinner listeners that index them by position.
        lang_to_codes = getResources().getStringArray(R.array.dest_lang_codes);
        lang_from_codes = getResources().getStringArray(R.array.source_lang_codes);
        spinner_from = findViewById(R.id.spinner_from);
        lang_from = getResources().getStringArray(R.array.source);
        ArrayAdapter<String> fromAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item_selected, R.id.textView, lang_from);
        spinner_from.setAdapter(fromAdapter);

        spinner_to = findViewById(R.id.spinner_to);
        lang_to = getResources().getStringArray(R.array.destination);
        ArrayAdapter<String> toAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item_selected, R.id.textView, lang_to);
        spinner_to.setAdapter(toAdapter);
        
        // Initialize offline translator
        offline = new OfflineTranslator(context, this, txt_meaning, card_view2);

        // Each selection sets lang to the code at the same position and refreshes both language
        // labels.
        spinner_to.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                lang = lang_to_codes[position];
                txt_lang1.setText(lang_from[spinner_from.getSelectedItemPosition()]);
                txt_lang2.setText(lang_to[spinner_to.getSelectedItemPosition()]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Sets lang_from_code and refreshes the labels. It shows the custom keyboard when the
        // source label contains "Urdu" or "Arabic". onVisibilityChanged requires an exact match
        // instead, so a label such as "Urdu (Roman)" switches keyboards here but not there.
        spinner_from.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                lang_from_code = lang_from_codes[position];
                txt_lang1.setText(lang_from[spinner_from.getSelectedItemPosition()]);
                txt_lang2.setText(lang_to[spinner_to.getSelectedItemPosition()]);
                String sel = lang_from[spinner_from.getSelectedItemPosition()];
                if (sel.contains("Urdu") || sel.contains("Arabic")) {
                    openKeyboard();
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(data.getWindowToken(), 0);
                } else {
                    hideKeyboard();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // swap languages and texts
        btn_swap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Swaps by label rather than by position, because the source and target lists can
                // differ. For each side, the last matching index is used, and the index stays 0
                // when no label matches, which selects the first item.
                String fromLabel = lang_from[spinner_from.getSelectedItemPosition()];
                String toLabel = lang_to[spinner_to.getSelectedItemPosition()];

                int fromIndex = 0;
                int toIndex = 0;

                for (int i = 0; i < lang_from.length; i++) {
                    if (toLabel.equals(lang_from[i]))
                        fromIndex = i;
                }

                for (int i = 0; i < lang_to.length; i++) {
                    if (fromLabel.equals(lang_to[i]))
                        toIndex = i;
                }

                // setSelection fires the spinner listeners, which bring lang, lang_from_code and
                // the labels up to date.
                spinner_from.setSelection(fromIndex);
                spinner_to.setSelection(toIndex);

                // The texts are swapped as well. Setting the field fires the text watcher, which
                // refilters the history against the old translation.
                String inputText = data.getText().toString();
                data.setText(txt_meaning.getText());
                txt_meaning.setText(inputText);
            }
        });

        btn_mic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSpeechInput();
            }
        });

        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data.setText("");
            }
        });

        btn_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies whatever txt_meaning shows at the moment, including an empty string.
                android.content.ClipData clip = android.content.ClipData.newPlainText("Translation", txt_meaning.getText().toString());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(TranslateUrduActivity.this, "Copied", Toast.LENGTH_SHORT).show();
            }
        });

        btn_fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (translationObject != null) {
                    // Each press appends the current id again, so ids "a1" then "b2" give "a1b2".
                    // Pressing twice on the same result stores its id twice.
                    fav_ids = fav_ids + translationObject.getObjectId();
                    editor = sharedPrefs.edit();
                    editor.putString("fav_ids", fav_ids);
                    Log.e("fav_ids", fav_ids);
                    editor.apply();
                }
            }
        });

        btn_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the permission, the picker opens only from onRequestPermissionsResult
                // after a grant. When a rationale should be shown, requestPermission explains
                // before asking.
                if (hasStoragePermission()) {
                    try {
                        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
                        photoPickerIntent.setType("image/*");
                        startActivityForResult(photoPickerIntent, GALLERY_REQUEST);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    requestPermission();
                }
            }
        });

        // Opens the link for the same adSlot that chose the image, so the image and its target
        // match.
        ad_image = findViewById(R.id.ad_image);
        ad_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = Application.getConfigHelper().getAdLink(adSlot);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            }
        });

        // Ad slot 2 of the remote config governs this image.
        if (Application.getConfigHelper().isAdEnabled(2)) {
            // The image is shown only when ad slot 2 is enabled and the config returns a non-empty
            // URL for adSlot.
            if (!Application.getConfigHelper().getAdImage(adSlot).isEmpty()) {
                ad_image.setVisibility(View.VISIBLE);
                Picasso.get()
                        .load(Application.getConfigHelper().getAdImage(adSlot))
                        .into(ad_image);
            }
        }

        try {
            // The "text" extra replaces any "translation" extra applied earlier and sets
            // translation_type to 1.
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                if (extras.getString("text") != null) {
                    String text = extras.getString("text");
                    Log.e("text", " " + text);
                    data.setText(text);
                    translation_type = 1;
                    this.text = data.getText().toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        btn_translate_auto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hasInputText overwrites text with the untrimmed field content and rejects only
                // an exactly empty field. The target is the spinner's again, whatever a To English
                // / To Urdu press set before.
                text = data.getText().toString().trim();
                // The target is taken from the spinner, for example position 1 gives
                // lang_to_codes[1], whatever a To English / To Urdu press set before.
                lang = lang_to_codes[spinner_to.getSelectedItemPosition()];
                if (hasInputText()) {
                    // Online, any loaded interstitial is shown first, then both keyboards are
                    // hidden, fetch runs, and the history list is hidden so the result card is
                    // visible.
                    if (isConnected()) {
                        // Show ads only when internet is available
                        if (mInterstitialAd != null) {
                            mInterstitialAd.show(TranslateUrduActivity.this);
                            mInterstitialAd = null;
                        }
                        hide_both_keyboards();
                        fetch();
                        rvTranslation.setVisibility(View.GONE);
                    } else {
                        // Check if offline language model is available
                        if (offline.isOfflineReady()) {
                            // Offline translation - use the text from input
                            offline.translateWithProgress(text, lang_from_code, lang);
                        } else {
                            // Show offline download dialog
                            offline.showOfflineDownloadDialog();
                        }
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Enter Something First, Matlab hadd hi ho gaee hai", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Unlike the auto button, this one skips the connectivity check and gives no toast on
        // empty input.
        btn_translate_to_urdu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // This button sets lang only when there is input, whereas the English button sets
                // lang before the check. Either way, fetch reads lang afterwards, and it stays set
                // until the spinner or the auto button sets it again.
                if (hasInputText()) {
                    lang = "ur";
                    text = data.getText().toString();
                    fetch();
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(TranslateUrduActivity.this);
                        mInterstitialAd = null;
                    }
                }
            }
        });

        // Sets lang to "en" before the check, so an empty press still changes the target that
        // later fetch calls use.
        btn_translate_to_eng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                lang = "en";
                text = data.getText().toString();

                if (hasInputText()) {
                    fetch();
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(TranslateUrduActivity.this);
                        mInterstitialAd = null;
                    }
                }
            }
        });

        // The check's result reaches onActivityResult under ACT_CHECK_TTS_DATA, which builds mTTS.
        // If no activity answers, the exception is caught, mTTS stays null and the speaker buttons
        // do nothing.
        try {
            Intent checkIntent = new Intent();
            checkIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
            startActivityForResult(checkIntent, ACT_CHECK_TTS_DATA);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Speaks the trimmed input. QUEUE_ADD waits for any speech already playing.
        btn_vol1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                speakText(data.getText().toString().trim(), TextToSpeech.QUEUE_ADD);
            }
        });

        // Speaks the trimmed translation, queued in the same way behind any current speech.
        btn_vol2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                speakText(txt_meaning.getText().toString().trim(), TextToSpeech.QUEUE_ADD);
            }
        });

        // Watches the layout for the system keyboard; onVisibilityChanged then decides whether to
        // swap in the custom one.
        setKeyboardVisibilityListener(this);

        translationList = new ArrayList<>();
        // The device's ANDROID_ID serves as the user id for both saving and querying history.
        userId = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        mAdapter = new TranslationAdapter(this, translationList);
        // The adapter is attached only while the "translation_title" preference is on (default
        // true). The query below still fills translationList either way.
        if (sharedPref.getBoolean("translation_title", true)) {
            rvTranslation.setAdapter(mAdapter);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvTranslation.setLayoutManager(linearLayoutManager);

        // Fetches at most 50 of this user's translations, newest first.
        ParseQuery<Translation> query = ParseQuery.getQuery(Translation.class);
        query.setLimit(50);
        query.whereEqualTo("userId", userId);
        query.orderByDescending("createdAt");
        query.findInBackground(new FindCallback<Translation>() {
            @Override
            public void done(List<Translation> objects, ParseException e) {
                if (e == null) {
                    // Replaces the list's contents in place, since the adapter and the text
                    // watcher both use this same list.
                    translationList.clear();
                    translationList.addAll(objects);
                    mAdapter.notifyDataSetChanged();
                } else {
                    Log.e("message", "Error Loading Messages" + e);
                }
            }
        });

        // Refilters history on every change to the input.
        data.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {

                ArrayList<Translation> filtered = new ArrayList<>();
                for (Translation translation : translationList) {
                    Log.e("from edit", translation.getFrom() + s.toString());
                    // Case-insensitive substring match on the source text: "Hel" matches "hello
                    // world". An empty field matches every entry and restores the full list.
                    if (translation.getFrom().toLowerCase().contains(s.toString().toLowerCase())) {
                        filtered.add(translation);
                    }
                }
                // The adapter receives a new list each time, so translationList itself keeps every
                // loaded entry.
                mAdapter.setItems(filtered);
                filtered.size();

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        try {
            if (mTTS != null) {
                // stop ends any speech in progress, and shutdown releases the engine; speakText is
                // not usable after this.
                mTTS.stop();
                mTTS.shutdown();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();

    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            if (mTTS != null) {
                // Sets US English for all speech, whatever language the spoken text is in.
                int result = mTTS.setLanguage(Locale.US);
                if (result == TextToSpeech.LANG_MISSING_DATA
                        || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    // A missing or unsupported language is recorded in error only; nothing is
                    // shown to the user.
                    error = "Language is not supported";
                }
            }
        } else {
            Toast.makeText(this, "TTS initialization failed", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // An empty result array, which the platform returns when the request is
                // interrupted, is treated like a denial. On a grant the picker opens straight
                // away, without another tap on the camera button.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.e("value", "Permission Granted, Now you can use local drive .");
                    try {
                        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
                        photoPickerIntent.setType("image/*");
                        startActivityForResult(photoPickerIntent, GALLERY_REQUEST);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Log.e("value", "Permission Denied, You cannot use local drive .");
                }

                break;
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // Acts only when the system keyboard appears and the source label is exactly "Urdu" or
        // "Arabic".
        if (visible == true) {
            Log.e("state0", "" + visible);
            String sel = lang_from[spinner_from.getSelectedItemPosition()];
            if (sel.equals("Urdu") || sel.equals("Arabic")) {
                // The cursor is hidden, and the custom keyboard replaces the system one.
                data.setCursorVisible(false);
                openKeyboard();

                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(data.getWindowToken(), 0);

                Log.e("state", "" + visible);
                // The Handler is created on the UI thread here, so the delayed hide runs there.
                // One second later it hides the system keyboard again in case it came back.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        hideSoftKeyboard(data);

                        Log.e("state", "run");
                    }
                }, 1000);

            }
        }
    }
}
