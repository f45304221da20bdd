/*
 * Keeps a floating dictionary over other apps in two overlay windows: a draggable widget that
 * switches between a collapsed bubble and an expanded search panel, and a remove target shown
 * during long presses. DbInitTask builds the DictionaryBackend off the main thread. After that,
 * each change in the search text fetches suggestions from it, while text containing a space goes
 * to an online translator. The static cards methods fill the word-card pager through static fields
 * that onCreate and addFloatingWidgetView set, so before those views exist the calls fail inside
 * their try blocks and are only printed. DragTouchListener and LongPressRunnable reach the private
 * window and press state through the static accessors near the end.
 */
package com.zenmera.urdutoenglishdictionary.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.zenmera.urdutoenglishdictionary.Application;
import com.zenmera.urdutoenglishdictionary.MainActivity;
import com.zenmera.urdutoenglishdictionary.R;
import com.zenmera.urdutoenglishdictionary.engurdu_translation.TranslateUrduActivity;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.mancj.materialsearchbar.MaterialSearchBar;
import com.mancj.materialsearchbar.adapter.SuggestionsAdapter;

import cz.msebera.android.httpclient.Header;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.cards.WordCardAdapter;
import app.cards.WordListAdapter;
import app.cards.CardScaleListener;

import database.DictionaryBackend;

public class FloatingWidgetService extends Service implements View.OnClickListener {
    /**
     * Set in onCreate and read by the static cards methods and the suggestion adapters.
     */
    static Context context;
    static MaterialSearchBar searchBar;
    public static CardView card_meaning;
    /**
     * Query language. 1 runs the query text through encode before lookup. 2 sends it unchanged
     * and passes true to the search bar on focus.
     */
    static int lang=1;
    /**
     * Null until DbInitTask finishes; SearchFocus and the text listener skip their lookups until
     * then.
     */
    static DictionaryBackend dbBackend;
    /**
     * Result of the latest cards lookup; a new WordCardAdapter is built on it each time.
     */
    static List<com.zenmera.urdutoenglishdictionary.custom.WordEntry> mData;
    private static CardScaleListener mCardShadowTransformer;
    private static WordCardAdapter mCardAdapter;

    private static ViewPager mViewPager;

    private static WordListAdapter mCardAdapterNearBy;
    private static CardScaleListener mCardShadowTransformerNearBy;
    private static ViewPager mViewPagerNearBy;
    private static FrameLayout frame_ad;
    private static FrameLayout frame_tabs;
    private static View line;

    private WindowManager mWindowManager;
    private View mFloatingWidgetView, collapsedView, expandedView, removeFloatingWidgetView;
    private TextView textMeaning;

    /**
     * Raw finger position and widget window x/y at the last press. DragTouchListener writes them
     * on ACTION_DOWN and reads them on the following moves and release; SearchFocus reads them
     * too.
     */
    private int x_init_cord, y_init_cord, x_init_margin, y_init_margin;
    /**
     * Display size in pixels, read in onCreate and again on each configuration change; all edge
     * snapping and clamping measure against it.
     */
    private Point szWindow = new Point();

    private boolean isLeft = true;

    /**
     * The focus methods rewrite these flags and apply them to the remove window with
     * updateViewLayout.
     */
    WindowManager.LayoutParams paramRemove;

    /**
     * Whether the remove window was last set focusable, letting editTextReceiveFocus skip repeat
     * updates.
     */
    private boolean wasInFocus;
    com.zenmera.urdutoenglishdictionary.custom.BasicWordCardAdapter customSuggestionsAdapter;
    /**
     * Replaced on every suggestion request and handed to a new adapter, which is then set on the
     * search bar.
     */
    List<com.zenmera.urdutoenglishdictionary.custom.WordCard> suggestions = new ArrayList<>();
    private ImageView remove_image_view;
    /**
     * Set by SearchFocus before any early return, so a tap made while the database was loading
     * still gets suggestions when DbInitTask finishes.
     */
    private boolean clicked=false;
    /**
     * Taken from the start intent's "word" extra; stays empty when the intent carries none.
     */
    private String word="";
    boolean can_close = false;

