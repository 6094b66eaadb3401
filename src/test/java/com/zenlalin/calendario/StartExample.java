/*
 * A Robolectric run that launches the app's launcher activity and moves it through its full
 * start-up. It then lets the main looper finish pending work, draws the decor view into a bitmap,
 * and writes it as a PNG. Last, printTexts walks the visible view tree and prints every non-empty
 * TextView.
 */
package com.zenlalin.calendario;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as Android would (the manifest's launcher activity, after App.onCreate), saves a
 * picture of its window to target/start.png and prints the texts on screen. Asserts nothing and is
 * not part of the test run: see the README for its command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    @Test
    public void start() throws Exception {
        // The launch intent comes from the package manager, so this follows whatever activity the
        // manifest marks as launcher.
        Intent launch = App.getContext().getPackageManager()
                .getLaunchIntentForPackage(App.getContext().getPackageName());
        // setup() takes the activity through create, start and resume until it is visible, so the
        // window has been laid out.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        // Runs the tasks still queued on the main thread, so posted work finishes before the
        // window is drawn.
        ShadowLooper.idleMainLooper();

        View window = activity.getWindow().getDecorView();
        // The bitmap takes the window's laid-out size, and createBitmap throws if either side is
        // zero.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // A relative path, resolved against the working directory; the target folder must already
        // exist or the stream cannot be opened.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + activity.getClass().getSimpleName() + ", window saved to " + png.getAbsolutePath());
        printTexts(window);
    }

    private static void printTexts(View view) {
        // A view that is invisible or gone is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        // Walks depth first in child order, so texts print roughly in the order they appear on
        // screen.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
