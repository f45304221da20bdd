/*
 * Runs the dictionary's main screen, which holds a search bar, a three-way language switch, an
 * on-screen keyboard for the second language, a pager of result cards and banner and interstitial
 * ads. onCreate binds the layout's views into mostly static fields and starts LoadDictionaryTask,
 * which builds the DictionaryBackend off the UI thread; until it finishes, the text watcher and
 * SearchFocus skip every lookup. Typing fills the suggestion list from searchSuggestions, and the
 * two cards methods fetch entries, put a MeaningTabsFragment into frame_tabs and show the entries
 * in the pager. Those paths share static state (lang, mData, transaction and the views), and most
 * user actions just switch the visibility of the home content, search mode and results layouts.
 */
package com.zenmera.urdutoenglishdictionary;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.AsyncTask;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.navigation.NavigationView;
import com.mancj.materialsearchbar.MaterialSearchBar;
import com.mancj.materialsearchbar.adapter.SuggestionsAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import lib.kingja.switchbutton.SwitchMultiButton;

import app.cards.CardScaleListener;
import app.cards.WordCardAdapter;
import app.cards.WordListAdapter;

import database.DictionaryBackend;

public class DictionaryActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, MaterialSearchBar.OnSearchActionListener {
    /**
     * Log tag used by showInterstitial and by the interstitial load and full-screen callbacks in
     * loadAd.
     */
    private static final String TAG = "MyActivity";
    /**
     * Home-screen cards; of these, only card_dictionary gets a click listener in onCreate, and it
     * enters search mode.
     */
    CardView card_dictionary, card_translation, card_quick, card_settings, card_rate, card_share;
    /**
     * Suggestion adapter for the search bar; a new one is built and installed each time a fresh
     * suggestion list is loaded.
     */
    com.zenmera.urdutoenglishdictionary.custom.WordCardAdapter customSuggestionsAdapter;
    /**
     * Static so the static cards overload can query it; it stays null until LoadDictionaryTask's
     * background step builds it, and the typing and focus paths do nothing while it is null.
     */
    static DictionaryBackend dbBackend;
    /**
     * Shared fragment transaction: SearchFocus and cards(String) begin it, and the static cards
     * commits whichever was begun last, so each static call needs a new begin before it.
     */
    private static FragmentTransaction transaction;
    /**
     * mViewPager shows the result cards; mViewPagerNearBy is only hidden, in SearchFocus.
     */
    private static ViewPager mViewPager, mViewPagerNearBy;
    /**
     * The result adapter and the card transformers below are rebuilt on every lookup and are never
     * reused across queries.
     */
    private static WordCardAdapter mCardAdapter;
    private static WordListAdapter mCardAdapterNearBy;
    private static CardScaleListener mCardShadowTransformer, mCardShadowTransformerNearBy;
    /**
     * Set to this activity in onCreate so the static cards overload can build a WordCardAdapter.
     */
    static Context context;
    /**
     * Entries from the latest lookup; button code 4 in the search bar handler checks it for null
     * to decide whether to return to the result pager.
     */
    static List<com.zenmera.urdutoenglishdictionary.custom.WordEntry> mData;

    /**
     * Static views, so static methods such as ShowAd and cards can change their visibility without
     * an activity reference.
     */
    public static CardView card_meaning;
    private static ScrollView content;
    public static TextView meaning_word;
    public static TextView meaning_roman_urdu;
    public static ImageView meaning_volum;
    private static View line;
    private static AdView adView;
    private static FrameLayout frame_tabs, frame_ad;
    /**
     * Holds at most one loaded interstitial: setInterstitialAd stores it on load and clears it
     * after it is dismissed or fails to show, and loadAd skips a request while it is set.
     */
    private static InterstitialAd interstitialAd;

    /**
     * Static so the static cards overload can close the search while it switches to the results
     * layout.
     */
    static MaterialSearchBar searchBar;

