/*
 * Lists the words of one learning subcategory, named by the "sub_cat" intent extra, and speaks a
 * tapped word aloud in US English through TextToSpeech. onCreate reads the extra, titles the
 * toolbar, starts TextToSpeech, sets the ad unit ID, starts the ads SDK, loads a banner, then
 * queries the local word database and binds the results to a ListView. Item taps may first show a
 * preloaded interstitial ad when the app config allows it, and dismissing that ad triggers loading
 * the next one. The interstitial is held in a static field, so instances of this activity share
 * it. onDestroy shuts down speech and closes the database.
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
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zenmera.urdutoenglishdictionary.Application;
import com.zenmera.urdutoenglishdictionary.R;
import com.zenmera.urdutoenglishdictionary.model.Dictionary;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public class LearnDetailActivity extends AppCompatActivity implements  TextToSpeech.OnInitListener{
    private ListView listView;
    private TextToSpeech tts;
    private String speak;
    ArrayAdapter<Dictionary> adapter;
    private List<Dictionary> dictionaries;
    private LearnDictionaryDatabase sqLiteUserAssistant;
    private String sub_cat="";
    private static final String TAG = "MyActivity";
    // Interstitial ad unit ID, read from resources in onCreate.
    private static String AD_UNIT_ID = "";
    // Member variables.
    private static AdView adView;
    /**
     * Static, so a loaded ad survives this activity instance and is seen by any later instance of
     * this class.
     */
    private static InterstitialAd interstitialAd;
    /**
     * Stays true from a load request until its callback, which stops loadAd from starting a second
     * overlapping request.
     */
    private boolean adIsLoading;
    private AdRequest adRequest;

    /**
     * Instance field, so the guard below runs the SDK setup once for each activity instance, not
     * once for the whole process.
     */
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);
    /**
     * Sets the test device list, then calls MobileAds.initialize off the main thread. loadAd is
     * posted to the UI thread right after initialize returns; its completion listener is empty and
     * is not waited for.
     */
    private void initializeMobileAdsSdk() {
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }

        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList(TEST_DEVICE_HASHED_ID))
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        // Initialize the Google Mobile Ads SDK on a background thread.
        new Thread(
                () -> {
                    MobileAds.initialize(this, initializationStatus -> {});
                    runOnUiThread(() -> loadAd());
                })
                .start();
    }
    public static final String TEST_DEVICE_HASHED_ID = "ABCDEF012345";
    private static final String LOG_TAG = "Interstitial";
    private static final long GAME_LENGTH_MILLISECONDS = 3000;
    /**
     * Clears the reference right after showing, so the same ad is never shown twice. The next ad
     * is requested from the dismissal callback inside loadAd.
     */
    private void showInterstitialAd(Activity activity) {

        if (interstitialAd != null) {
            interstitialAd.show(activity);
            interstitialAd = null;
        } else {
            Log.d("AdStatus", "Interstitial ad not loaded yet.");
        }
    }
    /**
     * QUEUE_FLUSH drops any speech still pending, so rapid taps speak only the latest word. onInit
     * also calls this once the engine is ready.
     */
    private void speakOut( ) {
        try {
            tts.speak(speak, TextToSpeech.QUEUE_FLUSH, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads one interstitial ad at a time. A failed load clears adIsLoading so that a later call
     * can retry.
     */
    public void  loadAd(){
        // Do not load ad if there is an unused ad or one is already loading.
        if (adIsLoading || interstitialAd != null) {
            return;
        }

        adIsLoading = true;

        InterstitialAd.load(this,
                AD_UNIT_ID,
                new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d(TAG, loadAdError.getMessage());
                        interstitialAd = null;
                        adIsLoading = false;
                        String error =
                                String.format(
                                        Locale.US,
                                        "domain: %s, code: %d, message: %s",
                                        loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage());

                    }
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        Log.d(TAG, "Ad was loaded.");
                        interstitialAd = ad;
                        adIsLoading = false;

                        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                                             public void  onAdShowedFullScreenContent() {
                                                 Log.d(TAG, "The ad was shown.");
                                             }
                                             public void onAdImpression() {
                                                 // Called when an impression is recorded for an ad.
                                                 Log.d(TAG, "The ad recorded an impression.");
                                             }
                                             // After a dismissal, loading starts again right away,
                                             // so an ad is usually ready for the next tap.
                                             public void onAdDismissedFullScreenContent() {
                                                 Log.d(TAG, "The ad was dismissed.");
                                                 interstitialAd = null;
                                                 loadAd();
                                             }
                                             // A failed show clears the ad without reloading; a
                                             // new load happens only on a later loadAd call.
                                             public void onAdFailedToShowFullScreenContent(AdError adError) {
                                                 // Called when the ad fails to show.
                                                 Log.d(TAG, "The ad failed to show.");
                                                 interstitialAd = null;
                                             }
                                             public void onAdClicked() {
                                                 // Called when a click is recorded for an ad.
                                                 Log.d(TAG, "The ad was clicked.");
                                             }
                                         });
                    }
                });



    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_learn_detail);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // When the extras lack the key, Bundle.getString returns null, and that null is used
            // for the title and the query. When there are no extras at all, sub_cat stays "".
            sub_cat = extras.getString("sub_cat");
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(sub_cat);
        toolbar.setNavigationOnClickListener(v -> {
            finish();
        });
        // The engine starts asynchronously; onInit is called on this activity when it is ready.
        tts = new TextToSpeech(this, LearnDetailActivity.this);
        AD_UNIT_ID = getString(R.string.ad_unit_id);

        // Initialize the Mobile Ads SDK with a "SDK in Test Mode" ad configuration.
        initializeMobileAdsSdk();

        //load Ads
        AdView bannerView = findViewById(R.id.ad_view);
        adRequest = new AdRequest.Builder().build();
        bannerView.loadAd(adRequest);


        listView= findViewById(R.id.listView);
        sqLiteUserAssistant = new LearnDictionaryDatabase(this);
        sqLiteUserAssistant.openDatabase();

        dictionaries = sqLiteUserAssistant.getWordsBySubCategory(sub_cat);
        // ArrayAdapter fills each row's TextView from the Dictionary object's toString.
        adapter= new ArrayAdapter<>(getApplicationContext(), R.layout.learn_list_item, dictionaries);

        //show data in a ListView
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The ad, if one is loaded, is shown before the word is spoken. With no ad loaded,
                // only a log line is written and speech goes ahead.
                if(Application.getConfigHelper().shouldShowInterstitial())
                    showInterstitialAd(LearnDetailActivity.this);
                // The item is read back from the adapter at the tapped position and cast to
                // Dictionary.
                Dictionary dictionary =(Dictionary)parent.getAdapter().getItem(position);
                speak = dictionary.getWord();
                speakOut( );

            }
        });

    }
    @Override
    public void onDestroy() {
        // Speech is stopped before shutdown so no utterance outlives the activity; the database
        // opened in onCreate is closed afterwards.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        sqLiteUserAssistant.close();
        super.onDestroy();
    }
    @Override
    public void onInit(int status) {

        if (status == TextToSpeech.SUCCESS) {

            // setLanguage reports missing or unsupported data through its return value; in that
            // case the result is only logged, and later taps still call speak.
            int result = tts.setLanguage(Locale.US);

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
}
