/*
 * Finds the launcher activity from the manifest rather than naming it, so the test fails if the
 * launcher entry stops being MainActivity. It then waits for the dictionary and renders the window
 * into a bitmap.
 */
package com.zenmera.urdutoenglishdictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** The start: opens the launcher activity as a tap on the icon does and writes a PNG of its screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void launcherOpensTheHomeScreen() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Resolving the launch intent gives the activity class name declared for the launcher in
        // the manifest.
        ActivityInfo info = app.getPackageManager().resolveActivity(launch, 0).activityInfo;
        // setup runs the activity through create, start, resume and visible, so its window is laid
        // out and has a size to draw.
        Activity activity = Robolectric.buildActivity(
                Class.forName(info.name).asSubclass(Activity.class), launch).setup().get();
        assertEquals(MainActivity.class, activity.getClass());
        // The static backend is set after setup returns, so the test polls for it before checking
        // the home screen's card.
        Wait.until(() -> MainActivity.dbBackend != null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.card_dictionary).getVisibility());

        View screen = activity.getWindow().getDecorView();
        // NATIVE graphics mode makes draw produce real pixels, and the bitmap takes the decor
        // view's laid-out size.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The system property start.png picks the output path, defaulting to target/start.png
        // relative to the working directory, whose folder must exist.
        File png = new File(System.getProperty("start.png", "target/start.png"));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // compress returns false when it fails; quality 100 has no effect on lossless PNG.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
    }
}
