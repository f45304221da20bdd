package com.zenmera.urdutoenglishdictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.database.Cursor;
import android.inputmethodservice.KeyboardView;
import android.os.AsyncTask;
import android.os.Looper;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.preference.PreferenceManager;
import androidx.preference.TwoStatePreference;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.CacheDispatcher;
import com.android.volley.NetworkDispatcher;
import com.google.android.material.navigation.NavigationView;
import com.parse.ParseConfig;
import com.zenmera.urdutoenglishdictionary.custom.WordCard;
import com.zenmera.urdutoenglishdictionary.engurdu_translation.TranslateUrduActivity;
import com.zenmera.urdutoenglishdictionary.service.CopyDictionaryService;
import com.zenmera.urdutoenglishdictionary.service.FloatingWidgetService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import app.cards.WordCardAdapter;
import app.cards.WordListAdapter;
import database.DictionaryBackend;

/** The home screen's jobs, each from MainActivity opened as the launcher opens it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final android.app.Application app = RuntimeEnvironment.getApplication();
    private MainActivity activity;

    /** Opens the launcher activity in a new process, whose dictionary is not loaded yet, and waits for the load. */
    private void open(String word) {
        Intent launch = launch();
        if (word != null) {
            launch.putExtra("word", word);
        }
        activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        waitForLoad();
    }

    /** The launcher's intent, for a new process whose dictionary is not loaded yet. */
    private Intent launch() {
        MainActivity.dbBackend = null;
        MainActivity.lang = 1;
        MainActivity.setInterstitialAd(null);
        ReflectionHelpers.setStaticField(MainActivity.class, "transaction", null);
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    private static void waitForLoad() {
        AtomicBoolean loaded = new AtomicBoolean();
        AsyncTask.SERIAL_EXECUTOR.execute(() -> loaded.set(true));
        Wait.until(loaded::get);
    }

    private static boolean logged(String message) {
        return ShadowLog.getLogsForTag("MyActivity").stream().anyMatch(item -> item.msg.equals(message));
    }

    private void waitForSettings() {
        Wait.until(() -> ParseConfig.getCurrentConfig().getString("askAiUrl", "").startsWith("http"));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    private void type(String text) {
        MainActivity.searchBar.setText(text);
        idle();
    }

    private List<String> suggestions() {
        List<String> words = new ArrayList<>();
        for (Object card : activity.customSuggestionsAdapter.getSuggestions()) {
            words.add(((WordCard) card).getWord());
        }
        return words;
    }

    /** The row of the shown suggestion list at position. */
    private View row(int position) {
        RecyclerView list = (RecyclerView) ((ViewGroup) MainActivity.searchBar).getChildAt(1);
        Wait.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The result card at position of the card pager. */
    private CardView card(int position) {
        ViewPager pager = view(R.id.view_pager);
        Wait.until(() -> ((WordCardAdapter) pager.getAdapter()).getCardView(position) != null);
        return ((WordCardAdapter) pager.getAdapter()).getCardView(position);
    }

    /** The word whose six meaning tabs are shown. */
    private String tabsWord() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_tabs).getArguments().getString("mean");
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The cards of meaning tab position, after the tab is chosen. */
    private List<CardView> tab(int position) {
        ViewPager tabs = activity.findViewById(R.id.frame_tabs).findViewById(R.id.viewPager);
        tabs.setCurrentItem(position, false);
        String title = app.getResources().getStringArray(R.array.example_tabs)[position];
        List<CardView> cards = new ArrayList<>();
        Wait.until(() -> {
            for (int i = 0; i < tabs.getChildCount(); i++) {
                View page = tabs.getChildAt(i);
                if (text(page, R.id.webHeader).equals(title)) {
                    WordListAdapter list = (WordListAdapter) ((ViewPager) page.findViewById(R.id.wordListViewPager)).getAdapter();
                    cards.clear();
                    for (int c = 0; c < list.getCount() && list.getCardView(c) != null; c++) {
                        cards.add(list.getCardView(c));
                    }
                    return cards.size() == list.getCount();
                }
            }
            return false;
        });
        return cards;
    }

    /** Picks the first suggestion for typed and opens its details, past the interstitial. */
    private void showDetails(String typed) {
        view(R.id.card_dictionary).performClick();
        type(typed);
        row(0).findViewById(R.id.card_layout).performClick();
        idle();
        Wait.until(() -> logged("Ad was loaded."));
        card(0).findViewById(R.id.details_button).performClick();
        Wait.until(() -> logged("The ad was dismissed."));
        card(0).findViewById(R.id.details_button).performClick();
    }

    /** The live request threads of Volley's queues. */
    private static long volleyThreads() {
        return Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread instanceof NetworkDispatcher || thread instanceof CacheDispatcher).count();
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    private void assertTranslatorOffered(String text) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent translate = nextStarted();
        assertEquals(TranslateUrduActivity.class.getName(), translate.getComponent().getClassName());
        assertEquals(text, translate.getStringExtra("text"));
    }

    @Test
    public void typingSuggestsWordsInEachLanguageAndOffersTheTranslator() {
        open(null);
        view(R.id.card_dictionary).performClick();
        type("boo");
        assertEquals(Arrays.asList("book"), suggestions());
        type("qqq");
        assertTranslatorOffered("qqq");

        ((ViewGroup) view(R.id.switch_multi_button)).getChildAt(2).performClick();
        type("Kh");
        assertEquals(Arrays.asList("khoobsurat", "khush"), suggestions());

        ((ViewGroup) view(R.id.switch_multi_button)).getChildAt(1).performClick();
        assertEquals(View.VISIBLE, view(R.id.keyboard_view).getVisibility());
        type("");
        KeyboardView.OnKeyboardActionListener keys = ReflectionHelpers.callInstanceMethod(
                view(R.id.keyboard_view), "getOnKeyboardActionListener");
        keys.onText("طالب ع");
        idle();
        assertEquals("طالب ع", MainActivity.searchBar.getText());
        assertEquals(Arrays.asList("طالب علم"), suggestions());
        assertTranslatorOffered("طالب ع");

        keys.onRelease(-101);
        assertEquals(View.GONE, view(R.id.keyboard_view).getVisibility());
    }

    @Test
    public void pickedSuggestionShowsItsCardsAndTheSixMeaningTabs() {
        app.getContentResolver().acquireContentProviderClient("com.zenmera.urdutoenglishdictionary.com.squareup.picasso");
        open(null);
        waitForSettings();
        view(R.id.card_dictionary).performClick();
        type("bi");
        row(0).findViewById(R.id.card_layout).performClick();
        idle();
        assertEquals(View.VISIBLE, view(R.id.view_pager).getVisibility());
        CardView big = card(0);
        assertEquals("big", text(big, R.id.word));
        assertEquals("بڑا\nbara", text(big, R.id.meaning));

        Wait.until(() -> logged("Ad was loaded."));
        big.findViewById(R.id.details_button).performClick();
        Wait.until(() -> logged("The ad was dismissed."));
        big.findViewById(R.id.details_button).performClick();
        assertEquals(View.VISIBLE, view(R.id.frame_tabs).getVisibility());
        assertEquals("big - بڑا", text(activity.getWindow().getDecorView(), R.id.meaning_word));
        assertEquals("بڑا (bara)", text(tab(0).get(0), R.id.word));
        assertEquals("..", text(tab(1).get(0), R.id.word));
        CardView synonym = tab(2).get(0);
        assertEquals("large", text(synonym, R.id.word));
        assertEquals("small", text(tab(3).get(0), R.id.word));
        Object tabs = activity.getSupportFragmentManager().findFragmentById(R.id.frame_tabs);
        Wait.until(() -> !ReflectionHelpers.<String>getField(tabs, "imageUrls").isEmpty()
                && !ReflectionHelpers.<String>getField(tabs, "extractText").isEmpty());
        List<CardView> pictures = tab(4);
        assertEquals(3, pictures.size());
        ImageView picture = pictures.get(0).findViewById(R.id.word_image);
        Wait.until(() -> { // Picasso's dispatcher batches its results on the clock
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return picture.getDrawable() != null;
        });
        assertTrue(text(tab(5).get(0), R.id.word).startsWith("big is a word of 3 letters"));

        synonym.findViewById(R.id.details_button).performClick();
        Intent lookUp = nextStarted();
        assertEquals(MainActivity.class.getName(), lookUp.getComponent().getClassName());
        assertEquals("large", lookUp.getStringExtra("word"));
    }

    @Test
    public void picturesAndArticleTabsOpenedBeforeTheAnswersShowThemWhenTheyCome() {
        app.getContentResolver().acquireContentProviderClient("com.zenmera.urdutoenglishdictionary.com.squareup.picasso");
        open(null);
        waitForSettings();
        showDetails("bi");
        ViewPager tabs = activity.findViewById(R.id.frame_tabs).findViewById(R.id.viewPager);
        while (tabs.getChildCount() == 0) { // lays out the tabs, whose first page asks for the pictures and the article
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        Wait.until(() -> tab(4).size() == 3);
        Wait.until(() -> text(tab(5).get(0), R.id.word).startsWith("big is a word of 3 letters"));
    }

    @Test
    public void anotherPickReleasesTheOldTabsSpeechEnginesAndRequestThreads() {
        app.getContentResolver().acquireContentProviderClient("com.zenmera.urdutoenglishdictionary.com.squareup.picasso");
        open(null);
        waitForSettings();
        long threads = volleyThreads();
        showDetails("bi");
        tab(0);
        tab(3);
        tab(0); // the first page, built again, asks again
        TextToSpeech tabsSpeech = ShadowTextToSpeech.getLastTextToSpeechInstance();
        type("sk");
        row(0).findViewById(R.id.card_layout).performClick();
        idle();
        assertEquals("sky", tabsWord());
        assertTrue(shadowOf(tabsSpeech).isShutdown());
        Wait.until(() -> volleyThreads() == threads);
    }

    @Test
    public void eachPickInOneSearchShowsItsOwnCardsAndTabs() {
        open(null);
        view(R.id.card_dictionary).performClick();
        type("tre");
        row(0).findViewById(R.id.card_layout).performClick();
        idle();
        assertEquals("tree", tabsWord());
        type("sk");
        row(0).findViewById(R.id.card_layout).performClick();
        idle();
        assertEquals("sky", text(card(0), R.id.word));
        assertEquals("sky", tabsWord());
    }

    @Test
    public void wordExtraShowsTheWordOnceAtAColdOrAWarmStart() {
        open("teacher");
        assertEquals(View.VISIBLE, view(R.id.view_pager).getVisibility());
        assertEquals("teacher", text(card(0), R.id.word));
        assertEquals("معلم\nmuallim", text(card(1), R.id.meaning));

        shadowOf(app).clearNextStartedActivities();
        Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).putExtra("word", "unicorn")).setup();
        waitForLoad();
        assertEquals("unicorn", nextStarted().getStringExtra("text"));
        assertNull(nextStarted());
    }

    @Test
    public void translationExtraOpensTheTranslatorAndTheHomeScreenStillSearches() {
        activity = Robolectric.buildActivity(MainActivity.class, launch().putExtra("translation", "good morning")).setup().get();
        Intent translate = nextStarted();
        assertEquals(TranslateUrduActivity.class.getName(), translate.getComponent().getClassName());
        assertEquals("good morning", translate.getStringExtra("translation"));
        waitForLoad();
        view(R.id.card_dictionary).performClick();
        type("boo");
        assertEquals(Arrays.asList("book"), suggestions());
    }

    @Test
    public void favouriteAndUnfavouritePersist() {
        open("moon");
        CardView moon = card(0);
        moon.findViewById(R.id.favourite).performClick();
        assertEquals(View.VISIBLE, moon.findViewById(R.id.unfavourite).getVisibility());
        assertEquals(1, new DictionaryBackend(app).findByWord(MainActivity.encode("moon")).get(0).getFavourite());
        moon.findViewById(R.id.unfavourite).performClick();
        assertEquals(0, new DictionaryBackend(app).findByWord(MainActivity.encode("moon")).get(0).getFavourite());
    }

    @Test
    public void historyListsLookedUpWordsOnceLoadedAfterAFreshStartAndRemovingOneTakesItOut() {
        open(null);
        view(R.id.card_dictionary).performClick();
        type("sta");
        row(0).findViewById(R.id.card_layout).performClick();
        CountDownLatch loading = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                loading.await();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        activity = Robolectric.buildActivity(MainActivity.class, launch()).setup().get();
        ((NavigationView) view(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_history, 0);
        loading.countDown();
        waitForLoad();
        ((NavigationView) view(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_history, 0);
        assertEquals(Arrays.asList("star"), suggestions());
        row(0).findViewById(R.id.card_layout).performClick();
        idle();
        assertEquals("star", text(card(0), R.id.word));
        assertEquals("star", tabsWord());
        ((NavigationView) view(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_history, 0);
        row(0).findViewById(R.id.remove_icon).performClick();
        assertEquals(Arrays.asList(), suggestions());
        assertEquals(0, MainActivity.dbBackend.searchHistory("", 1).get(0).getWordId());
    }

    @Test
    public void speakersSpeakTheirCardsWordAndTheMeaningCardsWord() {
        open(null);
        view(R.id.card_dictionary).performClick();
        ((ViewGroup) view(R.id.switch_multi_button)).getChildAt(1).performClick();
        type("مشک");
        row(0).findViewById(R.id.card_layout).performClick();
        idle();
        card(1).findViewById(R.id.speaker).performClick();
        ShadowTextToSpeech speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        assertEquals("hard", speech.getLastSpokenText());
        card(0).findViewById(R.id.details_button).performClick();
        assertEquals("difficult - مشکل", text(activity.getWindow().getDecorView(), R.id.meaning_word));
        view(R.id.meaning_volum).performClick();
        assertEquals("difficult", speech.getLastSpokenText());
    }

    @Test
    public void speechInputFillsTheBar() {
        open(null);
        ((ViewGroup) ((ViewGroup) MainActivity.searchBar).getChildAt(0)).getChildAt(3).performClick();
        Intent ask = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, ask.getAction());
        shadowOf(activity).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("water"))));
        assertEquals("water", MainActivity.searchBar.getText());
        assertEquals(Arrays.asList("water"), suggestions());
    }

    @Test
    public void shareAndRateOfferTheStorePage() {
        open(null);
        view(R.id.card_share).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://play.google.com/store/apps/details?id=" + app.getPackageName(),
                send.getStringExtra(Intent.EXTRA_TEXT));
        view(R.id.card_rate).performClick();
        assertEquals("market://details?id=" + app.getPackageName(), nextStarted().getDataString());
    }

    @Test
    public void settingsSwitchesPersistAndTheClipboardWatcherHeedsThem() {
        open(null);
        view(R.id.card_settings).performClick();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, nextStarted()).setup().get();
        TwoStatePreference quick = ((SettingsActivity.SettingsFragment) settings.getSupportFragmentManager()
                .findFragmentById(android.R.id.content)).findPreference("quick_dictionary");
        quick.performClick();
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("quick_dictionary", true));

        assertEquals(CopyDictionaryService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        Robolectric.buildService(CopyDictionaryService.class).create();
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        clipboard.setPrimaryClip(ClipData.newPlainText("", "moon"));
        assertNull(shadowOf(app).getNextStartedService());
        quick.performClick();
        clipboard.setPrimaryClip(ClipData.newPlainText("", "star"));
        assertEquals(FloatingWidgetService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void askAiAnswersAboutTheCardsWord() {
        open("king");
        waitForSettings();
        card(0).findViewById(R.id.ask_ai_button).performClick();
        Intent ask = nextStarted();
        assertEquals("king", ask.getStringExtra("id"));
        TextView answer = Robolectric.buildActivity(AskAIActivity.class, ask).setup().get().findViewById(R.id.ask_ai_answer);
        Wait.until(() -> answer.getText().toString().startsWith("\"king\""));
        assertEquals("\"king\" is written \"کینگ\" in the other script.", answer.getText().toString());
    }

    @Test
    public void quickDictionaryOpensTheOverlayOnlyWithThePermission() {
        open(null);
        shadowOf(app).clearStartedServices();
        ShadowSettings.setCanDrawOverlays(false);
        view(R.id.card_quick).performClick();
        Intent ask = nextStarted();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.getAction());
        shadowOf(activity).receiveResult(ask, Activity.RESULT_CANCELED, null);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, nextStarted().getAction());
        assertNull(shadowOf(app).getNextStartedService());

        ShadowSettings.setCanDrawOverlays(true);
        view(R.id.card_quick).performClick();
        assertEquals(FloatingWidgetService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pickedDateSchedulesTheNotificationThatTheReceiverPosts() {
        open(null);
        view(R.id.btn_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        picker.updateDate(year, Calendar.MARCH, 14);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(text(activity.getWindow().getDecorView(), R.id.btn_date).startsWith("14/03/" + year % 100 + " "));
        AlarmManager alarms = app.getSystemService(AlarmManager.class);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC, alarm.getType());
        assertEquals(text(activity.getWindow().getDecorView(), R.id.btn_date),
                new SimpleDateFormat("dd/MM/yy hh:mm:ss", Locale.getDefault()).format(alarm.getTriggerAtMs()));

        shadowOf(alarms).fireAlarm(alarm);
        idle();
        Notification posted = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1);
        assertEquals("Scheduled Notification", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(text(activity.getWindow().getDecorView(), R.id.btn_date), posted.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void interstitialLoadsAndShowsBeforeTheDetails() {
        open("day");
        Wait.until(() -> logged("Ad was loaded."));
        card(0).findViewById(R.id.details_button).performClick();
        Wait.until(() -> logged("The ad was dismissed."));
        assertTrue(logged("The ad was shown.") && logged("The ad recorded an impression."));
        assertEquals(View.GONE, view(R.id.frame_tabs).getVisibility());
        card(0).findViewById(R.id.details_button).performClick();
        assertEquals(View.VISIBLE, view(R.id.frame_tabs).getVisibility());
    }

    @Test
    public void keysAreTheWordsShiftedDownBy15() {
        assertEquals("S``\\", MainActivity.encode("book"));
        assertEquals("book", MainActivity.decode("S``\\"));
        assertEquals("\u0005\u0018", MainActivity.encode("\n\u0627"));
        Cursor words = new DictionaryBackend(app).getReadableDatabase().rawQuery("SELECT word, word_key FROM words", null);
        while (words.moveToNext()) {
            assertEquals(words.getString(1), MainActivity.encode(words.getString(0)));
            assertEquals(words.getString(1), DictionaryActivity.encode(words.getString(0)));
        }
        words.close();
    }
}