    /**
     * Looks up the entries for an id and meaning in the current lang and shows them. It sets the
     * fragment's id, lang and mean arguments, commits the shared transaction, switches to the
     * results layout (pager and ad visible, tabs frame, keyboard and search hidden), then builds a
     * fresh adapter and transformer for the pager. Every exception is printed and swallowed, so a
     * failure can leave the layout switched over but the pager still holding its earlier adapter.
     */
    public static void cards(int id, String mean) {
        try {
            Fragment fragment = new MeaningTabsFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("id", id);
            bundle.putInt("lang", lang);
            bundle.putString("mean", mean);
            fragment.setArguments(bundle);
            // Commits the transaction begun earlier by SearchFocus or cards(String); this method
            // never begins one itself.
            transaction.replace(R.id.frame_tabs, fragment);
            transaction.commit();
            mViewPager.setVisibility(View.VISIBLE);
            content.setVisibility(View.GONE);
            line.setVisibility(View.VISIBLE);
            frame_tabs.setVisibility(View.GONE);
            frame_ad.setVisibility(View.VISIBLE);
            mKeyboardView.setVisibility(View.GONE);
            adView.setVisibility(View.VISIBLE);
            searchBar.closeSearch();
            // The query runs only after the views have been switched, so a failed lookup still
            // leaves the results layout on screen.
            mData = dbBackend.findByIdAndMeaning(id, mean, lang);
            mCardAdapter = new WordCardAdapter(mData, context, true);
            mCardShadowTransformer = new CardScaleListener(mViewPager, mCardAdapter);
            mViewPager.setAdapter(mCardAdapter);
            mViewPager.setPageTransformer(false, mCardShadowTransformer);
            // Keeps up to three pages on each side of the current card alive as the user swipes.
            mViewPager.setOffscreenPageLimit(3);
            mCardShadowTransformer.setExpanded(true);
            searchBar.closeSearch();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    String handler_text = "";

    /**
     * Looks up a typed or passed-in word. It removes every "?" and encodes the rest with encode
     * before calling findByWord, regardless of lang. An empty result only shows a toast and leaves
     * the layout as it is. Otherwise it begins its own transaction, sets the id of the first match
     * and the current lang as fragment arguments, and shows all matches in the pager. A null word
     * throws inside the try, and the exception is printed.
     */
    public void cards(String word) {
        try {
            // For example "wh?o?" becomes "who" before encoding.
            word = word.replace("?", "");
            mData = dbBackend.findByWord(encode(word));
            if (mData.size() == 0) {
                Toast.makeText(this, "Word not found ", Toast.LENGTH_SHORT).show();
            } else {
                // Begin the transaction

                transaction = getSupportFragmentManager().beginTransaction();
                Fragment fragment = new MeaningTabsFragment();
                Bundle bundle = new Bundle();
                // Only the first match's id goes to the fragment, and no "word" argument is set
                // here, unlike the static overload.
                bundle.putInt("id", mData.get(0).getId());
                bundle.putInt("lang", lang);

                fragment.setArguments(bundle);
                transaction.replace(R.id.frame_tabs, fragment);
                transaction.commit();
                mViewPager.setVisibility(View.VISIBLE);
                content.setVisibility(View.GONE);
                // Unlike the static overload, this shows the language switch and leaves the custom
                // keyboard and banner view as they were.
                mSwitchMultiButton.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
                frame_tabs.setVisibility(View.GONE);
                frame_ad.setVisibility(View.VISIBLE);

                searchBar.closeSearch();
                mCardAdapter = new WordCardAdapter(mData, context, true);
                mCardShadowTransformer = new CardScaleListener(mViewPager, mCardAdapter);
                mViewPager.setAdapter(mCardAdapter);
                mViewPager.setPageTransformer(false, mCardShadowTransformer);
                mViewPager.setOffscreenPageLimit(3);
                mCardShadowTransformer.setExpanded(true);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Request code that onActivityResult matches to recognize the speech recognizer's reply.
     */
    private final int REQ_CODE_SPEECH_INPUT = 100;

    boolean appended = false;
    String history_ids = "";

    String word = "";

    /**
     * Most recent list from searchSuggestions, replaced on each query and handed to a new adapter.
     */
    List<com.zenmera.urdutoenglishdictionary.custom.WordCard> suggestions = new ArrayList<>();
    List<com.zenmera.urdutoenglishdictionary.custom.WordCard> suggestions_history = new ArrayList<>();

    /** A boolean to track whether the ad is loading, so that multiple ad requests are not sent. */
    private boolean adIsLoading;

    /**
     * Filled from string resources at the start of onCreate; loadAd passes it to
     * InterstitialAd.load.
     */
    private static String AD_UNIT_ID = "";
    private static final long GAME_LENGTH_MILLISECONDS = 3000;

    /**
     * Registered as a test device ID with the Mobile Ads request configuration before the SDK is
     * initialized.
     */
    public static final String TEST_DEVICE_HASHED_ID = "ABCDEF012345";

    /**
     * Indicates whether the Google Mobile Ads SDK has been initialized.
     */
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);

    /**
     * Initializes the Google Mobile Ads SDK so it can start loading ads.
     */
    private void initializeMobileAdsSdk() {
        // getAndSet returns the previous value, so only the first call gets past this check, even
        // if calls race on several threads.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }

        // Set the test devices.
        MobileAds.setRequestConfiguration(
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList(TEST_DEVICE_HASHED_ID))
                        .build());

        // Initialize the Google Mobile Ads SDK on a background thread.
        new Thread(
                () -> {
                    // The SDK is initialized on the worker thread, and loadAd is then posted to
                    // the UI thread because it touches activity fields and shows toasts.
                    MobileAds.initialize(this, initializationStatus -> {});
                    runOnUiThread(() -> loadAd());
                })
                .start();
    }

    /**
     * True while search mode is active: SearchFocus sets it and SearchDisable clears it.
     * onBackPressed and LoadDictionaryTask.showSuggestions read it.
     */
    private boolean clicked = false;

    /**
     * Accessor the inner task uses to read clicked.
     */
    static boolean isClicked(DictionaryActivity d) {
        return d.clicked;
    }

    /**
     * Current search language, set from the switch: position 0 gives 1, position 1 gives 2 and
     * position 2 gives 3. Only lang 1 queries are encoded before searchSuggestions, and lang 2
     * shows the custom keyboard.
     */
    static int lang = 1;
    public static SwitchMultiButton mSwitchMultiButton;
    static Keyboard mKeyboard;
    static KeyboardView mKeyboardView;
    private DrawerLayout drawer;
    /**
     * Accessor through which the search bar handlers open the navigation drawer.
     */
    static DrawerLayout getDrawer(DictionaryActivity d) {
        return d.drawer;
    }

    public static void HideAd() {
    }

    /**
     * Shows the results layout (pager, ad and language switch) without running a lookup or
     * changing mData.
     */
    public static void ShowAd() {
        frame_tabs.setVisibility(View.GONE);
        card_meaning.setVisibility(View.GONE);
        frame_ad.setVisibility(View.VISIBLE);
        mViewPager.setVisibility(View.VISIBLE);
        mSwitchMultiButton.setVisibility(View.VISIBLE);
    }

    /**
     * Leaves search mode for the home content and clears clicked, so that the next back press
     * leaves the activity. It does not close the search bar or hide either keyboard.
     */
    public void SearchDisable() {
        clicked = false;
        mViewPager.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
        line.setVisibility(View.GONE);
        frame_tabs.setVisibility(View.GONE);
        frame_ad.setVisibility(View.GONE);
        card_meaning.setVisibility(View.GONE);
        mSwitchMultiButton.setVisibility(View.VISIBLE);
    }

    private List<String> lastSearches;
    /**
     * Enters search mode: it sets clicked, begins the transaction that a later static cards call
     * commits, hides every other panel and shows the custom keyboard when lang is 2. When the
     * backend exists and the bar is empty, it loads suggestions for the empty query and opens the
     * search, passing urduKeyboard on. With no backend, nothing opens here;
     * LoadDictionaryTask.showSuggestions repeats this step once the backend is ready if clicked is
     * still true.
     */
    public void SearchFocus(boolean urduKeyboard) {

        clicked = true;
        transaction = getSupportFragmentManager().beginTransaction();
        mViewPager.setVisibility(View.GONE);
        content.setVisibility(View.GONE);
        mViewPagerNearBy.setVisibility(View.GONE);
        frame_tabs.setVisibility(View.GONE);
        frame_ad.setVisibility(View.GONE);
        mSwitchMultiButton.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        card_meaning.setVisibility(View.GONE);
        if (lang==2) {
            mKeyboardView.setVisibility(View.VISIBLE);
        }
        if (dbBackend == null) {

        } else {
            if (searchBar.getText().equals("") || searchBar.getText() == null)
            {

                suggestions = dbBackend.searchSuggestions("",lang);
                // A first suggestion with word id 0 is treated as having no real suggestions: the
                // search opens without installing a new adapter, so the bar keeps its previous
                // one.
                if (suggestions.size() > 0 && suggestions.get(0).getWordId() == 0) {
                    searchBar.openSearch(urduKeyboard);
                } else {
                    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    customSuggestionsAdapter = new com.zenmera.urdutoenglishdictionary.custom.WordCardAdapter(getApplicationContext(), inflater);
                    customSuggestionsAdapter.setSuggestions(suggestions);
                    searchBar.setCustomSuggestionAdapter(customSuggestionsAdapter);
                    searchBar.openSearch(urduKeyboard);
                }


            }


        }



    }


    /**
     * Builds the DictionaryBackend on a background thread; onCreate starts it once. onPostExecute
     * then runs on the UI thread, catches up any search opened before the backend existed and
     * looks up a "word" extra if the activity was started with one.
     */
    class LoadDictionaryTask extends AsyncTask<Void, Void, String> {
        /**
         * Simple name of the task class, used as the prefix of its log tags.
         */
        String tag = getClass().getSimpleName();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.e( tag + " PreExceute", "On pre Exceute......");
        }

        /**
         * Runs on the AsyncTask worker thread; all the work is in loadDatabase.
         */
        protected String doInBackground(Void... params) {

            return loadDatabase(params);

        }

        protected String loadDatabase(Void... params) {
            Log.d(tag + " DoINBackGround", "On doInBackground...");
            // Constructed with the activity as its context and stored in the static field; the
            // returned empty string carries no data and is only passed on to showSuggestions.
            dbBackend = new DictionaryBackend(DictionaryActivity.this);
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs first so that a search opened while loading gets its suggestions before any
            // "word" extra is looked up.
            showSuggestions(result);
            try {
                Bundle bundle = getIntent().getExtras();
                // When opened with a "word" extra, the activity looks that word up once the
                // backend exists.
                if (bundle != null && bundle.getString("word")!=null) {
                    cards(bundle.getString("word"));
                }
            }
            catch (Exception e) {e.printStackTrace();}




        }

        /**
         * Same as the empty-bar branch of SearchFocus, but only while clicked is true, and it
         * always opens the search with false for urduKeyboard.
         */
        protected void showSuggestions(String result) {
            super.onPostExecute(result);
            if (isClicked(DictionaryActivity.this))
            {
                if (searchBar.getText().equals("") || searchBar.getText() == null)
                {

                    suggestions = dbBackend.searchSuggestions("", lang);
                    if (suggestions.size() > 0 && suggestions.get(0).getWordId() == 0) {
                        searchBar.openSearch(false);
                    } else {
                        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        customSuggestionsAdapter = new com.zenmera.urdutoenglishdictionary.custom.WordCardAdapter(getApplicationContext(), inflater);
                        customSuggestionsAdapter.setSuggestions(suggestions);
                        searchBar.setCustomSuggestionAdapter(customSuggestionsAdapter);
                        searchBar.openSearch(false);
                    }


                }

            }

        }



    }



    /**
     * Shifts every char code down by 15, e.g. "a" (97) becomes "R" (82). Codes below 15 become 15
     * minus the code because of Math.abs, and every result is taken modulo 256. Queries go through
     * this before findByWord, and before searchSuggestions for lang 1.
     */
    static String encode(String enc) {
        // Chars are appended one at a time, and codes of 271 and up wrap: 1575 gives 1560 % 256 =
        // 24, which decode turns into 39, so such text does not round-trip.
        String encryptedNum = "";
        int num = 15;
        for (int i = 0; i < enc.length(); i++) {
            encryptedNum = encryptedNum + (char) (Math.abs((int) enc.charAt(i) - num) % 256);
        }
        return encryptedNum;

    }

    /**
     * Shifts every char code up by 15 modulo 256, e.g. "R" (82) back to "a" (97). It undoes
     * encode for codes 15 to 255.
     */
    static String decode(String ded) {
        // A char code plus 15 is never negative, so Math.abs changes nothing here; codes from 241
        // to 255 wrap to 0 to 14, e.g. 250 gives 265 % 256 = 9.
        String decryptedNum = "";
        int num2 = 15;
        for (int i = 0; i < ded.length(); i++) {
            decryptedNum = decryptedNum + (char) (Math.abs((int) ded.charAt(i) + num2) % 256);
        }
        return decryptedNum;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reads the ad unit id, loads the banner and starts LoadDictionaryTask, then binds the
        // views and listeners. The task's onPostExecute is posted to the main thread, so it cannot
        // run before onCreate returns and every field below is assigned.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AD_UNIT_ID = getString(R.string.ad_unit_id);

        adView = findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        new DictionaryActivity.LoadDictionaryTask().execute();
        // Assigned before any UI-thread code can call the static cards overload that reads it.
        context = this;

        mViewPager = findViewById(R.id.view_pager);
        content = findViewById(R.id.content);
        mViewPagerNearBy = findViewById(R.id.view_pager_near_by);
        frame_tabs = findViewById(R.id.frame_tabs);
        frame_ad = findViewById(R.id.frame_ad);
        line = findViewById(R.id.line);
        mSwitchMultiButton = findViewById(R.id.switch_multi_button);

        drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        // Drawer item selections go to onNavigationItemSelected, which only closes the drawer.
        navigationView.setNavigationItemSelectedListener(this);

        searchBar = findViewById(R.id.search_bar);
        searchBar.setOnSearchActionListener(this);
        searchBar.inflateMenu(R.menu.search_menu);
        searchBar.setHint("Search...");
        // Speech mode makes the bar report BUTTON_SPEECH, which the button handler below sends to
        // askSpeechInput.
        searchBar.setSpeechMode(true);


        card_dictionary = findViewById(R.id.card_dictionary);
        card_translation = findViewById(R.id.card_translation);
        card_quick = findViewById(R.id.card_quick);
        card_settings = findViewById(R.id.card_settings);
        card_rate = findViewById(R.id.card_rate);
        card_share = findViewById(R.id.card_share);

        card_meaning = findViewById(R.id.card_meaning);
        meaning_word = findViewById(R.id.meaning_word);
        meaning_roman_urdu = findViewById(R.id.meaning_roman_urdu);
        meaning_volum = findViewById(R.id.meaning_volum);

        // The dictionary card enters search mode without the custom keyboard.
        card_dictionary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SearchFocus(false);
            }
        });
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        customSuggestionsAdapter = new com.zenmera.urdutoenglishdictionary.custom.WordCardAdapter(getApplicationContext(), inflater);
        Log.d("LOG_TAG", getClass().getSimpleName() + ": text " + searchBar.getText());
        List<String> suggest = new ArrayList<>();
        searchBar.setCardViewElevation(10);
        // Refreshes suggestions on each text change. With a backend and non-empty text, it queries
        // searchSuggestions (encoded only for lang 1), installs a new adapter and opens the list
        // only when the bar holds one character. Typing "ab" opens the list on "a" and only
        // refreshes it on "b"; clearing the bar changes nothing.
        searchBar.addTextChangeListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("onTextChanged",getClass().getSimpleName() + " On " + searchBar.getText() );
                if (dbBackend == null) {

                } else {

                    if (s.toString().isEmpty()) {

                    } else {


                        // Only lang 1 queries are encoded. Other languages are
                        // matched as typed.
                        if (lang == 1) {
                            suggestions = dbBackend.searchSuggestions(encode(s.toString()),lang);

                        } else {
                            suggestions = dbBackend.searchSuggestions((s.toString()),lang);

                        }


                        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        customSuggestionsAdapter = new com.zenmera.urdutoenglishdictionary.custom.WordCardAdapter(getApplicationContext(), inflater);
                        customSuggestionsAdapter.setSuggestions(suggestions);
                        searchBar.setCustomSuggestionAdapter(customSuggestionsAdapter);
                        // The search list opens only on the first character, so it is not reopened
                        // on every later keystroke.
                        if (searchBar.getText().length() == 1) {
                            searchBar.openSearch(false);
                        }
                        Log.e("onTextChanged", " Full " + searchBar.getText() + " On " + s);
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("afterTextChanged", getClass().getSimpleName() + " After " + s.toString()  );
            }


        });
        // Both handlers read the WordCard at pos from the current adapter and only show its word
        // in a toast, prefixed "3" for a click and "2" for a delete.
        searchBar.setSuggstionsClickListener(new SuggestionsAdapter.OnItemViewClickListener() {
            @Override
            public void OnItemClickListener(int pos, View v) {
                Toast.makeText(getApplicationContext(), "3" + ((com.zenmera.urdutoenglishdictionary.custom.WordCard) customSuggestionsAdapter.getSuggestions().get(pos)).getWord(), Toast.LENGTH_LONG).show();

            }

            @Override
            public void OnItemDeleteListener(int pos, View v) {
                Toast.makeText(getApplicationContext(), "2" + ((com.zenmera.urdutoenglishdictionary.custom.WordCard) customSuggestionsAdapter.getSuggestions().get(pos)).getWord(), Toast.LENGTH_LONG).show();
            }
        });
        // Handles the bar's buttons; onSearchStateChanged and onSearchConfirmed are empty in this
        // listener.
        searchBar.setOnSearchActionListener(new MaterialSearchBar.OnSearchActionListener() {
            @Override
            public void onSearchStateChanged(boolean enabled) {
            }

            @Override
            public void onSearchConfirmed(CharSequence text) {
            }

            @Override
            public void onButtonClicked(int buttonCode) {


                switch (buttonCode)
                {


                    // speech button
                    case MaterialSearchBar.BUTTON_SPEECH:
                        askSpeechInput();
                        break;
                    // navigation button
                    case MaterialSearchBar.BUTTON_NAVIGATION:
                        getDrawer(DictionaryActivity.this).openDrawer(Gravity.LEFT);



                        break;

                    // Back clears and closes the search and always returns to the home content,
                    // even when an earlier lookup left results; clicked is not reset here.
                    case MaterialSearchBar.BUTTON_BACK:
                        searchBar.setText("");
                        searchBar.closeSearch();
                        getViewPager().setVisibility(View.GONE);
                        getContent().setVisibility(View.VISIBLE);
                        getFrameTabs().setVisibility(View.GONE);
                        getFrameAd().setVisibility(View.GONE);
                        getLine().setVisibility(View.GONE);
                        card_meaning.setVisibility(View.GONE);
                        mSwitchMultiButton.setVisibility(View.VISIBLE);
                        break;

                    // Code 4 also clears and closes the search, but returns to the result pager
                    // whenever mData is non-null, and otherwise to the home content.
                    case 4:
                        searchBar.setText("");
                        searchBar.closeSearch();
                        // Go back to the last result if there is one
                        if (mData != null) {
                            getViewPager().setVisibility(View.VISIBLE);
                            getContent().setVisibility(View.GONE);
                            getFrameTabs().setVisibility(View.GONE);
                            getFrameAd().setVisibility(View.VISIBLE);
                            getLine().setVisibility(View.VISIBLE);
                            card_meaning.setVisibility(View.GONE);
                        } else {
                            getViewPager().setVisibility(View.GONE);
                            getContent().setVisibility(View.VISIBLE);
                            getFrameTabs().setVisibility(View.GONE);
                            getFrameAd().setVisibility(View.GONE);
                            getLine().setVisibility(View.GONE);
                            card_meaning.setVisibility(View.GONE);
                            mSwitchMultiButton.setVisibility(View.VISIBLE);
                        }
                        break;

                    default:
                        break;
                }





            }
        });
        // Every menu click first shows the item id in a toast; menu_ignore is consumed with no
        // action and unknown items return false.
        searchBar.getMenu().setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                Toast.makeText(DictionaryActivity.this, "onMenuItemClick" + item.getItemId(), Toast.LENGTH_SHORT).show();



                int itemId = item.getItemId();
                if (itemId == R.id.menu_open_drawer) {
                    getDrawer(DictionaryActivity.this).openDrawer(Gravity.LEFT);
                    return true;
                } else if (itemId == R.id.menu_ignore) {
                    return true;
                } else if (itemId == R.id.menu_clear_search) {
                    searchBar.closeSearch();
                    return true;
                }
                return false;

            }
        });

        // Tapping the bar enters search mode, asking for the Urdu keyboard only when lang is 2.
        searchBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isUrdu = false;
                if (lang==2)
                {
                    isUrdu = true;
                }
                SearchFocus(isUrdu);

            }
        });
        // Positions outside 0 to 2 leave lang unchanged. Position 1 calls SearchFocus before
        // openKeyboard, so the search is open when the custom keyboard appears.
        mSwitchMultiButton.setOnSwitchListener(new SwitchMultiButton.OnSwitchListener() {
            @Override
            public void onSwitch(int position, String tabText) {
                if (position==0)
                {
                    lang = 1;
                    hideKeyboard();
                }
                if (position==1)
                {
                    lang = 2;
                    SearchFocus(true);
                    openKeyboard();
                }
                if (position==2)
                {
                    lang = 3;
                    hideKeyboard();
                }


            }


        });


        // Key layout for the custom keyboard; its key codes go to mOnKeyboardActionListener.
        mKeyboard = new Keyboard(this, R.xml.qwerty);

        //Lookup the KeyboardView

        mKeyboardView = findViewById(R.id.keyboard_view);

        //Attach the keyboard to the view

        mKeyboardView.setKeyboard( mKeyboard );

        //Install the key handler

        mKeyboardView.setOnKeyboardActionListener( mOnKeyboardActionListener );



        // Starting layout: home content shown, results and tabs hidden, the same panels
        // SearchDisable shows, though clicked is left false here.
        mViewPager.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);

        frame_tabs.setVisibility(View.GONE);
        frame_ad.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        card_meaning.setVisibility(View.GONE);
        mSwitchMultiButton.setVisibility(View.VISIBLE);


    }
    /**
     * Hides the custom keyboard and shows the ad frame again, then asks the system input method to
     * show for the focused view; with nothing focused, no request is made.
     */
    public void hideKeyboard()
    {
        frame_ad.setVisibility(View.VISIBLE);
        View view = getCurrentFocus();
        mKeyboardView.setVisibility(View.GONE);
        mKeyboardView.setEnabled(true);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The system keyboard shows for the focused field, if there is one.
        if (view != null)
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);

    }

    /**
     * The reverse of hideKeyboard: hides the ad frame, shows the custom keyboard and hides the
     * system input method using the decor view's window token.
     */
    public void openKeyboard()
    {
        frame_ad.setVisibility(View.GONE);
        View view = getWindow().getDecorView();
        mKeyboardView.setVisibility(View.VISIBLE);
        mKeyboardView.setEnabled(true);
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

    }

    /**
     * onKey only logs; onRelease handles delete and the two control codes, and onText inserts each
     * key's text into the search bar.
     */
    private KeyboardView.OnKeyboardActionListener mOnKeyboardActionListener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            Log.e("onKey","You just pressed 1 button" );
            if (primaryCode == 1){
                Log.e("primaryCode","You just pressed 1 button" );

            }
        }

        @Override
        public void onPress(int primaryCode) {

        }

        @Override
        public void onRelease(int primaryCode) {
            Log.e("onRelease","You just pressed 1 button" + primaryCode );
            // The delete key: only the down event is sent.
            if (primaryCode == KeyEvent.KEYCODE_DEL)
            {
                KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                searchBar.dispatchKeyEvent(event);
            }


            // -104 hides the custom keyboard
            else if (primaryCode == -104)
            {
                mKeyboardView.setVisibility(View.GONE);
            }
            // -101 switches back to the first language and the system keyboard
            else if (primaryCode == -101)
            {
                mSwitchMultiButton.setSelectedTab(0);
                lang = 1;
                // SearchDisable then SearchFocus resets clicked and the layout for lang 1 before
                // toggleSoftInput forces the system keyboard up.
                SearchDisable();
                SearchFocus(false);
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.   toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            }
        }

        @Override
        public void onText(CharSequence text) {
            Log.e("text","You just pressed 1 button" + text  );
            // Keys with text insert it into the search bar, where the text watcher then refreshes
            // the suggestions.
            searchBar.insertText(text.toString());

        }

        @Override
        public void swipeLeft() {

        }

        @Override
        public void swipeRight() {

        }

        @Override
        public void swipeDown() {

        }

        @Override
        public void swipeUp() {

        }
    };






    /**
     * Required by OnSearchActionListener; the bar's buttons are handled by the listener registered
     * in onCreate.
     */
    @Override
    public void onButtonClicked(int buttonCode) {
    }

    /**
     * These static getters expose the static views to the anonymous button handler in onCreate.
     */
    static ScrollView getContent()
    {
        return content;
    }


    static FrameLayout getFrameAd()
    {
        return frame_ad;
    }




    /**
     * Shows the interstitial only when one is loaded; after it is dismissed or fails to show, its
     * callback clears the field, so each loaded ad is shown at most once.
     */
    private void showInterstitial() {
        // Show the ad if it is ready.
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            Log.d(TAG, "The interstitial ad is still loading.");

        }
    }
    static FrameLayout getFrameTabs()
    {
        return frame_tabs;
    }
    static View getLine()
    {
        return line;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


    }
    static ViewPager getViewPager()
    {
        return mViewPager;
    }
    /** Loads the ad. */
    public void loadAd() {
        if (adIsLoading || interstitialAd != null) {
            return;
        }

        adIsLoading = true;
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(
                this,
                AD_UNIT_ID,
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {

                        Log.d(TAG, "Ad was loaded.");
                        DictionaryActivity.setInterstitialAd(interstitialAd);
                        adIsLoading = false;
                        Toast.makeText(DictionaryActivity.this, "onAdLoaded()", Toast.LENGTH_SHORT)
                                .show();

                        interstitialAd.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        Log.d(TAG, "The ad was dismissed.");

                                        // Set the ad reference to null so the ad is not shown a second time.
                                        DictionaryActivity.setInterstitialAd(null);

                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        Log.d(TAG, "The ad failed to show.");

                                        // Set the ad reference to null so the ad is not shown a second time.
                                        DictionaryActivity.setInterstitialAd(null);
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
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Log.d(TAG, adError.getMessage());
                        // This assigns the static field, as the callback class declares no field
                        // of that name.
                        interstitialAd = null;
                        adIsLoading = false;

                        // Locale.US fixes how the numeric error code is formatted, whatever the
                        // device locale.
                        String error =
                                String.format(
                                        Locale.US,
                                        "domain: %s, code: %d, message: %s",
                                        adError.getDomain(),
                                        adError.getCode(),
                                        adError.getMessage());
                        Toast.makeText(
                                        DictionaryActivity.this,
                                        "onAdFailedToLoad() with error: " + error,
                                        Toast.LENGTH_SHORT)
                                .show();
                    }
                });
    }


    /**
     * Static setter used by the load callbacks, which run inside anonymous classes.
     */
    static void setInterstitialAd(InterstitialAd interstitialAd)
    {
        DictionaryActivity.interstitialAd = interstitialAd;
    }

    @Override
    public void onBackPressed() {
        Log.e("back", "back" );

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            if (clicked)
            {
                SearchDisable();
            }
            else {
                super.onBackPressed();
            }
        }
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.search_menu, menu);
        return true;
    }

    @Override
    public void onSearchStateChanged(boolean enabled) {
        String s = enabled ? "enabled" : "disabled";
        Toast.makeText(this, "Search " + s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSearchConfirmed(CharSequence text) {
        startSearch(text.toString(), true, null, true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);

        return true;
    }

    /**
     * Starts free-form speech recognition in the device's default locale; the reply arrives in
     * onActivityResult under REQ_CODE_SPEECH_INPUT. A device with no recognizer throws
     * ActivityNotFoundException, which only shows a toast.
     */
    private void askSpeechInput() {
        Intent intent
                = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Hi speak something");
        try {
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (ActivityNotFoundException a) {
            Toast.makeText(this, "Speech input is not supported on this device", Toast.LENGTH_SHORT).show();
        }
    }

    // Receiving speech input
    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);






        // Only the speech request code is handled; results for any other code are ignored.
        switch (requestCode) {
            case REQ_CODE_SPEECH_INPUT: {

                if (resultCode == RESULT_OK && data != null) {
                    ArrayList<String> result_voice = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

                    // The first recognized phrase becomes the search text, and the search opens
                    // without the custom keyboard.
                    searchBar.setText(result_voice.get(0));
                    searchBar.openSearch(false);
                }
                else
                {
                    // A cancelled or failed recognition, or one with no data, shows "Try Again".
                    Toast.makeText(this, "Try Again",
                            Toast.LENGTH_SHORT).show();

                }

                break;
            }
        }
    }

    /**
     * Static accessor that starts speech input for the given activity.
     */
    static void startSpeechInput(DictionaryActivity d)
    {
        d.askSpeechInput();
    }

    /**
     * Static setter for the ad-loading flag of the given activity.
     */
    static void setAdIsLoading(DictionaryActivity d, boolean adIsLoading)
    {
        d.adIsLoading = adIsLoading;


    }
}
