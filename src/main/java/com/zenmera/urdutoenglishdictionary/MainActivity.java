/*
 * Runs the home screen: a grid of cards that open other screens, a search bar that queries a
 * dictionary backend, a card pager and meaning tabs for results, a custom on-screen keyboard for
 * lang 2 input, and banner plus interstitial ads. onCreate wires every view and listener, then
 * starts DictionaryLoadTask, which builds dbBackend off the main thread. Until that finishes,
 * lookups either return early or are queued in task and TASK_VALUE, and onPostExecute replays
 * them. Much state is static (views, context, lang, mData, dbBackend, the interstitial), so static
 * helpers such as cards(int, String), showDictionary and HideAd can run without an instance, but
 * only after onCreate has run and while context holds this activity. The visibility helpers switch
 * sections between the home and result layouts, and clicked records whether search mode is on.
 */
package com.zenmera.urdutoenglishdictionary;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;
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
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.NotificationCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.zenmera.urdutoenglishdictionary.custom.WordCard;
import com.zenmera.urdutoenglishdictionary.custom.WordEntry;
import com.zenmera.urdutoenglishdictionary.engurdu_translation.TranslateUrduActivity;
import com.zenmera.urdutoenglishdictionary.learn_english.LearnEnglishinUrduMainActivity;
import com.zenmera.urdutoenglishdictionary.learn_english.LearnUrduQuizActivity;
import com.zenmera.urdutoenglishdictionary.received.MyNotificationPublisher;
import com.zenmera.urdutoenglishdictionary.service.CopyDictionaryService;
import com.zenmera.urdutoenglishdictionary.service.FloatingWidgetService;
import com.zenmera.urdutoenglishdictionary.urdutoenglishchat.DispatchActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.navigation.NavigationView;
import com.mancj.materialsearchbar.MaterialSearchBar;
import com.mancj.materialsearchbar.adapter.SuggestionsAdapter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import lib.kingja.switchbutton.SwitchMultiButton;

import app.cards.CardScaleListener;
import app.cards.WordCardAdapter;
import app.cards.WordListAdapter;

import database.DictionaryBackend;

/**
 * Acts as the drawer's item listener, registered in onCreate, and as a search-bar action listener;
 * onCreate also registers a separate anonymous search listener for the bar's buttons.
 */
