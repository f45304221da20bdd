/*
 * Runs one multiple-choice question per activity instance: a background task fetches suggestions
 * for the quiz key, takes the first as the answer, shuffles them and fills four cards with meaning
 * and roman text. Tapping a card records its word and colours the cards, and the right card always
 * turns green. The check button counts the attempt and restarts this activity with the running
 * correct and total counts. Text-to-speech reads the question word once its engine is ready, a
 * banner loads on each screen, and a static interstitial is shown on about one tap in four.
 */
package com.zenmera.urdutoenglishdictionary.learn_english;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.zenmera.urdutoenglishdictionary.R;
import com.zenmera.urdutoenglishdictionary.MainActivity;
import com.zenmera.urdutoenglishdictionary.custom.WordCard;
import com.zenmera.urdutoenglishdictionary.model.Dictionary;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

import database.DictionaryBackend;

public class LearnUrduQuizActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {

    CardView card_word, card_meaning1, card_meaning2, card_meaning3, card_meaning4;
    TextView word, meaning1, meaning2, meaning3, meaning4, meaning_roman1, meaning_roman2, meaning_roman3, meaning_roman4;
    Button btn_check,btn_next;
    private ListView listView;
    private List<Dictionary> dictionaries;
    ArrayAdapter<Dictionary> adapter;
    private TextToSpeech tts;
    /**
     * Text handed to speakOut; updateViews sets it to the answer word.
     */
    private String speak;
    private LearnDictionaryDatabase sqLiteUserAssistant;
    String answerWord,answerMeaning;
    /**
     * Filled by LoadQuizTask for cards 1 to 4: the word is used only for matching, while meaning
     * and roman are what each card shows.
     */
    String choiceWord1, choiceRoman1, choiceMeaning1;
    String choiceWord2, choiceRoman2, choiceMeaning2;

    String choiceWord3, choiceRoman3, choiceMeaning3;
    String choiceWord4, choiceRoman4, choiceMeaning4;
    /**
     * Number (1 to 4) of the card tapped last; 0 means none yet, and then check() paints only the
     * correct card.
     */
    int card = 0;
    List<WordCard> suggestions = new ArrayList<>();

    private static final String TAG = "MyActivity";
    private static final String LOG_TAG = "Interstitial";
    /**
     * Word of the tapped card; it stays null until a tap, and answerWord.equals(null) is false, so
     * no tap counts as a wrong answer.
     */
    private String selected;
    //intetest ad
    private static AdView adView;
    /**
     * Static, and overwritten from a string resource in onCreate before any load is requested.
     */
    private static String AD_UNIT_ID = "";
    private static final long GAME_LENGTH_MILLISECONDS = 3000;
    /**
     * Static, so an ad loaded on one question screen survives into the next instance; it is
     * cleared when shown, dismissed or failed to show.
     */
    private static InterstitialAd interstitialAd;
    /**
     * Per instance, so a new screen can start a load only when no static ad is held.
     */
    private boolean adIsLoading;
    private AdRequest adRequest;


    /**
     * Static, and recreated in each onCreate before the quiz task reads from it.
     */
    static DictionaryBackend dbBackend;
    List<Integer> givenList = Arrays.asList(1, 2, 3, 4);
    /**
     * Key passed to getSuggestions; it stays empty unless the launching intent supplies a quiz
     * extra.
     */
    private String quiz = "";

    /**
     * Running score carried from instance to instance through intent extras.
     */
    int correct = 0;
    int total = 0;
    public static final String TEST_DEVICE_HASHED_ID = "ABCDEF012345";

