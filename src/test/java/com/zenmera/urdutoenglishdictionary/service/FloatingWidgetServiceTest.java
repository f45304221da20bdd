/*
 * Drives FloatingWidgetService, a floating bubble shown as windows in Robolectric's shadow window
 * manager. Each test starts from startWithPermission. It starts the service with the word "book",
 * picks the bubble and the remove target out of the added windows, and waits until the service's
 * static dictionary backend is set. Touches are dispatched straight to the bubble view. The main
 * looper only moves when a test calls idleFor, so animations and delayed work run only then.
 * Stopping is checked in two steps: the service must have called stopSelf, then the test destroys
 * it and checks that both windows were removed.
 */
package com.zenmera.urdutoenglishdictionary.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.mancj.materialsearchbar.MaterialSearchBar;
import com.parse.ParseConfig;
import com.zenmera.urdutoenglishdictionary.AskAIActivity;
import com.zenmera.urdutoenglishdictionary.MainActivity;
import com.zenmera.urdutoenglishdictionary.R;
import com.zenmera.urdutoenglishdictionary.Wait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.List;

import database.DictionaryBackend;

@RunWith(RobolectricTestRunner.class)
public class FloatingWidgetServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final WindowManager windowManager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
    private ServiceController<FloatingWidgetService> service;
    /**
     * Both are set by startWithPermission from the window ids. Each stays null if no added window
     * matches.
     */
    private View bubble, removeTarget;

    /**
     * Returns the views the shadow window manager holds, that is, the windows added and not yet
     * removed.
     */
    private List<View> windows() {
        return ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews();
    }

    /** Starts the service as the clipboard watcher does, in a new process, with the overlay permission granted. */
    @Before
    public void startWithPermission() {
        // dbBackend is static and outlives a test. Clearing it makes the wait below depend on this
        // start setting it again.
        FloatingWidgetService.dbBackend = null;
        ShadowSettings.setCanDrawOverlays(true);
        service = Robolectric.buildService(FloatingWidgetService.class,
                new Intent(app, FloatingWidgetService.class).putExtra("word", "book")).create().startCommand(0, 1);
        for (View window : windows()) {
            if (window.getId() == R.id.root_container) bubble = window;
            if (window.findViewById(R.id.remove_img) != null) removeTarget = window;
        }
        Wait.until(() -> FloatingWidgetService.dbBackend != null);
    }

    /** Touches the bubble's icon (the close button below it takes its own touches). */
    private void touch(int action, int x, int y) {
        bubble.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0));
    }

    private void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Stops as the system does after stopSelf, and checks that the bubble's windows went with it. */
    private void assertStoppedAndRemoved() {
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
        assertFalse(windows().contains(bubble) || windows().contains(removeTarget));
    }

    @Test
    public void withoutThePermissionItOpensThePermissionScreenAndStops() {
        // Counts the windows left by startWithPermission, so the last assertion shows that the
        // denied service added none.
        int before = windows().size();
        ShadowSettings.setCanDrawOverlays(false);
        // Only create runs here, so the permission screen and stopSelf must both come from
        // onCreate.
        ServiceController<FloatingWidgetService> denied = Robolectric.buildService(FloatingWidgetService.class).create();
        Intent screen = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, screen.getAction());
        // The data is a package: URI naming this app, so the settings screen opens on this app's
        // overlay permission.
        assertEquals("package:" + app.getPackageName(), screen.getDataString());
        assertTrue(shadowOf(denied.get()).isStoppedBySelf());
        assertEquals(before, windows().size());
    }

    /** The copied word fills the search bar; a picked suggestion shows its cards; a phrase is translated online. */
    @Test
    public void searchShowsSuggestionsCardsAndPhraseTranslations() {
        assertEquals(View.VISIBLE, bubble.findViewById(R.id.collapse_view).getVisibility());
        // A down and an up at the same point make a tap on the collapsed icon. The 3000 ms idle
        // lets the expansion and the lookup of the copied word finish before word_text is read.
        touch(MotionEvent.ACTION_DOWN, 10, 10);
        touch(MotionEvent.ACTION_UP, 10, 10);
        idleFor(3000);
        assertEquals("book", ((TextView) bubble.findViewById(R.id.word_text)).getText().toString());

        // Clicking the result card shows the pager of word cards. The 100 ms idle lets the pager
        // lay out its first page.
        bubble.findViewById(R.id.card_layout).performClick();
        idleFor(100);
        View card = ((ViewPager) bubble.findViewById(R.id.viewPager2)).getChildAt(0);
        assertEquals("book", ((TextView) card.findViewById(R.id.word)).getText().toString());
        card.findViewById(R.id.speaker).performClick();
        assertEquals("book", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        card.findViewById(R.id.favourite).performClick();
        // The favourite flag is read back from the database through a new DictionaryBackend. The
        // lookup uses the word in the form FloatingWidgetService.encode gives it.
        assertEquals(1, new DictionaryBackend(app).findByWord(FloatingWidgetService.encode("book")).get(0).getFavourite());
        card.findViewById(R.id.ask_ai_button).performClick();
        Intent askAi = shadowOf(app).getNextStartedActivity();
        assertEquals(AskAIActivity.class.getName(), askAi.getComponent().getClassName());
        assertEquals("book", askAi.getStringExtra("id"));

        // The phrase translation reads "yandexUrl" from the Parse config, so the test waits for
        // the config to be fetched before typing the phrase.
        Wait.until(() -> ParseConfig.getCurrentConfig().getString("yandexUrl") != null);
        ((MaterialSearchBar) bubble.findViewById(R.id.searchBar3)).setText("good morning");
        TextView phrase = bubble.findViewById(R.id.text_meaning);
        // The translation arrives asynchronously, and text_meaning becomes visible only when it is
        // shown.
        Wait.until(() -> phrase.getVisibility() == View.VISIBLE);
        assertEquals("اچھا مورنینگ", phrase.getText().toString());
    }

    @Test
    public void minimiseOpenTheAppAndClose() {
        touch(MotionEvent.ACTION_DOWN, 10, 10);
        touch(MotionEvent.ACTION_UP, 10, 10);
        // The tap expands the bubble first, so that minimise has something to collapse.
        bubble.findViewById(R.id.minimize_floating_button).performClick();
        assertEquals(View.VISIBLE, bubble.findViewById(R.id.collapse_view).getVisibility());
        assertEquals(View.GONE, bubble.findViewById(R.id.expanded_container).getVisibility());

        bubble.findViewById(R.id.open_activity_btn).performClick();
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertStoppedAndRemoved();

        // A stopped service cannot be reused. Calling the setup again gives a fresh service,
        // bubble and remove target for the close button.
        startWithPermission();
        bubble.findViewById(R.id.close_floating_view).performClick();
        assertStoppedAndRemoved();
    }

    @Test
    public void dragTapAndDropOnTheRemoveTarget() {
        // These are the same params the service moves during a drag, so x and y are read live
        // after each touch.
        WindowManager.LayoutParams position = (WindowManager.LayoutParams) bubble.getLayoutParams();
        touch(MotionEvent.ACTION_DOWN, 10, 10);
        // The finger moves by (50, 100) from the down point. The expected position (50, 200) is
        // that offset added to where the bubble started.
        touch(MotionEvent.ACTION_MOVE, 60, 110);
        assertEquals(50, position.x);
        assertEquals(200, position.y);
        touch(MotionEvent.ACTION_UP, 60, 110);
        // After the release, the 600 ms idle lets the bubble settle at x 0. A drag is not a tap,
        // so the expanded view stays hidden.
        idleFor(600);
        assertEquals(0, position.x);
        assertEquals(View.GONE, bubble.findViewById(R.id.expanded_container).getVisibility());

        touch(MotionEvent.ACTION_DOWN, 10, 10);
        touch(MotionEvent.ACTION_UP, 10, 10);
        assertEquals(View.VISIBLE, bubble.findViewById(R.id.expanded_container).getVisibility());

        // The screen size gives the drop point: bottom centre, 5 px above the lower edge, where
        // the remove target is expected.
        Point screen = new Point();
        windowManager.getDefaultDisplay().getSize(screen);
        // Holding the finger down for 600 ms without moving must show the remove target before the
        // drag to it starts.
        touch(MotionEvent.ACTION_DOWN, 10, 10);
        idleFor(600);
        assertEquals(View.VISIBLE, removeTarget.getVisibility());
        touch(MotionEvent.ACTION_MOVE, screen.x / 2, screen.y - 5);
        touch(MotionEvent.ACTION_UP, screen.x / 2, screen.y - 5);
        assertStoppedAndRemoved();
    }
}
