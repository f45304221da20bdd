/*
 * Entry screen of the English-learning section. It offers three cards, each of which opens
 * LearnSubCategoryActivity with a "category" extra of "vocabulary", "Phrases" or "Conversations";
 * these values are passed exactly as written, including their case. It also loads a banner ad and,
 * through the same once-per-instance SDK setup used by LearnDetailActivity, preloads an
 * interstitial ad into a static field. onCreate stores this activity in a static context field and
 * picks a random number.
 */
package com.zenmera.urdutoenglishdictionary.learn_english;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.zenmera.urdutoenglishdictionary.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.Arrays;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

public class LearnEnglishinUrduMainActivity extends AppCompatActivity {
    /**
     * These ImageView fields are never assigned in this class; the screen's click handling goes
     * through the CardView fields.
     */
    private ImageView vocabulary, phrases, conversation, ad_image;
    String packageName;
    int number=0;
    /**
     * Static, so it keeps a reference to the most recently created instance after that instance
     * finishes.
     */
    static Context context;
    CardView card_vocabulary, card_phrases, card_conversation;

    private static final String TAG = "MyActivity";
    // Interstitial ad unit ID, read from resources in onCreate.
    private static String AD_UNIT_ID = "";
    // Member variables.
    private static AdView adView;
    /**
     * Static, so a loaded ad is shared by every instance of this class.
     */
    private static InterstitialAd interstitialAd;
    private boolean adIsLoading;
    private AdRequest adRequest;

    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);
    /**
     * Runs its body once for each activity instance. loadAd is posted to the UI thread right after
     * MobileAds.initialize returns, without waiting for initialization to complete.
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
    private static final long GAME_LENGTH_MILLISECONDS = 3000;
    /**
     * Skips the request while one is in flight or an unused ad is held. A failed load resets
     * adIsLoading so a later call can retry.
     */
    public  void  loadAd(){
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
  // Unlike the dismissal handler in LearnDetailActivity, this one clears the ad without requesting
  // another.
  public void onAdDismissedFullScreenContent() {
      Log.d(TAG, "The ad was dismissed.");
      interstitialAd = null;
  }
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

        setContentView(R.layout.activity_learneng_in_urdu);
        context=this;
        // nextInt(5) yields a value from 0 to 4 inclusive.
        number =(new Random()).nextInt(5);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.learn_english_title));
        toolbar.setNavigationOnClickListener(v -> {
            finish();
        });

        packageName = getApplicationContext().getPackageName();
        // Set before initializeMobileAdsSdk, whose posted loadAd call reads this static ID.
        AD_UNIT_ID = getString(R.string.ad_unit_id);

        // Initialize the Mobile Ads SDK with a "SDK in Test Mode" ad configuration.
        initializeMobileAdsSdk();

        //load Ads
        AdView bannerView = findViewById(R.id.ad_view);
        bannerView.loadAd(new AdRequest.Builder().build());
        card_vocabulary= findViewById(R.id.cardVocabulary);
        card_phrases = findViewById(R.id.cardPhrases);
        card_conversation=findViewById(R.id.cardConversation);
        card_vocabulary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent is built with the application context; the category string is the
                // only data passed to the next screen.
                Intent myIntent = new Intent(LearnEnglishinUrduMainActivity.this.getApplicationContext(),
                        LearnSubCategoryActivity.class);
                myIntent.putExtra("category", "vocabulary");
                startActivity(myIntent);
            }
        });
        card_phrases.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(LearnEnglishinUrduMainActivity.this.getApplicationContext(),
                        LearnSubCategoryActivity.class);
                myIntent.putExtra("category", "Phrases");
                startActivity(myIntent);
            }
        });

        card_conversation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(LearnEnglishinUrduMainActivity.this.getApplicationContext(),
                        LearnSubCategoryActivity.class);
                myIntent.putExtra("category", "Conversations");
                startActivity(myIntent);
            }
        });

    }
    @Override
    protected void onResume() {
        super.onResume();
    }



}