    /**
     * Guards against initializing twice within this instance only; each new question screen runs
     * the SDK setup again.
     */
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);

    private void initializeMobileAdsSdk() {
        // getAndSet returns the old value, so only the first caller goes on.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }

        // Initialize the Google Mobile Ads SDK on a background thread.
        List<String> testDeviceIds = Arrays.asList(TEST_DEVICE_HASHED_ID);
        // Registers the hashed device id as a test device before initialization, so that device
        // receives test ads.
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);
        // loadAd is posted to the UI thread as soon as MobileAds.initialize returns, not from its
        // completion callback. loadAd's own guard skips the fetch while an ad is already held.
        new Thread(
                () -> {
                    // Initialize the Google Mobile Ads SDK.
                    MobileAds.initialize(this, initializationStatus -> {});

                    // Load an ad on the main thread.
                    runOnUiThread(() -> loadAd());
                })
                .start();
    }

    private void load_data() {
        // The task fills the choice fields off the main thread and writes them to the views in
        // onPostExecute; the listeners below are set right away.
        new LoadQuizTask().execute("");
        //Card clicking events
        card_meaning1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // reset restores full opacity on all four cards, so this dimming is undone in the
                // same call.
                card_meaning1.setAlpha(0.5f);
                selected = choiceWord1;
                // card and selected must be set before reset, because reset calls check(), which
                // reads both.
                card = 1;
                reset();


            }
        });
        card_meaning2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                card_meaning2.setAlpha(0.5f);
                selected = choiceWord2;
                card = 2;
                reset();


            }
        });
        card_meaning3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                card_meaning3.setAlpha(0.5f);
                selected = choiceWord3;
                card = 3;
                reset();

            }
        });
        card_meaning4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                card_meaning4.setAlpha(0.5f);
                selected = choiceWord4;
                card = 4;
                reset();
            }
        });

    }

    /**
     * Runs on every tap and again when check is pressed: it shows the check button, colours the
     * cards, restores opacity and may show an interstitial.
     */
    private void reset() {
        btn_check.setVisibility(View.VISIBLE);
        check();
        card_meaning1.setAlpha(1.0f);
        card_meaning2.setAlpha(1.0f);
        card_meaning3.setAlpha(1.0f);
        card_meaning4.setAlpha(1.0f);
        showAd();

    }

    private void showAd() {
        Random rand = new Random();
        // nextInt(4) yields 0 to 3 and only 3 shows an ad, so about one call in four tries;
        // nothing appears if no ad is loaded.
        int random = rand.nextInt(4);
        if(random == 3)
            showInterstitialAd(this);
    }

    private void speakOut() {
        try {
            // QUEUE_FLUSH drops any speech still queued; exceptions are only printed.
            tts.speak(speak, TextToSpeech.QUEUE_FLUSH, null);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * && binds tighter than ||, so each test reads (card==N && selected is the answer) ||
     * choiceWordN is the answer: the answer's card turns green whatever was tapped, and a tapped
     * wrong card turns red. Example: answer on card 3, tap card 1, and card 1 turns red, card 3
     * green, cards 2 and 4 keep their background. With card 0, selected is never read.
     */
    public void check(){
        if(card==1 && selected.equals(answerWord) || (choiceWord1.equals(answerWord))){
            card_meaning1.setBackgroundResource(CardBackgroundIds.correctBackground);

        }
        else if(card==1 && !selected.equals(answerWord)){
            card_meaning1.setBackgroundResource(CardBackgroundIds.wrongBackground);

        }
        if(card==2 && selected.equals(answerWord) || (choiceWord2.equals(answerWord))){
            card_meaning2.setBackgroundResource(CardBackgroundIds.correctBackground);

        }
        else if(card==2 && !selected.equals(answerWord)){
            card_meaning2.setBackgroundResource(CardBackgroundIds.wrongBackground);

        }
        if(card==3 && selected.equals(answerWord) || (choiceWord3.equals(answerWord))){
            card_meaning3.setBackgroundResource(CardBackgroundIds.correctBackground);

        }
        else if(card==3 && !selected.equals(answerWord)){
            card_meaning3.setBackgroundResource(CardBackgroundIds.wrongBackground);

        }
        if(card==4 && selected.equals(answerWord) || (choiceWord4.equals(answerWord))){
            card_meaning4.setBackgroundResource(CardBackgroundIds.correctBackground);
        }
        else if(card==4 && !selected.equals(answerWord)){
            card_meaning4.setBackgroundResource(CardBackgroundIds.wrongBackground);
        }
    }

    /**
     * Loads a fullscreen ad.
     */
    public void loadAd() {

        // Do not load ad if there is an unused ad or one is already loading.
        if (adIsLoading || interstitialAd != null) {
            return;
        }

        // Set before the asynchronous load so that a second call made meanwhile returns early;
        // both load callbacks clear it again.
        adIsLoading = true;
        InterstitialAd.load(
                this,
                    AD_UNIT_ID,
                new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        Log.d(TAG, "Ad was loaded.");
                        // Kept until showInterstitialAd consumes it; while it is set, loadAd skips
                        // new loads.
                        interstitialAd = ad;
                        adIsLoading = false;

                        ad.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Called when fullscreen content is dismissed.
                                        Log.d(TAG, "The ad was dismissed.");
                                        // Clearing it here, and when showing fails, lets a later
                                        // loadAd call fetch a new ad.
                                        interstitialAd = null;
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // Called when fullscreen content failed to show.
                                        Log.d(TAG, "The ad failed to show.");
                                        interstitialAd = null;
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Called when fullscreen content is shown.
                                        Log.d(TAG, "The ad was shown.");
                                    }

                                    @Override
                                    public void onAdImpression() {
                                        // Called when an impression is recorded for an ad.
                                        Log.d(TAG, "The ad recorded an impression.");
                                    }

                                    @Override
                                    public void onAdClicked() {
                                        // Called when ad is clicked.
                                        Log.d(TAG, "The ad was clicked.");
                                    }
                                });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error.
                        Log.d(TAG, loadAdError.getMessage());
                        // Resetting both fields lets a later loadAd call retry; no retry is
                        // scheduled here.
                        interstitialAd = null;
                        adIsLoading = false;
                        String error =
                                String.format(
                                        Locale.US,
                                        "domain: %s, code: %d, message: %s",
                                        loadAdError.getDomain(),
                                        loadAdError.getCode(),
                                        loadAdError.getMessage());

                    }
                });
    }

    /**
     * Shows the ad if one isn't already showing.
     */
    private void showInterstitialAd(Activity context) {
        // Shows the held ad and drops the reference at once, so an ad is shown only once this way;
        // no new load starts here, so the next ad is fetched when a later instance initializes the
        // SDK.
        if (interstitialAd != null) {
            interstitialAd.show(context);
            interstitialAd = null;
        } else {
            Log.d("AdStatus", "Interstitial ad not loaded yet.");

        }
    }

    @Override
    public void onBackPressed() {
        // Back opens MainActivity without calling super, so the press does not finish this
        // activity.
        Intent myIntent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(myIntent);
        return;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn_urdu_quiz);


        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                if (bundle.getString("quiz") != null) {
                    quiz = bundle.getString("quiz");

                }
                // A zero count is skipped, which leaves the field at its default of 0, the same
                // value.
                if (bundle.getInt("correct", 0) != 0) {
                    correct = bundle.getInt("correct");

                }
                if (bundle.getInt("total", 0) != 0) {
                    total = bundle.getInt("total");

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        card_word = findViewById(R.id.cardWord);
        word = findViewById(R.id.wordView);

        btn_check = findViewById(R.id.checkButton);

        card_meaning1 = findViewById(R.id.cardMeaning1);
        meaning1 = findViewById(R.id.meaning1);
        meaning_roman1 = findViewById(R.id.meaningRoman1);

        card_meaning2 = findViewById(R.id.cardMeaning2);
        meaning2 = findViewById(R.id.meaning2);
        meaning_roman2 = findViewById(R.id.meaningRoman2);

        card_meaning3 = findViewById(R.id.cardMeaning3);
        meaning3 = findViewById(R.id.meaning3);
        meaning_roman3 = findViewById(R.id.meaningRoman3);

        card_meaning4 = findViewById(R.id.cardMeaning4);
        meaning4 = findViewById(R.id.meaning4);
        meaning_roman4 = findViewById(R.id.meaningRoman4);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Quiz MCQs");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(myIntent);
            }
        });


        // onInit below receives the engine's status once it is ready.
        tts = new TextToSpeech(this, this);

        //ads code
        AD_UNIT_ID = getString(R.string.ad_unit_id);


        // Called after AD_UNIT_ID is set, because the posted loadAd reads it.
        initializeMobileAdsSdk();

        AdView bannerView = findViewById(R.id.ad_view);
        // The banner uses its own request; loadAd builds a separate one for the interstitial.
        adRequest = new AdRequest.Builder().build();
        bannerView.loadAd(adRequest);


        // The backend must exist before load_data, because the task's background step calls it.
        dbBackend = new DictionaryBackend(getApplicationContext());
        load_data();

        btn_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // reset() colours the cards again and may show an interstitial before the next
                // screen opens.
                reset();
                total++;
                // Example: extras correct 2 and total 3, plus a right pick, send 3 and 4 in the
                // next intent; with no tap, selected is null and only total rises.
                if (answerWord.equals(selected)) correct++;
                // Each question is a fresh instance of this activity, and this one finishes. Only
                // correct and total are passed on; the quiz extra is not forwarded.
                Intent myIntent = new Intent(LearnUrduQuizActivity.this, LearnUrduQuizActivity.class);
                myIntent.putExtra("correct", correct);
                myIntent.putExtra("total", total);
                startActivity(myIntent);
                finish();
            }
        });
    }


    @Override
    public void onDestroy() {
        // Don't forget to shutdown tts!
        if (tts != null) {
            // Stops any speech in progress before the engine is released.
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onInit(int status) {

        if (status == TextToSpeech.SUCCESS) {
            // The question word is spoken in US English once the engine reports success.
            int result = tts.setLanguage(Locale.US);
            // Missing data or an unsupported language skips speaking; otherwise the current speak
            // value is read at once.
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", " Language not supported");
            } else {
                speakOut();
            }

        } else {
            Log.e("TTS", "Initilization Failed!");
        }

    }


    /**
     * Loads one question: doInBackground queries the backend off the main thread, and
     * onPostExecute writes the results into the views; the string argument and result carry no
     * data.
     */
    private class LoadQuizTask extends AsyncTask<String, String, String> {
        /**
         * Shown in onPreExecute and dismissed in updateViews.
         */
        ProgressDialog progressDialog;
        private String result = "";


        @Override
        protected void onPreExecute() {
            //this codes runs on main thread
            progressDialog = ProgressDialog.show(LearnUrduQuizActivity.this, "MCQ Quiz", "Loading!...");
        }


        @Override
        protected String doInBackground(String... params) {
            //do not make UI updates, otherwise the app will crash

            //loading words
                suggestions=dbBackend.getSuggestions(quiz);
            // Before shuffling, the first suggestion is the answer: its word is displayed and
            // matched, and its meaning id leads to answerMeaning. getSuggestions must return at
            // least four cards, since indexes 0 to 3 are read below.
            answerWord = suggestions.get(0).getWord();
              int answer_index = suggestions.get(0).getMeaningId();
            answerMeaning = dbBackend.getEntryById(answer_index).getMeaning();

            // Shuffling after the answer is read randomizes which card position each suggestion
            // takes.
            Collections.shuffle(suggestions);

            // Each card's text comes from the entry looked up by its meaning id, not from the
            // WordCard itself.
            choiceMeaning1=dbBackend.getEntryById(suggestions.get(0).getMeaningId()).getMeaning();
            choiceMeaning2=dbBackend.getEntryById(suggestions.get(1).getMeaningId()).getMeaning();
            choiceMeaning3=dbBackend.getEntryById(suggestions.get(2).getMeaningId()).getMeaning();
            choiceMeaning4=dbBackend.getEntryById(suggestions.get(3).getMeaningId()).getMeaning();

            // check() compares choiceWordN with answerWord, so the entry's word for the answer's
            // meaning id must equal the WordCard's word for the right card to be found.
            choiceWord1=dbBackend.getEntryById(suggestions.get(0).getMeaningId()).getWord();
            choiceWord2=dbBackend.getEntryById(suggestions.get(1).getMeaningId()).getWord();
            choiceWord3=dbBackend.getEntryById(suggestions.get(2).getMeaningId()).getWord();
            choiceWord4=dbBackend.getEntryById(suggestions.get(3).getMeaningId()).getWord();

            choiceRoman1=dbBackend.getEntryById(suggestions.get(0).getMeaningId()).getRoman();
            choiceRoman2=dbBackend.getEntryById(suggestions.get(1).getMeaningId()).getRoman();
            choiceRoman3=dbBackend.getEntryById(suggestions.get(2).getMeaningId()).getRoman();
            choiceRoman4=dbBackend.getEntryById(suggestions.get(3).getMeaningId()).getRoman();





            return result;
        }


        @Override
        protected void onProgressUpdate(String... values) {
            //this codes runs on main thread
        }

        @Override
        protected void onPostExecute(String result) {
            //this codes runs on main thread
            updateViews(result);
        }

        /**
         * Dismisses the dialog only if it is still showing, then fills the question and the four
         * cards.
         */
        protected void updateViews(String result) {
            //this codes runs on main thread
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            word.setText(answerWord);
            // speak is read only when onInit calls speakOut.
            speak = answerWord;
            meaning1.setText(choiceMeaning1);
            meaning2.setText(choiceMeaning2);
            meaning3.setText(choiceMeaning3);
            meaning4.setText(choiceMeaning4);

            meaning_roman1.setText(choiceRoman1);
            meaning_roman2.setText(choiceRoman2);
            meaning_roman3.setText(choiceRoman3);
            meaning_roman4.setText(choiceRoman4);
        }
    }
}