    /**
     * Shows the entries for one id and meaning, looked up in the current lang, as expanded cards
     * in the pager. If the pager, bar or database is still null, as before the service has set
     * them up, the call throws inside the try and the error is only printed.
     */
    public static void cards(int id,String text){
        try {
            mViewPager.setVisibility(View.VISIBLE);
            searchBar.closeSearch();

            mData = dbBackend.findByIdAndMeaning(id,text , lang);
            mCardAdapter = new WordCardAdapter(mData, context,false);

            mCardShadowTransformer = new CardScaleListener(mViewPager, mCardAdapter);
            mViewPager.setAdapter(mCardAdapter);
            mViewPager.setPageTransformer(false, mCardShadowTransformer);
            // Keeps up to three pages on each side of the current one alive, so nearby cards are
            // not recreated while paging.
            mViewPager.setOffscreenPageLimit(3);
            mCardShadowTransformer.setExpanded(true);
            searchBar.closeSearch();
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Looks up free text. Question marks are stripped and the lookup key is the encoded form of
     * the text.
     */
    public static void cards(String text){
        try {
            mViewPager.setVisibility(View.VISIBLE);
            searchBar.closeSearch();

            text = text.replace("?","");

            mData = dbBackend.findByWord(encode(text));

            // With no match, the cleaned text, lowercased, opens the translation screen instead.
            // NEW_TASK is needed because the context is a service, and the pager's adapter is left
            // unchanged.
            if(mData.size()==0){
                Toast.makeText(context, "Word not found, Look in Translation ", Toast.LENGTH_SHORT).show();
                Intent new_intent = new Intent(context,TranslateUrduActivity.class);
                new_intent.putExtra("text",text.toLowerCase());
                new_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(new_intent);
            }
            else {

                mCardAdapter = new WordCardAdapter(mData, context, false);

                mCardShadowTransformer = new CardScaleListener(mViewPager, mCardAdapter);
                mViewPager.setAdapter(mCardAdapter);
                mViewPager.setPageTransformer(false, mCardShadowTransformer);
                mViewPager.setOffscreenPageLimit(3);
                mCardShadowTransformer.setExpanded(true);
                searchBar.closeSearch();
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding yields no interface; the service is driven through start intents.
        return null;
    }

    /**
     * Every way of stopping (close, open app, drop on the target, the 5 s timeout) takes both
     * windows off the screen here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            mWindowManager.removeView(mFloatingWidgetView);
            mWindowManager.removeView(removeFloatingWidgetView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();


        // Without the overlay permission no window can be added, so the settings screen for this
        // package is opened and the service stops; the return also skips DbInitTask.
        if (!Settings.canDrawOverlays(this)) {
            try {
                Toast.makeText(this, "Please enable 'Draw over other apps' to show the floating widget.", Toast.LENGTH_LONG).show();
            }
            catch (Exception e){
                // the hint toast is optional
            }
            try {
                Intent i = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
            stopSelf();
            return;
        } else {
            try {
                mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);

                getWindowManagerDefaultDisplay();

                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                // The static context is set before the windows are built, because the suggestion
                // adapters and getStatusBarHeight read it later.
                context=this;
                // The windows are built before the listeners are attached, since those look up
                // views inside the inflated widget layout.
                addRemoveView(inflater);
                addFloatingWidgetView(inflater);

                implementClickListeners();
                implementTouchListenerToFloatingWidgetView();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Starts even when building the windows failed; until it finishes, the search code skips
        // its database work.
        new FloatingWidgetService.DbInitTask().execute();
        Log.e("service2","db");
    }

    private View addRemoveView(LayoutInflater inflater) {
        try {
            //Inflate the removing view layout we created
            removeFloatingWidgetView = inflater.inflate(R.layout.remove_floating_widget_layout, null);

            //Add the view to the window.
            int LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;

            // FLAG_LAYOUT_NO_LIMITS lets this window sit partly beyond the screen edges when it is
            // placed near the bottom.
            paramRemove = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    LAYOUT_FLAG,
                    WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    PixelFormat.TRANSLUCENT);

            //Specify the view position
            paramRemove.gravity = Gravity.TOP | Gravity.LEFT;

            //Initially the Removing widget view is not visible, so set visibility to GONE
            removeFloatingWidgetView.setVisibility(View.GONE);

            remove_image_view = removeFloatingWidgetView.findViewById(R.id.remove_img);

            //Add the view to the window
            mWindowManager.addView(removeFloatingWidgetView, paramRemove);

        }
        catch (Exception e){
            e.printStackTrace();
            // Looked up again so the icon reference is set even if adding the window failed after
            // inflation.
            remove_image_view = removeFloatingWidgetView.findViewById(R.id.remove_img);
        }
        return remove_image_view;
    }

    private void addFloatingWidgetView(LayoutInflater inflater) {
        try {
            //Inflate the floating view layout we created
            mFloatingWidgetView = inflater.inflate(R.layout.floating_widget_layout, null);

            //Add the view to the window.
            int LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            // FLAG_NOT_TOUCH_MODAL lets touches outside the widget reach the apps beneath it,
            // while FLAG_WATCH_OUTSIDE_TOUCH still reports them to the widget as ACTION_OUTSIDE.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    LAYOUT_FLAG,
                    WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,

                    PixelFormat.TRANSLUCENT);

            //Specify the view position
            params.gravity = Gravity.TOP | Gravity.LEFT;

            //Initially view will be added to top-left corner, you change x-y coordinates according to your need
            params.x = 0;
            params.y = 100;

            //Add the view to the window
            try {
                // With no window manager the method returns before any search-bar listener is set.
                if(mWindowManager==null)
                    return;
                mWindowManager.addView(mFloatingWidgetView, params);
                collapsedView = mFloatingWidgetView.findViewById(R.id.collapse_view);
                expandedView = mFloatingWidgetView.findViewById(R.id.expanded_container);
                searchBar = mFloatingWidgetView.findViewById(R.id.searchBar3);
                textMeaning = mFloatingWidgetView.findViewById(R.id.text_meaning);
                mViewPager = mFloatingWidgetView.findViewById(R.id.viewPager2);
                card_meaning = mFloatingWidgetView.findViewById(R.id.card_meaning);

            }
            catch (Exception e){
                e.printStackTrace();
            }

            // A tap on the bar opens the suggestion list through SearchFocus, then requests the
            // keyboard.
            searchBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean urdu = lang==2?true:false;
                    SearchFocus(urdu,view);
                    showSoftKeyboard(searchBar);
                }
            });
            searchBar.setCardViewElevation(10);
            searchBar.addTextChangeListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {


                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    Log.e("onTextChanged",getClass().getSimpleName() + " On "+searchBar.getText());
                    //new adapter
                    if(dbBackend!=null && !s.toString().isEmpty()) {
                        if (lang == 1) {
                            // English queries are shifted with encode to match the stored form;
                            // Urdu text goes in as typed.
                            suggestions = dbBackend.searchSuggestions(encode(s.toString()), lang);
                        }
                        else
                            suggestions = dbBackend.searchSuggestions(s.toString(), lang);

                        // A new adapter is built on every text change, so the list shows results
                        // for the latest text.
                        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                        customSuggestionsAdapter = new com.zenmera.urdutoenglishdictionary.custom.BasicWordCardAdapter(context, inflater);
                        customSuggestionsAdapter.setSuggestions(suggestions);
                        searchBar.setCustomSuggestionAdapter(customSuggestionsAdapter);
                        // The list is opened only when the text is one character long, on the
                        // first keystroke; later changes just swap its adapter.
                        if(searchBar.getText().length()==1){
                            searchBar.openSearch(false);
                        }

                        // Text with a space is treated as a phrase: the translator result, or the
                        // offline message, replaces the cards. Text without a space hides the
                        // translation view and leaves the cards as they are.
                        if(s.toString().contains(" ")) {
                            if(!isConnected()){
                                textMeaning.setText(getString(R.string.text_not_connected_internet));
                                card_meaning.setVisibility(View.GONE);
                                getViewPager().setVisibility(View.GONE);
                                textMeaning.setVisibility(View.VISIBLE);
                            }
                            else
                                fetch(s.toString());
                        }
                        else {
                            textMeaning.setVisibility(View.GONE);
                        }
                        Log.e("onTextChanged"," Full "+searchBar.getText() + " On "+s);

                    }

                }

                @Override
                public void afterTextChanged(Editable s) {
                    Log.e("afterTextChanged",getClass().getSimpleName()+ " After " +s.toString());
                }
            });

            //Set click suggestion listener
            searchBar.setSuggstionsClickListener(new SuggestionsAdapter.OnItemViewClickListener() {
                @Override
                public void OnItemClickListener(int position, View v) {
                }
                @Override
                public void OnItemDeleteListener(int position, View v) {
                }
            });

            //Set search command listener responsible for searchBar state.
            searchBar.setOnSearchActionListener(new MaterialSearchBar.OnSearchActionListener() {
                @Override
                public void onSearchStateChanged(boolean enabled) {
                }
                @Override
                public void onSearchConfirmed(CharSequence text) {
                }
                @Override
                public void onButtonClicked(int buttonCode) {
                    switch (buttonCode) {
                        // The back button and the clear button (code 4) both clear the bar; every other code is ignored.
                        case MaterialSearchBar.BUTTON_BACK:
                            searchBar.setText("");
                            searchBar.closeSearch();
                            break;
                        case 4:
                            searchBar.setText("");
                            searchBar.closeSearch();
                            break;
                    }
                }
            });

        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Always targets the search bar, whatever view is passed in.
     */
    public void showSoftKeyboard(View view) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        boolean shown = inputMethodManager.showSoftInput(
                 searchBar, InputMethodManager.SHOW_IMPLICIT);
        Log.e("showSoftKeyboard",  shown+ " ");
    }
    /**
     * All three buttons share this service's onClick, which tells them apart by view id.
     */
    private void implementClickListeners() {
        try {
            //Close button
            mFloatingWidgetView.findViewById(R.id.close_floating_view).setOnClickListener(this);

            //Minimize button
            mFloatingWidgetView.findViewById(R.id.minimize_floating_button).setOnClickListener(this);

            //Open the application on this button click
            mFloatingWidgetView.findViewById(R.id.open_activity_btn).setOnClickListener(this);
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }

    private void implementTouchListenerToFloatingWidgetView() {
        // The listener reads and writes press state through the static accessors below.
        try {

            //Drag and move floating view using user's touch action.
            mFloatingWidgetView.findViewById(R.id.root_container).setOnTouchListener(new DragTouchListener(FloatingWidgetService.this));

        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * A fixed 25 dp rounded up to whole pixels, not measured: at density 2.625 this is
     * ceil(65.625) = 66.
     */
    private int getStatusBarHeight() {
        return (int) Math.ceil(25 * context.getResources().getDisplayMetrics().density);
    }

    private void getWindowManagerDefaultDisplay() {
        try {
            // getSize fills szWindow in place, so DragTouchListener, which reads it through
            // getWindowSize, sees the new size too.
            mWindowManager.getDefaultDisplay().getSize(szWindow);
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        try {
            // Read first, since the checks below compare against the new width and height.
            getWindowManagerDefaultDisplay();
            //Get the View's current Layout Parameters
            WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) mFloatingWidgetView.getLayoutParams();

            //Keep the widget inside the screen after an orientation change
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

                //Screen height
                int y = szWindow.y;

                //If the Y position is not in its bounds then update the Y position of the Floating Widget
                if (layoutParams.y + (mFloatingWidgetView.getHeight() + getStatusBarHeight()) > y) {
                    // A widget whose bottom would pass the screen edge moves up until the widget
                    // plus the status bar fit: a 1080 px high screen, a 200 px widget and a 66 px
                    // bar give y 814.
                    layoutParams.y = y - (mFloatingWidgetView.getHeight() + getStatusBarHeight());
                    mWindowManager.updateViewLayout(mFloatingWidgetView, layoutParams);
                }

                //Check if it is set to LEFT or RIGHT then reset the position
                if (layoutParams.x != 0 && layoutParams.x < szWindow.x) {
                    // Passing the full width makes resetPosition pick the right edge, because it
                    // exceeds half the width; a widget at x 0 stays on the left.
                    resetPosition(szWindow.x);
                }

            } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {

                //Check if it is set to LEFT or RIGHT then reset the position
                if (layoutParams.x > szWindow.x) {
                    // In portrait, only a widget whose x lies past the right edge is moved, again
                    // to the right edge.
                    resetPosition(szWindow.x);
                }

            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }

    private void resetPosition(int x_cord_now) {
        try {
            // Half the width splits the sides: on a 1080 px screen, 540 or less goes left and 541
            // or more goes right.
            if (x_cord_now <= szWindow.x / 2) {
                isLeft = true;
                moveToLeft(x_cord_now);

            } else {
                isLeft = false;
                moveToRight(x_cord_now);

            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }

    private void moveToLeft(final int current_x_cord) {
        try {
            // Ticks about every 5 ms for 500 ms; onFinish then sets the final position, whatever
            // the ticks reached.
            new CountDownTimer(500, 5) {
                //get params of Floating Widget view
                WindowManager.LayoutParams mParams = (WindowManager.LayoutParams) mFloatingWidgetView.getLayoutParams();

                public void onTick(long millisUntilFinished) {
                    try {
                        // Number of 5 ms ticks elapsed: millisUntilFinished = 400 gives 20.
                        long step = (500 - millisUntilFinished) / 5;

                        mParams.x = 0 - (int) (current_x_cord * current_x_cord * step);

                        //Update window manager for Floating Widget
                        if (mWindowManager == null)
                            return;
                        mWindowManager.updateViewLayout(mFloatingWidgetView, mParams);
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                }

                public void onFinish() {
                    try {
                        // Ends flush with the left edge at x 0.
                        mParams.x = 0;
                        if (mWindowManager == null)
                            return;
                        //Update window manager for Floating Widget
                        mWindowManager.updateViewLayout(mFloatingWidgetView, mParams);
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }

                }
            }.start();
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    private void moveToRight(final int current_x_cord) {

        // Same 500 ms timer as moveToLeft, with the right edge as the end.
        new CountDownTimer(500, 5) {
            //get params of Floating Widget view
            WindowManager.LayoutParams mParams = (WindowManager.LayoutParams) mFloatingWidgetView.getLayoutParams();

            public void onTick(long millisUntilFinished) {
                try {
                    long step = (500 - millisUntilFinished) / 5;

                    mParams.x = (int) (szWindow.x + (current_x_cord * current_x_cord * step) - mFloatingWidgetView.getWidth());

                    //Update window manager for Floating Widget
                    if (mWindowManager == null)
                        return;

                    mWindowManager.updateViewLayout(mFloatingWidgetView, mParams);
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }

            public void onFinish() {
                try {
                    // Ends flush right: on a 1080 px screen with a 150 px wide widget, x is 930.
                    mParams.x = szWindow.x - mFloatingWidgetView.getWidth();

                    //Update window manager for Floating Widget
                    if (mWindowManager == null)
                        return;

                    mWindowManager.updateViewLayout(mFloatingWidgetView, mParams);
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
        }.start();


    }

    private double bounceValue(long step, long scale) {
        double value = scale * java.lang.Math.exp(-0.055 * step) * java.lang.Math.cos(0.08 * step);
        return value;
    }

    @Override
    public void onClick(View v) {

            if (v.getId() == R.id.close_floating_view) {
                Log.e("onclick","Close");
                try {
                    //close the service and remove the floating widget view
                    stopSelf();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (v.getId() == R.id.minimize_floating_button) {

                //Minimize the floating widget view
                collapsedView.setVisibility(View.VISIBLE);
                // Minimizing keeps the service and both windows; only the widget's content swaps
                // to the collapsed view, which a later tap expands again.
                expandedView.setVisibility(View.GONE);

            } else if (v.getId() == R.id.open_activity_btn) {

                //Open the application  click.
                Intent intent = new Intent(this, MainActivity.class);
                // NEW_TASK is required to start an activity from a service context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

                try {
                    //close the service and remove view from the view hierarchy
                    stopSelf();
                    stopForeground(true);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

    }

    /**
     * Builds the DictionaryBackend on a background thread, then, on the main thread, shows
     * starting suggestions if the bar was tapped in the meantime.
     */
    class DbInitTask extends AsyncTask<Void, Void, String> {
        String logTag = getClass().getSimpleName();
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.e(logTag + " PreExceute", "On pre Exceute......");
        }
        @Override
        protected String doInBackground(Void... params) {
            return initDatabase(params);
        }

        @Override
        protected void onPostExecute(String result) {
            showInitialSuggestions(result);
        }
        protected String initDatabase(Void... params) {
            Log.d(logTag + " DoINBackGround", "On doInBackground...");
            dbBackend = new DictionaryBackend(context);
            return "";
        }

        protected void showInitialSuggestions(String result) {
            super.onPostExecute(result);
            Log.e(logTag + " PostExceute", "On PostExceute......"+word);
            // Runs only when the bar was tapped and is still empty; this covers a tap made before
            // the database was ready, which SearchFocus had to skip.
            if(clicked && (searchBar.getText().isEmpty() || searchBar.getText()==null)) {

                    suggestions = dbBackend.searchSuggestions("", lang);
                    // When the first suggestion has word id 0, the list opens with its existing
                    // adapter and no new one is built.
                    if(suggestions.size()>0 && suggestions.get(0).getWordId()==0){
                        searchBar.openSearch(false);
                    }
                    else {
                        //new adapter
                        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                        customSuggestionsAdapter = new com.zenmera.urdutoenglishdictionary.custom.BasicWordCardAdapter(context, inflater);
                        customSuggestionsAdapter.setSuggestions(suggestions);
                        searchBar.setCustomSuggestionAdapter(customSuggestionsAdapter);
                        searchBar.openSearch(false);
                    }
            }



        }
    }
    /**
     * Sets clicked and hides the pager before any check. It returns early while the database is
     * loading, the window manager is missing or the bar already holds text. Called by a tap on the
     * bar and by the delayed task in onStartCommand.
     */
    public void SearchFocus(boolean urdu,View view) {
        try {
            clicked=true;
            mViewPager.setVisibility(View.GONE);
            if (dbBackend == null || mWindowManager == null || !(searchBar.getText().isEmpty() || searchBar.getText() == null)) {
                return;
            }

            // An empty query asks for the starting suggestions in the current lang.
            suggestions = dbBackend.searchSuggestions("", lang);
            if (suggestions.size() > 0 && suggestions.get(0).getWordId() == 0) {
                searchBar.openSearch(urdu);
                return;
            }

            //new adapter
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            customSuggestionsAdapter = new com.zenmera.urdutoenglishdictionary.custom.BasicWordCardAdapter(context, inflater);

            customSuggestionsAdapter.setSuggestions(suggestions);
            searchBar.setCustomSuggestionAdapter(customSuggestionsAdapter);
            searchBar.openSearch(urdu);
            // The remove window is made focusable and not touch-modal, with the keyboard requested
            // visible, and wasInFocus records this.
            paramRemove.flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            paramRemove.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE;
            mWindowManager.updateViewLayout(removeFloatingWidgetView, paramRemove);
            wasInFocus = true;
            showSoftKeyboard(view);

            // The last press position stored by DragTouchListener then decides whether that window
            // keeps focus or gives it up and hides the keyboard.
            if (isViewInBounds(removeFloatingWidgetView, x_init_cord, y_init_cord)) {
                editTextReceiveFocus();
            } else {
                editTextDontReceiveFocus();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void editTextDontReceiveFocus() {
        try {
            if (mWindowManager == null)
                return;
            // Applied on every call, unlike editTextReceiveFocus; FLAG_NOT_FOCUSABLE keeps the
            // window from taking key input.
            paramRemove.flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            mWindowManager.updateViewLayout(removeFloatingWidgetView, paramRemove);
            wasInFocus = false;
            hideKeyboard(context, searchBar);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void editTextReceiveFocus() {
        try {
            // Skips the window update when focus is already on.
            if (!wasInFocus) {
                if (mWindowManager == null)
                    return;
                paramRemove.flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
                mWindowManager.updateViewLayout(removeFloatingWidgetView, paramRemove);
                wasInFocus = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void hideKeyboard(Context context, View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hiding needs the view's window token; a null view does nothing.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
    /**
     * True when there is no widget view or its collapsed part is visible.
     */
    private boolean isViewCollapsed() {
        if(mFloatingWidgetView==null)
            return true;
        else
        return mFloatingWidgetView == null || mFloatingWidgetView.findViewById(R.id.collapse_view).getVisibility() == View.VISIBLE;
 }

    /**
     * getDrawingRect is in the view's own coordinates; offsetting it by getLocationOnScreen makes
     * it comparable with raw touch coordinates. Rect.contains includes the left and top edges but
     * not the right and bottom: a 150 px wide view at x 390 covers x 390 to 539, so x 540 is
     * outside.
     */
    private boolean isViewInBounds(View view, int x, int y) {
        Log.e("x,y",x+" "+y);
        Rect outRect = new Rect();
        int[] location = new int[2];
        view.getDrawingRect(outRect);
        view.getLocationOnScreen(location);
        outRect.offset(location[0], location[1]);
        Log.e("view location", location[0]+" "+location[1]);
        Log.e("out rect b",outRect.bottom+" l"+outRect.left+" r"+outRect.right+" t"+outRect.top);
        Log.e("boolean", " "+outRect.contains(x, y));
        return outRect.contains(x, y);
    }

    /**
     * Shifts each character code down by 15 and reduces it modulo 256, so 'a' (97) becomes 82.
     * cards(String) and English suggestion lookups apply it before querying.
     */
    static String encode(String plainWord)
    {
        String encodedText = "";
        for(int i=0 ;i <plainWord.length(); i++ ){
            int ordinal = plainWord.charAt(i);

            int diff = Math.abs((ordinal-15)%256);
            int diff2 =(diff)%256;

            encodedText=encodedText+(char)diff2;
        }
        return encodedText;
    }
    /**
     * Shifts each code up by 15 modulo 256: 82 becomes 97. For codes 15..255, decode(encode(c))
     * gives c back.
     */
    static String decode(String encodedWord)
    {
        String encodedText = "";
        for(int i=0 ;i <encodedWord.length(); i++ ){
            int ordinal = encodedWord.charAt(i);

            int diff = Math.abs((ordinal+15)%256);
            int diff2 =(diff)%256;

            encodedText=encodedText+(char)diff2;
        }
        return encodedText;
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            if (intent.getExtras() != null) {
                word = intent.getExtras().getString("word", "");

                // A word in the start intent collapses the widget and schedules two main-thread
                // tasks. After 3 s the bar takes focus and the word is typed in, which runs the
                // normal text-change lookup. After 5 s the service stops if the widget is still
                // collapsed.
                if(!word.isEmpty()) {
                    collapsedView.setVisibility(View.VISIBLE);
                    expandedView.setVisibility(View.GONE);

                    can_close=true;

                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            if(isViewCollapsed())
                                stopSelf();
                        }
                    }, 5000);

                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            SearchFocus(false,searchBar);
                            searchBar.setText(word);
                            Log.e("state","run");
                        }
                    }, 3000);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("word1" , " .."+word);

        return super.onStartCommand(intent, flags, startId);
    }
    /**
     * True for a network that is connected or connecting; false when none is active or the check
     * throws.
     */
    public boolean isConnected(){
        try {
            ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        }
        catch (Exception e){
            e.printStackTrace();
            return false;
        }

    }
    /**
     * Sends the phrase to the online translator with target language ur. The key is getKey of a random
     * index from 0 to 9.
     */
    public void fetch(String word){
        Random random = new Random();
        int nextInt = random.nextInt(10);
        String key = Application.getConfigHelper().getKey(nextInt);

        AsyncHttpClient client = new AsyncHttpClient();

        try {
            // URL-encoding keeps spaces and non-ASCII text intact in the query string; if it
            // throws, the phrase is sent as given.
            word = URLEncoder.encode(word, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }


        client.get(Application.getConfigHelper().getYandexUrl() + "api/v1.5/tr/translate?" +
                "key="+key +
                "&text="+word+
                "&lang=ur", new AsyncHttpResponseHandler() {

            @Override
            public void onStart() {
                // called before request is started
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                try {
                    // The body is decoded as UTF-8, and any HTML markup or entities are rendered
                    // to plain text; that whole text then replaces the cards in the meaning view.
                    String responseText =new String(response,"UTF-8");

                    String translation = Html.fromHtml(responseText).toString();
                    Log.e("translation", translation);

                    textMeaning.setText(translation);
                    card_meaning.setVisibility(View.GONE);
                    getViewPager().setVisibility(View.GONE);
                    textMeaning.setVisibility(View.VISIBLE);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            // A failure only shows a toast with the error body, if any; the views are left
            // unchanged.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                // called when the request fails
                Toast.makeText(context, "Error Occurred"+(errorResponse != null ? new String(errorResponse) : ""), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onRetry(int retryNo) {
                // called when request is retried
            }
        });
    }

    // Accessors used by DragTouchListener and LongPressRunnable
    static int statusBarHeightOf(FloatingWidgetService service) {
        return service.getStatusBarHeight();
    }

    static boolean isViewInBoundsOf(FloatingWidgetService service, View view, int x, int y) {
        return service.isViewInBounds(view, x, y);
    }

    static void onFloatingWidgetClickOf(FloatingWidgetService service) {
        service.onFloatingWidgetClick();
    }

    static void onFloatingWidgetLongClickOf(FloatingWidgetService service) {
        service.onFloatingWidgetLongClick();
    }

    static void resetPositionOf(FloatingWidgetService service, int x_cord_now) {
        service.resetPosition(x_cord_now);
    }

    static ViewPager getViewPager() {
        return mViewPager;
    }

    static View getFloatingWidgetView(FloatingWidgetService service) {
        return service.mFloatingWidgetView;
    }

    static WindowManager getWindowManager(FloatingWidgetService service) {
        return service.mWindowManager;
    }

    static View getRemoveFloatingWidgetView(FloatingWidgetService service) {
        return service.removeFloatingWidgetView;
    }

    static ImageView getRemoveImageView(FloatingWidgetService service) {
        return service.remove_image_view;
    }

    static Point getWindowSize(FloatingWidgetService service) {
        return service.szWindow;
    }

    static int getXInitCord(FloatingWidgetService service) {
        return service.x_init_cord;
    }

    static int getXInitMargin(FloatingWidgetService service) {
        return service.x_init_margin;
    }

    static int getYInitCord(FloatingWidgetService service) {
        return service.y_init_cord;
    }

    static int getYInitMargin(FloatingWidgetService service) {
        return service.y_init_margin;
    }

    static void setXInitCord(FloatingWidgetService service, int x_init_cord) {
        service.x_init_cord = x_init_cord;
    }

    static void setXInitMargin(FloatingWidgetService service, int x_init_margin) {
        service.x_init_margin = x_init_margin;
    }

    static void setYInitCord(FloatingWidgetService service, int y_init_cord) {
        service.y_init_cord = y_init_cord;
    }

    static void setYInitMargin(FloatingWidgetService service, int y_init_margin) {
        service.y_init_margin = y_init_margin;
    }

    static void editTextDontReceiveFocusOf(FloatingWidgetService service) {
        service.editTextDontReceiveFocus();
    }

    static void editTextReceiveFocusOf(FloatingWidgetService service) {
        service.editTextReceiveFocus();
    }

    /**
     * Only expands; tapping an already expanded widget changes nothing.
     */
    private void onFloatingWidgetClick() {
        try {
            //Expand the widget when it is collapsed
            if (isViewCollapsed()) {
                collapsedView.setVisibility(View.GONE);
                expandedView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by LongPressRunnable right after it makes the target visible.
     */
    private void onFloatingWidgetLongClick() {
        try {
            //Place the remove view at the bottom centre of the screen
            WindowManager.LayoutParams removeParams = (WindowManager.LayoutParams) removeFloatingWidgetView.getLayoutParams();
            // With a 1080×1920 screen, a 200 px square target and a 66 px bar, this gives x 440
            // and y 1654.
            int x_cord = (szWindow.x - removeFloatingWidgetView.getWidth()) / 2;
            int y_cord = szWindow.y - (removeFloatingWidgetView.getHeight() + getStatusBarHeight());
            removeParams.x = x_cord;
            removeParams.y = y_cord;
            mWindowManager.updateViewLayout(removeFloatingWidgetView, removeParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