public class MainActivity extends AppCompatActivity
        implements  NavigationView.OnNavigationItemSelectedListener,MaterialSearchBar.OnSearchActionListener{
    /**
     * Static and empty until onCreate reads it from the ad_unit_id string resource, which happens
     * before initializeMobileAdsSdk is called, so loadAd always finds it set.
     */
    private static String AD_UNIT_ID = "";
    /**
     * True from the start of an InterstitialAd.load until its load callback fires; loadAd returns
     * early while it is set, so only one load runs at a time.
     */
    private boolean adIsLoading;
    /**
     * Request for the banner adView; interstitial loads build a fresh request of their own.
     */
    private AdRequest adRequest;
    /**
     * Holds the date and time of day for the scheduled notification. The picker replaces only the
     * year, month and day, and updateLabel moves the time forward 25 seconds after each pick.
     */
    final Calendar myCalendar = Calendar.getInstance();
    TextView btnDate;
    /**
     * getNotification builds with default_notification_channel_id and then sets this id as the
     * channel, so the built notification carries "10001".
     */
    public static final String NOTIFICATION_CHANNEL_ID = "10001";
    private final static String default_notification_channel_id = "default" ;

    /**
     * Result of the latest suggestion or history query; each query replaces the list instead of
     * adding to it.
     */
    List<WordCard> suggestions = new ArrayList<>();
    List<WordCard> suggestions_history = new ArrayList<>();



    /**
     * Cards for the current lookup, shared by both cards methods. It is null until the first
     * lookup, and search-bar button code 4 checks it before calling showDictionary.
     */
    static List<WordEntry> mData;
    private static final String TAG = "MyActivity";
    CardView card_ai,card_dictionary,card_settings,card_share,card_translation,card_rate,card_chat;
    CardView card_learn_english,card_quiz,card_quick;
    /**
     * Static so the meaning card and its three views can be reached without an instance; HideAd
     * shows card_meaning, while hideAll, hideDictionary, SearchDisable and ShowAd hide it.
     */
    public static CardView card_meaning;
    public static TextView meaning_word,meaning_roman_urdu;
    public static ImageView meaning_volum;
    /**
     * Request code for the speech recognizer, matched in onActivityResult.
     */
    private final int REQ_CODE_SPEECH_INPUT = 100;
    private DrawerLayout drawer;
    /**
     * Static because cards(int, String) and the keyboard listener reach it; set in onCreate.
     */
    static MaterialSearchBar searchBar;
    private List<String> lastSearches;
    /**
     * Replaced by a new instance on every keystroke, loader finish, focus and history query, then
     * handed to searchBar as its suggestion adapter.
     */
    com.zenmera.urdutoenglishdictionary.custom.WordCardAdapter customSuggestionsAdapter;
    /**
     * Back closes the open drawer first. With the drawer closed and search mode on, it leaves
     * search through SearchDisable. Only with neither does the default handling finish the
     * activity.
     */
    @Override
    public void onBackPressed() {
        Log.e("back","back");
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        }
        else {
            if(clicked){
                SearchDisable();
            }
            else {
                super.onBackPressed();
            }
        }
    }


    /**
     * getAndSet lets only the first call to initializeMobileAdsSdk on this instance go on; later
     * calls on the same instance return at once.
     */
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);

    boolean appended=false;
    String history_ids="";
    /**
     * Search-mode flag: SearchFocus sets it and SearchDisable clears it; onBackPressed and
     * DictionaryLoadTask read it, the loader through isClicked.
     */
    private boolean clicked=false;
    /**
     * The custom keyboard, laid out from R.xml.qwerty in onCreate. Its view is shown for lang 2
     * and hidden by showDictionary, hideKeyboard and the -104 key.
     */
    static Keyboard mKeyboard;
    static KeyboardView mKeyboardView;
    public static SwitchMultiButton mSwitchMultiButton;

    /**
     * Each caller overwrites this with a new transaction; the cards methods commit theirs right
     * away.
     */
    private static FragmentTransaction transaction;
    /**
     * Set to this activity in onCreate. The static helpers and click handlers use it for intents,
     * toasts and services, and cards(int, String) casts it back to MainActivity, so it must hold a
     * MainActivity before any of them run.
     */
    static Context context;
    private static ViewPager mViewPager;
    private static ViewPager mViewPagerNearBy;
    private static FrameLayout frame_tabs;
    private static ScrollView content;

    /**
     * Null until DictionaryLoadTask builds it off the main thread. Because it is static, a later
     * instance of this activity sees the backend an earlier one built. Callers check it for null,
     * run inside a try, or run after the loader has set it.
     */
    static DictionaryBackend dbBackend;
    /**
     * Search language set by the switch: position 0 sets 1, position 1 sets 2, position 2 sets 3.
     * It goes to the suggestion, history and id lookups and to the fragment bundles, decides
     * whether onTextChanged encodes the text, and at 2 makes SearchFocus show the custom keyboard.
     */
    static int lang=1;

    private static WordCardAdapter mCardAdapter;
    private static CardScaleListener mCardShadowTransformer;
    private static WordListAdapter mCardAdapterNearBy;
    private static CardScaleListener mCardShadowTransformerNearBy;
    private static View line;


    /**
     * Pending actions recorded while dbBackend is null and replayed by
     * DictionaryLoadTask.onPostExecute. TASK_CARDS reruns cards with TASK_VALUE, TASK_FOCUS reruns
     * SearchFocus with TASK_BOOLEAN_VALUE, and an empty task means nothing is pending.
     */
    private static final String TASK_NONE = "";
    private static final String TASK_CARDS = "CARDS";

    private static final String TASK_FOCUS = "FOCUS";

    /**
     * Instance field, read and written through getTask and setTask, while TASK_VALUE and
     * TASK_BOOLEAN_VALUE are static and so outlive this activity.
     */
    private String task=TASK_NONE;
    private static String TASK_VALUE="";
    private static boolean TASK_BOOLEAN_VALUE=false;
    /**
     * Passed as the only test device id in the ads request configuration.
     */
    public static final String TEST_DEVICE_HASHED_ID = "ABCDEF012345";
    /**
     * Banner view; showDictionary makes it visible.
     */
    private static  AdView adView;
    /**
     * Copies the picked date into myCalendar, keeping its time of day, and then formats and
     * schedules it through updateLabel.
     */
    DatePickerDialog.OnDateSetListener date =new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateLabel();
        }

    };
    private static final long GAME_LENGTH_MILLISECONDS = 3000;
    /**
     * Ad area below the result pager; openKeyboard and hideAll hide it, while showDictionary,
     * ShowAd and hideKeyboard show it.
     */
    private  static FrameLayout frame_ad;
    /**
     * Request code for the overlay permission screen; onActivityResult asks again while the
     * permission is still missing.
     */
    private static final int ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE = 5469;
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
    }

    /**
     * Order matters here. setContentView must come before every findViewById, and the dictionary
     * loader starts last, so a lookup from the launch extras finds dbBackend null and queues
     * itself, unless an earlier instance left the static backend set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState ) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AD_UNIT_ID=getString(R.string.ad_unit_id);
        initializeMobileAdsSdk();
        // permitAll turns off StrictMode checks for this thread, where the listeners below query
        // dbBackend and build cards.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());

        AD_UNIT_ID = getString(R.string.ad_unit_id);
        adView= findViewById(R.id.ad_view);
        adRequest = new AdRequest.Builder().build();
        // The banner loads at once; the interstitial loads separately once the ads SDK has
        // started.
        adView.loadAd(adRequest);

        // Package name that the share and rate actions put into their store links.
        packageName= getApplicationContext().getPackageName();
        context=this;
        mViewPager = findViewById(R.id.view_pager);
        content=findViewById(R.id.content);
        mViewPagerNearBy = findViewById((R.id.view_pager_near_by));
        frame_tabs=findViewById(R.id.frame_tabs);
        frame_ad=findViewById(R.id.frame_ad);
        line= findViewById(R.id.line);
        mSwitchMultiButton = findViewById(R.id.switch_multi_button);

        btnDate = findViewById(R.id.btn_date);
        //navigation view
        drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        // Drawer item clicks go to onNavigationItemSelected.
        navigationView.setNavigationItemSelectedListener(this);


        searchBar = findViewById(R.id.search_bar);
        searchBar.setOnSearchActionListener(this);
        searchBar.inflateMenu(R.menu.main_menu);
        searchBar.setHint("Search...");
        searchBar.setSpeechMode(true);
        searchBar.setRoundedSearchBarEnabled(true);

        /*
         * Cards Of Home Screen
         * */
        card_dictionary=findViewById(R.id.card_dictionary);
        card_ai=findViewById(R.id.card_ai);
        card_translation=findViewById(R.id.card_translation);
        card_chat=findViewById(R.id.card_chat);
        card_quiz=findViewById(R.id.card_quiz);
        card_quick=findViewById(R.id.card_quick);
        card_learn_english=findViewById(R.id.card_learn_english);
        card_settings=findViewById(R.id.card_settings);
        card_rate=findViewById(R.id.card_rate);
        card_share=findViewById(R.id.card_share);
        card_meaning=findViewById(R.id.card_meaning);
        meaning_word=findViewById(R.id.meaning_word);
        meaning_roman_urdu=findViewById(R.id.meaning_roman_urdu);
        meaning_volum=findViewById(R.id.meaning_volum);

        // the card opens the dictionary search
        card_dictionary.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            SearchFocus(false);
            Log.e("setOnClickListener","CLlicked");
         }
        });
        card_ai.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The cards launch their screens through the static context, which onCreate has
                // just set to this activity.
                Intent intent = new Intent(MainActivity.context, AskAIActivity.class);
                MainActivity.context.startActivity(intent);
            }
        });

        //the card opens translation
        card_translation.setOnClickListener(new View.OnClickListener() {
         public void onClick(View v) {
            Intent intent = new Intent(MainActivity.context, TranslateUrduActivity.class);
            MainActivity.context.startActivity(intent);
         }
        });
        card_chat.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.context, DispatchActivity.class);
                MainActivity.context.startActivity(intent);
            }
        });
    //card quiz
        card_quiz.setOnClickListener(new View.OnClickListener() {
        public void onClick(View view) {
            Intent intent = new Intent(MainActivity.context, LearnUrduQuizActivity.class);
            MainActivity.context.startActivity(intent);
        }
        });
        card_learn_english.setOnClickListener(new View.OnClickListener() {
         public void onClick(View view) {
            Intent intent = new Intent(MainActivity.context, LearnEnglishinUrduMainActivity.class);
            MainActivity.context.startActivity(intent);
         }
        });
        card_settings.setOnClickListener(new View.OnClickListener() {
         public void onClick(View view) {
            Intent intent = new Intent(MainActivity.context, SettingsActivity.class);
            MainActivity.context.startActivity(intent);
         }
        });
        card_share.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
            // Shares a text/plain message whose body is the store page for packageName, through a
            // chooser; FLAG_ACTIVITY_NEW_DOCUMENT lets the share target open as its own entry in
            // the recent-tasks list.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT,"English to Urdu Dictionary");
            sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            sendIntent.putExtra(Intent.EXTRA_TEXT,"http://play.google.com/store/apps/details?id=" + packageName);
            startActivity(Intent.createChooser(sendIntent,"Share Application"));
           }
        });
        card_rate.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
         // Opens the store page for this package through a market: URI.
         startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + packageName)));
         }
        });
        card_meaning.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });
        card_quick.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // askFloatPermissionFor returns false and opens the overlay settings when drawing
                // over other apps is not allowed. The floating widget service starts, and this
                // activity finishes, only once permission is granted.
                boolean canDraw = askFloatPermissionFor((MainActivity.this));
                if(canDraw){
                    startService(new Intent(MainActivity.this, FloatingWidgetService.class) );
                    MainActivity.this.finish();
                }
            }
        });
        // --------------------- Suggestion Adapter -------------------------------- //
        LayoutInflater inflater = ( LayoutInflater ) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // First adapter instance; each suggestion query below builds a fresh one before handing it
        // to the bar.
        customSuggestionsAdapter = new com.zenmera.urdutoenglishdictionary.custom.WordCardAdapter(this.getApplicationContext(), inflater);

        searchBar.setCardViewElevation(10);
        searchBar.addTextChangeListener(new TextWatcher(){
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("onTextChanged", getClass().getSimpleName() + " On " + searchBar.getText());
                // Returns early before the backend loads and when the text becomes empty, so
                // clearing the bar leaves the previous suggestions and layout in place.
                if (dbBackend == null || s.toString().isEmpty()) {
                    return;
                }
                if(lang==1) {
                    // Only lang 1 input goes through encode; lang 2 and 3 query the backend with
                    // the raw text.
                    suggestions = dbBackend.searchSuggestions(encode(s.toString()),lang);
                }else{
                    suggestions = dbBackend.searchSuggestions(s.toString(),lang);

                }
                // hideAll clears the home and result sections so the suggestion list has the
                // screen.
                hideAll();
                LayoutInflater inflater = ( LayoutInflater ) MainActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                customSuggestionsAdapter = new com.zenmera.urdutoenglishdictionary.custom.WordCardAdapter(MainActivity.this.getApplicationContext(), inflater);
                customSuggestionsAdapter.setSuggestions(suggestions);
                searchBar.setCustomSuggestionAdapter(customSuggestionsAdapter);
                // Opens the search view only at the first character, so later keystrokes do not
                // reopen it; typing "ab" opens it at "a" only.
                if(searchBar.getText().length()==1){
                    searchBar.openSearch(false);
                }
               // Offers an internet translation when the query has no suggestions or contains a
               // space. The check runs on every change, so typing "good day" shows the dialog at
               // the space and again at each later letter.
               if( suggestions.size()==0 || (searchBar.getText().contains(" ")  && searchBar.getText().length()>0)){
                   new AlertDialog.Builder(MainActivity.this)
                           .setTitle("Not Found In Dictionary")
                           .setMessage("Not found in dictionary, Search from Internet?")
                           .setPositiveButton("Search from Internet", new DialogInterface.OnClickListener() {
                               public void onClick(DialogInterface dialog, int whichButton) {
                                   Intent intent = new Intent(getApplicationContext(), TranslateUrduActivity.class);
                                   // The translation screen gets the full bar text, not just the
                                   // changed part.
                                   intent.putExtra("text", searchBar.getText());
                                   startActivity(intent);
                               }})
                           .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                               public void onClick(DialogInterface dialog, int whichButton) {
                               }
                           }).show();
               }

                Log.e("onTextChanged", " Full " + searchBar.getText() + " On " + s);
            }
            @Override
            public void afterTextChanged(Editable s) {
                Log.e("afterTextChanged", getClass().getSimpleName() + " After " + s.toString());
            }
        });
        searchBar.setSuggstionsClickListener(new SuggestionsAdapter.OnItemViewClickListener() {
            @Override
            public void OnItemClickListener(int position, View view) {
            }

            @Override
            public void OnItemDeleteListener(int position, View view) {
            }
        });
        searchBar.setOnSearchActionListener(new MaterialSearchBar.OnSearchActionListener() {
            @Override
            public void onButtonClicked(int buttonCode) {
                // BUTTON_SPEECH starts the recognizer; its result arrives in onActivityResult.
                if (buttonCode == MaterialSearchBar.BUTTON_SPEECH) {
                    try {
                        askSpeechInputFor(MainActivity.this);

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                } else if (buttonCode == MaterialSearchBar.BUTTON_NAVIGATION) {
                    try {
                        // Navigation opens the drawer from the left edge.
                        MainActivity.getDrawer(MainActivity.this).openDrawer(Gravity.LEFT);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else if (buttonCode == MaterialSearchBar.BUTTON_BACK) {
                    // Back from search: HideAd shows a loaded interstitial or else reveals the
                    // tabs and meaning card. Then the text is cleared and the search closed, and
                    // hideDictionary restores the home layout, which hides the tabs and meaning
                    // card again.
                    MainActivity.HideAd((Activity)MainActivity.context);
                    searchBar.setText("");
                    searchBar.closeSearch();
                    hideDictionary();
                } else if (buttonCode == 4) {
                    searchBar.setText("");
                    searchBar.closeSearch();
                    if(mData!=null) {
                        MainActivity.showDictionary();
                    }else {
                        hideDictionary();
                    }
                }
            }
            @Override
            public void onSearchStateChanged(boolean enabled) {

            }

            @Override
            public void onSearchConfirmed(CharSequence text) {
            }

        });
        searchBar.getMenu().setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Returns true for the three handled ids and false for any other item, leaving it
                // unhandled here.
                int id = item.getItemId();
                if(id==R.id.menu_quick){
                    boolean canDraw = askFloatPermissionFor((MainActivity.this));
                    if(canDraw){
                        startService(new Intent(MainActivity.this, FloatingWidgetService.class) );
                        MainActivity.this.finish();
                    }
                    return true;

                }
                if(id==R.id.menu_rate){
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + packageName)));
                    return true;
                }
                 if(id==R.id.menu_share){
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT,"English to Urdu Dictionary");
                    sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    sendIntent.putExtra(Intent.EXTRA_TEXT,"http://play.google.com/store/apps/details?id=" + packageName);
                    startActivity(Intent.createChooser(sendIntent,"Share Application"));
                    return true;
                }

                return false;
            }
        });
        searchBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes true to SearchFocus only while lang is 2.
                boolean isUrdu= lang==2;
                SearchFocus(isUrdu);
            }
        });
        mSwitchMultiButton.setOnSwitchListener(new SwitchMultiButton.OnSwitchListener() {
            @Override
            public void onSwitch(int position, String tabText) {
                // Each tab sets lang. Tab 1 enters search and shows the custom keyboard; tabs 0
                // and 2 hide it and call up the system keyboard for the focused view.
                if(position ==0){
                    lang=1;
                    hideKeyboard();
                }
                if(position ==1){
                    // urdu keyboard
                    lang=2;
                    SearchFocus(true);
                    openKeyboard();

                }
                if(position ==2){
                    lang=3;
                    hideKeyboard();
                }
            }
        });

        // The view below renders this layout and sends its presses to mOnKeyboardActionListener.
        mKeyboard = new   Keyboard(this, R.xml.qwerty);

        mKeyboardView = findViewById(R.id.keyboard_view);
        mKeyboardView.setKeyboard(mKeyboard);
        mKeyboardView.setOnKeyboardActionListener(mOnKeyboardActionListener);
        try {
            // A "word" extra runs a lookup, and the loop below forwards to the translation or quiz
            // screen. Any exception here is logged, so onCreate still reaches the loader and the
            // copy service.
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                if (extras.getString("word") != null) {
                    // queues itself for the loader when the dictionary is not loaded yet
                    cards(extras.getString("word"));
                }
                if (getIntent().getExtras() != null) {
                    // The first "translation" or "quiz" extra with a value forwards to that screen;
                    // the dictionary loader and CopyDictionaryService below still start, for the
                    // return to this screen.
                    for (String key : getIntent().getExtras().keySet()) {
                        Object value = getIntent().getExtras().get(key);
                        Log.e("notification", "Key: " + key + " Value: " + value);
                        if(key.equals("translation")){
                            if(value !=null){
                                Intent intent = new Intent(this, TranslateUrduActivity.class);
                                intent.putExtra("translation", value.toString());
                                startActivity(intent);
                                break;
                            }
                        }
                        else if(key.equals("quiz")){
                            if(value !=null){
                                Intent intent = new Intent(this, LearnUrduQuizActivity.class);
                                intent.putExtra("quiz", value.toString());
                                startActivity(intent);
                                break;
                            }
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Open the dictionary database in the background
        new DictionaryLoadTask().execute();

        // CopyDictionaryService starts on each onCreate, alongside the loader.
        startService(new Intent(this, CopyDictionaryService.class));
    }
    /**
     * Click in keyboard
     */
    private KeyboardView.OnKeyboardActionListener mOnKeyboardActionListener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            // onKey only logs; the keyboard's text keys reach onText, and the control codes are
            // handled in onRelease.
            Log.e("onKey","You just pressed 1 button");
            if(primaryCode==1){
                Log.e("primaryCode","You just pressed 1 button");
            }
        }
        @Override
        public void onPress(int arg0) {
        }

        @Override
        public void onRelease(int primaryCode) {

            Log.e("onRelease","You just pressed 1 button"+primaryCode);
            // Delete is sent to the search bar as a KEYCODE_DEL key-down event, then handling
            // stops.
            if(primaryCode==KeyEvent.KEYCODE_DEL){
                searchBar.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
               return;
            }
            // -104 only hides the keyboard view; lang and search mode stay as they are.
            if(primaryCode==-104){
                mKeyboardView.setVisibility(View.GONE);
                return;
            }
            // -101 switches back to tab 0 and lang 1, leaves and re-enters search mode without the
            // Urdu keyboard flag, and toggles the system keyboard with SHOW_FORCED.
            if(primaryCode==-101){
                mSwitchMultiButton.setSelectedTab(0);
                lang=1;
                SearchDisable();
                SearchFocus(false);
               InputMethodManager imm = ( InputMethodManager ) getSystemService(INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                return;
            }
        }

        @Override
        public void onText(CharSequence s) {
            Log.e("text","You just pressed 1 button"+s);

            // Text keys insert their output string into the bar through insertText.
            searchBar.insertText(s.toString());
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
     * Static lookup by word id and meaning. It replaces the meaning tabs with a
     * MeaningTabsFragment for id, lang and mean, then fills the card pager from
     * findByIdAndMeaning, and it needs context to hold this activity. showDictionary hides
     * frame_tabs, so the new tabs stay out of view until HideAd reveals them. If dbBackend is
     * null, the query throws inside the outer try, which logs it after the fragment is already
     * committed, and the pager keeps its previous adapter.
     */
    public static void cards(int id,String mean){

        try {
            Fragment fragment = new MeaningTabsFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("id", id);
            bundle.putInt("lang", lang);
            bundle.putString("mean", mean);
            fragment.setArguments(bundle);
            // Each pick replaces the tabs in a transaction of its own.
            transaction = ((MainActivity) context).getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.frame_tabs, fragment);
            try {
                // A commit after the activity has saved its state throws; this catch logs it, and
                // the pager still updates below.
                transaction.commit();
            }catch (Exception e){
                e.printStackTrace();
            }
            MainActivity.showDictionary();
            // mean reaches the backend exactly as passed, without the encode step that
            // cards(String) applies.
            mData = dbBackend.findByIdAndMeaning(id, mean, lang);
            // The pager gets a fresh adapter and scale transformer on each call, keeps three pages
            // on either side, and shows its cards expanded.
            mCardAdapter= new WordCardAdapter(mData, MainActivity.context, true);
            mCardShadowTransformer = new CardScaleListener(mViewPager,mCardAdapter);
            mViewPager.setAdapter(mCardAdapter);
            mViewPager.setPageTransformer(false, mCardShadowTransformer);
            mViewPager.setOffscreenPageLimit(3);
            mCardShadowTransformer.setExpanded(true);
            searchBar.hideSuggestionsList();
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Lookup by word. It strips every "?", encodes the word and loads the matches. With none, it
     * shows a toast and opens the translation screen with the lower-cased word; with some, it
     * shows the tabs for the first match's id and fills the pager with all of them. Example:
     * "Book?" queries encode("Book") and, with no match, sends "book" to translation. When
     * dbBackend is null, the word is queued as TASK_CARDS for the loader.
     */
    public void cards(String word){
        try {
            if (dbBackend != null) {
                word=word.replace("?","" );
                // The word always goes through encode, whatever lang is, while the suggestion
                // search encodes only for lang 1.
                mData = dbBackend.findByWord(encode(word));

                if(mData.size()==0){
                    Toast.makeText(this, "Word not found, Look in Translation ", Toast.LENGTH_SHORT).show();
                    Intent i = new Intent(getApplicationContext(), TranslateUrduActivity.class);
                    i.putExtra("text", word.toLowerCase());
                    startActivity(i);
                }else {
                    transaction = getSupportFragmentManager().beginTransaction();
                    Fragment fragment = new MeaningTabsFragment();
                    Bundle bundle = new Bundle();
                    // Only the first match's id reaches the tabs; the pager below gets the full
                    // list.
                    bundle.putInt("id", mData.get(0).getId());
                    bundle.putInt("lang", lang);
                    fragment.setArguments(bundle);
                    transaction.replace(R.id.frame_tabs, fragment);
                    transaction.commit();
                    showDictionary();
                    // This path closes the search view, where cards(int, String) only hides the
                    // suggestion list.
                    searchBar.closeSearch();
                    mCardAdapter= new WordCardAdapter(mData, MainActivity.context, true);
                    mCardShadowTransformer = new CardScaleListener(mViewPager,mCardAdapter);
                    mViewPager.setAdapter(mCardAdapter);
                    mViewPager.setPageTransformer(false, mCardShadowTransformer);
                    mViewPager.setOffscreenPageLimit(3);
                    mCardShadowTransformer.setExpanded(true);
                }
            } else {
                // the dictionary is not loaded yet; show the cards once it is
                TASK_VALUE=word;
                task=TASK_CARDS;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Builds dbBackend on a background thread, then on the main thread refreshes suggestions if
     * search mode is on and replays any pending task. As an inner class it holds this activity for
     * as long as the load runs.
     */
    class DictionaryLoadTask extends AsyncTask<Void, Void, String> {
        String logTag = getClass().getSimpleName();
        @Override
        protected String doInBackground(Void... params) {
            Log.d(logTag + " DoINBackGround", "On doInBackground...");
            // The backend is constructed here, off the main thread; the returned empty string only
            // completes the task.
            dbBackend = new DictionaryBackend(MainActivity.this);
            return "";
        }
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // Suggestions are handled only while search mode is on and the bar is empty; the
            // pending task is replayed in any case.
            if(isClicked(MainActivity.this) && (searchBar.getText().equals("") || searchBar.getText() == null ) ){
                suggestions = dbBackend.searchSuggestions("",lang);
                // A first suggestion with word id 0 only opens search and hides the layout;
                // otherwise the list is installed as the bar's adapter before search opens.
                if(suggestions.size()>0 && suggestions.get(0).getWordId()==0){
                    searchBar.openSearch(false);
                    hideAll();
                }
                else {
                    LayoutInflater inflater = ( LayoutInflater ) MainActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    customSuggestionsAdapter = new com.zenmera.urdutoenglishdictionary.custom.WordCardAdapter(MainActivity.this.getApplicationContext(), inflater);
                    customSuggestionsAdapter.setSuggestions(suggestions);
                    searchBar.setCustomSuggestionAdapter(customSuggestionsAdapter);
                    searchBar.openSearch(false);
                }
            }
                // Replays the pending action now that dbBackend exists, then clears task so it
                // runs once. TASK_CARDS calls cards(String) with the stored word; TASK_FOCUS calls
                // SearchFocus with the stored flag and hides the layout.
                if(!getTask(MainActivity.this).isEmpty()){
                    if(getTask(MainActivity.this).equals(TASK_CARDS)){
                        cards(getTaskValue());
                        setTaskValue("");
                        setTask(MainActivity.this,TASK_NONE);
                    }
                   else if(getTask(MainActivity.this).equals(TASK_FOCUS)){
                        SearchFocus(getTaskBooleanValue());
                        hideAll();
                        setTask(MainActivity.this,TASK_NONE);
                    }
                }

        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            Log.e(logTag+" PreExceute", "On pre Exceute......");

        }
    }


    /**
     * Static accessors that take the activity, for callers holding only a MainActivity reference.
     */
    static boolean isClicked(MainActivity act) {
        return act.clicked;

    }
    static DrawerLayout getDrawer(MainActivity act) {
        return act.drawer;

    }
    static String getTask(MainActivity act) {
        return act.task;
    }
    static void setAdIsLoading(MainActivity act, boolean adIsLoading) {
        act.adIsLoading=adIsLoading;
    }

    static void setTask(MainActivity act, String task) {
        act.task=task;
    }
    static boolean getTaskBooleanValue(){
        return TASK_BOOLEAN_VALUE;
    }
    static String getTaskValue(){
        return TASK_VALUE;
    }
    static void setTaskValue(String value){
        TASK_VALUE=value;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
    /**
     * Shows the loaded interstitial if there is one, changing no views; otherwise it reveals the
     * meaning tabs and card and hides the ad frame and pager, the reverse of ShowAd.
     */
    public static void HideAd(Activity activity){
        if(interstitialAd !=null){
            showInterstitial(activity);
        }else {
            frame_tabs.setVisibility(View.VISIBLE);
            card_meaning.setVisibility(View.VISIBLE);
            frame_ad.setVisibility(View.GONE);
            mViewPager.setVisibility(View.GONE);
        }
    }
    /**
     * Starts the floating widget with icon extra "1" only when overlay permission is already
     * granted; otherwise it does nothing and asks for nothing.
     */
    public static void showFloatingButton(boolean isPermissionRequest) {

        if (Settings.canDrawOverlays(context)) {
            context.startService(new Intent(context, FloatingWidgetService.class).putExtra("icon","1"));
        }
    }

    /**
     * Returns true when the config helper reports internet. Otherwise it shows a toast, starts
     * MainActivity through the static context and returns false.
     */
    public static boolean canSend() {


        if (Application.getConfigHelper().isInternetAvailable())
            return true;
        Toast.makeText(context, "Make Sure Internet is connected and working", Toast.LENGTH_LONG).show();
        Intent i = new Intent(context, MainActivity.class);
        context.startActivity(i);
        return false;
    }
    /**
     * Hides every home and result section, leaving the search bar and its suggestions; the custom
     * keyboard view is not touched.
     */
    public void hideAll() {
        Log.e("hideAll","hideAll");
        mViewPager.setVisibility(View.GONE);
        content.setVisibility(View.GONE);
        mViewPagerNearBy.setVisibility(View.GONE);
        frame_tabs.setVisibility(View.GONE);
        frame_ad.setVisibility(View.GONE);
        mSwitchMultiButton.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        card_meaning.setVisibility(View.GONE);
        mSwitchMultiButton.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        frame_ad.setVisibility(View.GONE);
    }

    /**
     * Result layout: card pager, divider line, ad frame and banner visible; tabs and custom
     * keyboard hidden. It is static, so cards(int, String) can call it.
     */
    public static void showDictionary() {
        mViewPager.setVisibility(View.VISIBLE);
        line.setVisibility(View.VISIBLE);
        frame_tabs.setVisibility(View.GONE);
        frame_ad.setVisibility(View.VISIBLE);
        mKeyboardView.setVisibility(View.GONE);
        adView.setVisibility(View.VISIBLE);
    }
    /**
     * Returns to the home content and the language switch with the result sections hidden; unlike
     * SearchDisable, it leaves clicked as it is.
     */
    public void hideDictionary(){
        mViewPager.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
        frame_tabs.setVisibility(View.GONE);
        frame_ad.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        card_meaning.setVisibility(View.GONE);
        mSwitchMultiButton.setVisibility(View.VISIBLE);
    }

    /**
     * Swaps the custom keyboard for the system one and brings back the ad frame.
     */
    public void hideKeyboard(){
        frame_ad.setVisibility(View.VISIBLE);
        View view = getCurrentFocus();
        mKeyboardView.setVisibility(View.GONE);
        mKeyboardView.setEnabled(true);
        InputMethodManager imm = ( InputMethodManager ) getSystemService(INPUT_METHOD_SERVICE);
        // The system keyboard shows for the focused field, if there is one.
        if (view != null)
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Reverse of hideKeyboard: shows the custom keyboard, hides the ad frame, and hides the system
     * keyboard through the decor view's window token, whichever view has focus.
     */
    public void openKeyboard(){
        frame_ad.setVisibility(View.GONE);
        View view = getWindow().getDecorView();
        mKeyboardView.setVisibility(View.VISIBLE);
        mKeyboardView.setEnabled(true);
        InputMethodManager imm = ( InputMethodManager ) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Leaves search mode: clearing clicked makes the next back press finish the activity, and the
     * home layout is restored as hideDictionary does.
     */
    public void SearchDisable(){
        clicked=false;
        mViewPager.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
        line.setVisibility(View.GONE);
        frame_tabs.setVisibility(View.GONE);
        frame_ad.setVisibility(View.GONE);
        card_meaning.setVisibility(View.GONE);
        mSwitchMultiButton.setVisibility(View.VISIBLE);
    }
    /**
     * Enters search mode, so back then leaves search instead of the activity. Suggestions load
     * only when the backend exists and the bar is empty.
     */
    public void SearchFocus(boolean urduKeyboard){
        clicked=true;
        transaction = getSupportFragmentManager().beginTransaction();
        // lang 2 shows the custom keyboard whatever urduKeyboard is.
        if(lang==2) {
            mKeyboardView.setVisibility(View.VISIBLE);
        }
        Log.e("SearchFocus","SearchFocus");
        // Without a backend, only clicked is set; nothing is queued for the loader here.
        if(dbBackend ==null){
            Log.e("dbbackend","null");
        }else if(searchBar.getText().equals("") || searchBar.getText() == null ){
            suggestions = dbBackend.searchSuggestions("",lang);
            // A first suggestion with word id 0 skips the adapter; both branches open search with
            // the given keyboard flag and hide the layout.
            if(suggestions.size()>0 && suggestions.get(0).getWordId()==0){
                searchBar.openSearch(urduKeyboard);
                Log.e("getText true","0");
                hideAll();
            }
            else {
                LayoutInflater inflater = ( LayoutInflater ) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                customSuggestionsAdapter = new com.zenmera.urdutoenglishdictionary.custom.WordCardAdapter(this.getApplicationContext(), inflater);
                customSuggestionsAdapter.setSuggestions(suggestions);
                searchBar.setCustomSuggestionAdapter(customSuggestionsAdapter);
                searchBar.openSearch(urduKeyboard);
                hideAll();
                Log.e("getText true","getText");
            }
        }
    }

    /**
     * The callbacks set in loadAd clear interstitialAd when the ad is dismissed or fails to show,
     * so after one showing this only logs until another loadAd succeeds.
     */
    private static void showInterstitial( Activity activity) {
        // Show the ad if it's ready.
        if (interstitialAd != null ) {
            interstitialAd.show(activity);
        } else {
            Log.d(TAG, "The interstitial ad is still loading.");
        }

    }
    /**
     * Result layout with the ad: pager and ad frame visible; tabs, meaning card and language
     * switch hidden.
     */
    public static void ShowAd(){
        frame_tabs.setVisibility(View.GONE);
        card_meaning.setVisibility(View.GONE);
        frame_ad.setVisibility(View.VISIBLE);
        mViewPager.setVisibility(View.VISIBLE);
        mSwitchMultiButton.setVisibility(View.GONE);
    }
    /**
     * Static entry to askFloatPermission for callers holding only the activity.
     */
    static boolean askFloatPermissionFor(MainActivity act) {
        return act.askFloatPermission();
    }


    /**
     * Returns true only when the app may already draw overlays. Otherwise it opens this package's
     * overlay settings for a result and returns false, so callers start the widget on a later
     * attempt.
     */
    private boolean askFloatPermission() {
        if (!Settings.canDrawOverlays(this)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Writes a "value" entry into system settings only when the app may write them. Otherwise it
     * opens the write-settings screen with request code 200 and returns; onActivityResult has no
     * branch for 200, so the write waits for a later call.
     */
    private void askLockScreenPermission() {
        if (!Settings.System.canWrite(getApplicationContext())) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                    Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, 200);
            return;
        }
        Settings.System.putString(getContentResolver(), "value", "Testing Dictionary");
    }

    static void askSpeechInputFor(MainActivity act) {

        act.askSpeechInput();
    }

    /**
     * Free-form recognition in the device's default language. A device without a recognizer gets a
     * toast instead of a crash.
     */
    private void askSpeechInput(){
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT,"Speak to get Meaning");
        try {
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (ActivityNotFoundException a) {
            Toast.makeText(this, "Speech input is not supported on this device", Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A reply without a phrase list throws inside this try and is only logged.
        try {
            // Only the first recognized phrase is used. It fills the bar and opens search, and a
            // phrase with a space also goes to the translation screen in lower case. Example:
            // "Good Morning" is set as spoken and sent as "good morning". A cancelled or empty
            // reply shows Try Again.
            if (requestCode == REQ_CODE_SPEECH_INPUT) {
                if (resultCode == RESULT_OK && intent != null) {
                    ArrayList<String> result = intent.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

                    searchBar.setText(result.get(0));
                    searchBar.openSearch(false);
                    hideAll();
                    if(result.get(0).contains(" ")){
                        Intent i = new Intent(getApplicationContext(), TranslateUrduActivity.class);
                        i.putExtra("text", result.get(0).toLowerCase());
                        startActivity(i);
                        Toast.makeText(this, "Not found in dictionary, try to translate ", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(this, "Try Again", Toast.LENGTH_SHORT).show();
                }
            }
            if (requestCode == ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE) {
                // ask again while the overlay permission is still missing
                if (!Settings.canDrawOverlays(this)) {
                    askFloatPermission();

                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public void onSearchStateChanged(boolean enabled) {
    }
    @Override
    public void onSearchConfirmed(CharSequence text) {
        // Hands the confirmed text to Activity.startSearch with the text preselected and global
        // search on.
        startSearch(text.toString(),true,null, true);
    }
    @Override
    public void onButtonClicked(int buttonCode) {

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // action_settings is consumed with no action; any other item goes to the default handling.
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_dictionary) {
            SearchFocus(false);
        }
        else if (id == R.id.nav_translation) {
            Intent intent = new Intent(context, TranslateUrduActivity.class);
            context.startActivity(intent);
        }
        else if (id == R.id.nav_quick) {

            // Same overlay check as the quick card: the widget starts and this activity finishes
            // only with permission.
            if(askFloatPermission()){
                startService(new Intent(MainActivity.this, FloatingWidgetService.class) );
                MainActivity.this.finish();
            }

        }
        else if (id == R.id.nav_history && dbBackend != null) {

            // Queries history with an empty string and the current lang. When the first entry has
            // word id 0, search opens and the layout hides, and the lines after the if run in
            // either case, installing a history adapter built with the extra true argument.
            suggestions = dbBackend.searchHistory("",lang);
            if(suggestions.size()>0 && suggestions.get(0).getWordId()==0){
                searchBar.openSearch(false);
                Log.e("getWord_id true","0");
                hideAll();
            }
                LayoutInflater inflater = ( LayoutInflater ) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                customSuggestionsAdapter = new com.zenmera.urdutoenglishdictionary.custom.WordCardAdapter(this.getApplicationContext(), inflater,true);
                customSuggestionsAdapter.setSuggestions(suggestions);
                searchBar.setCustomSuggestionAdapter(customSuggestionsAdapter);
                searchBar.openSearch(false);
                hideAll();

        }

        else if (id == R.id.nav_settings) {
            Intent intent = new Intent(context, SettingsActivity.class);
            context.startActivity(intent);

        } else if (id == R.id.nav_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT,"English to Urdu Dictionary");
            sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            sendIntent.putExtra(Intent.EXTRA_TEXT,"http://play.google.com/store/apps/details?id=" + packageName);
            startActivity(Intent.createChooser(sendIntent,"Share Application"));
        } else if (id == R.id.nav_rate) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName)));
        }
        // Every item closes the drawer and reports itself handled.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Public with a View parameter so a layout onClick can call it; the picker opens at the date
     * myCalendar holds.
     */
    public void setDate(View view) {
        new DatePickerDialog(this, date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * The time is read before the 25-second step, so the label and the alarm use the picked date
     * with the calendar's earlier time of day. Example: with the calendar at 14:05:00, picking a
     * date shows that date at 02:05:00, since hh is a 12-hour field with no AM/PM mark. The alarm
     * is set for 14:05:00 that day, and the calendar moves to 14:05:25 for the next pick.
     */
    private void updateLabel() {
        DateFormat format = new SimpleDateFormat("dd/MM/yy hh:mm:ss", Locale.getDefault());
        Date time = myCalendar.getTime();
        Log.e("time", "time " + time.getTime());
        myCalendar.add(Calendar.SECOND, 25);
        btnDate.setText(format.format(time));
        scheduleNotification(getNotification(btnDate.getText().toString()), time.getTime());
    }

    /**
     * Builds an auto-cancelling notification with the given text; NOTIFICATION_CHANNEL_ID
     * overrides the builder's "default" channel.
     */
    private Notification getNotification(String content) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, default_notification_channel_id);
        builder.setContentTitle("Scheduled Notification");
        builder.setContentText(content);
        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setAutoCancel(true);
        builder.setChannelId(NOTIFICATION_CHANNEL_ID);
        return builder.build();
    }

    /**
     * Posts the notification to MyNotificationPublisher through a broadcast at triggerAtMillis.
     * Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, and an alarm set with an
     * equal PendingIntent replaces the earlier one, so only the latest pick stays scheduled. RTC
     * does not wake the device, and a time already past fires at once.
     */
    private void scheduleNotification(Notification notification, long triggerAtMillis) {
        Log.e("dely", "delaay " + triggerAtMillis);
        Intent notificationIntent = new Intent(this, MyNotificationPublisher.class);
        notificationIntent.putExtra(MyNotificationPublisher.NOTIFICATION_ID, 1);
        notificationIntent.putExtra(MyNotificationPublisher.NOTIFICATION, notification);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // the trigger time is a wall-clock time from the date picker
        alarmManager.set(AlarmManager.RTC, triggerAtMillis, pendingIntent);
    }

    /**
     * The test device list is set on the calling thread before initialization starts.
     */
    private void initializeMobileAdsSdk() {
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }

        MobileAds.setRequestConfiguration(
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList( new String[] { TEST_DEVICE_HASHED_ID }))
                        .build());

        // Initialize the Google Mobile Ads SDK on a background thread.
        new Thread(
                () -> {
                    MobileAds.initialize(this, initializationStatus -> {});
                    runOnUiThread(() -> {
                        // Load an ad on the main thread.
                        loadAd();
                    });
                })
                .start();
    }

    /**
     * The load callback stores the ad in the static interstitialAd and attaches callbacks that set
     * it back to null when the ad is dismissed or fails to show. A failed load also clears it and
     * adIsLoading, so a later call can retry.
     */
    public void loadAd() {
        // Request a new ad if one isn't already loaded.
        if (adIsLoading || interstitialAd != null) {
            return;
        }
        // Set before the asynchronous load, so a second call made during it returns early.
        adIsLoading = true;

        InterstitialAd.load(
                this,
                AD_UNIT_ID,
                new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        Log.d(TAG, "Ad was loaded.");
                        setInterstitialAd(interstitialAd);
                        adIsLoading = false;

                        interstitialAd.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        Log.d(TAG, "The ad was shown.");
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        Log.d(TAG, "The ad failed to show.");
                                        // Clearing on a failed show or on dismissal keeps a used
                                        // ad from being shown again.
                                        setInterstitialAd(null);
                                    }

                                    @Override
                                    public void onAdImpression() {
                                        Log.d(TAG, "The ad recorded an impression.");
                                    }

                                    @Override
                                    public void onAdClicked() {
                                        Log.d(TAG, "The ad was clicked.");
                                    }

                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        Log.d(TAG, "The ad was dismissed.");
                                        setInterstitialAd(null);
                                    }
                                });

                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d(TAG, loadAdError.getMessage());
                        setInterstitialAd(null);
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
     * Static so the static HideAd and showInterstitial can reach it; null while no ad is ready.
     */
    private static InterstitialAd interstitialAd;

    static void setInterstitialAd( InterstitialAd d) {
         interstitialAd = d;
    }
    /**
     * Set in onCreate and used for the store links.
     */
    String packageName;


    String word="";
    // Inverse of encode: shifts each character up by 15
    static String decode(String enc) {
        String value = "";
        for (int i = 0; i < enc.length(); i++) {
            // A round trip through encode and back restores only chars 15..255. For example, 97
            // -> 82 -> 97, but 10 -> 5 -> 20, and 265 -> 250 -> 9.
            value += (char) ( Math.abs(enc.charAt(i)+15) % 256 );
        }
        return value;
    }
    // Shifts each character down by 15 to match the stored dictionary encoding
    static String encode(String enc) {
        // Builds the result by string concatenation, one output char per input char; empty input
        // gives an empty string.
        String value = "";
        for (int i = 0; i < enc.length(); i++) {
            // abs folds chars below 15 back upward, and % 256 wraps high chars: 10 becomes 5, 97
            // becomes 82, and 1575 becomes 1560 % 256 = 24.
            value += (char) ( Math.abs(enc.charAt(i)-15) % 256 );
        }
        return value;
    }
    String handler_text="";
}
