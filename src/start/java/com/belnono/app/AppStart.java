/*
 * Runs the app under Robolectric and inspects it from the test side. launch builds the splash
 * activity and advances the main looper's clock, and next builds the activity from the next
 * started intent it consumes, then settles the looper. settle and await drain the main looper by
 * repeated idle calls and short sleeps, with 5 s and 10 s caps. describe walks the decor view tree
 * to collect visible texts, and snapshot lays out and draws that tree into a bitmap. These methods
 * share only Robolectric's application and main-looper state, so they run in order: launch, then
 * settle or await after each interaction, then describe or snapshot.
 */
package com.belnono.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belnono.app.activities.SplashScreenActivity;
import com.belnono.app.backend.Backend;
import com.belnono.app.base.language.AppPermissions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The app's start (`mvn test -Dtest=AppStart`): runs the backend replacement, launches SplashScreenActivity
 * under Robolectric with its permissions granted, lets 2 s pass, prints the screen it reaches and writes a
 * picture of it to target/start.png. The tests drive the app through the same methods.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * Sends the screen description and the picture's absolute path to standard output.
     */
    @Test
    public void start() throws Exception {
        // Backend.stop sits in finally, so it runs even when launch, describe or snapshot throws.
        Backend.start();
        try {
            Activity screen = launch();
            System.out.println(describe(screen));
            File png = new File("target/start.png");
            snapshot(screen, png);
            System.out.println("Picture: " + png.getAbsolutePath());
        } finally {
            Backend.stop();
        }
    }

    /** Launches SplashScreenActivity with its permissions granted, lets 2 s pass and opens the screen it started. */
    public static Activity launch() {
        // Permissions are granted before the activity is built, so they are already in place
        // during its first lifecycle calls.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppPermissions.PERMISSIONS);
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        // Advances the paused main looper's clock by 2 s, running every task that was scheduled to
        // fall inside that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return next();
    }

    /** Creates the activity that the app started last, as Android would, and lets its first answers arrive. */
    public static Activity next() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Returns null when no activity was started in the meantime.
        if (intent == null) {
            return null;
        }
        try {
            // Loads the class named by the intent's component. asSubclass throws
            // ClassCastException for a non-Activity class, and a missing class becomes
            // IllegalStateException.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // Passing the intent makes it the activity's own intent, so its extras are visible;
            // setup drives the activity to the resumed state.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until nothing has been posted to it for a while (network answers included). */
    public static void settle() {
        // Returns once eight idle checks in a row pass, each followed by a 40 ms sleep, which is
        // at least 320 ms of quiet, or once 5 s have passed, whichever comes first. Any posted
        // work resets the count, so a task that arrives after five quiet checks needs eight more.
        // Hitting the 5 s cap is not reported.
        long end = System.currentTimeMillis() + 5000;
        int quiet = 0;
        while (quiet < 8 && System.currentTimeMillis() < end) {
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                quiet++;
                pause(40);
            } else {
                shadowOf(Looper.getMainLooper()).idle();
                quiet = 0;
            }
        }
    }

    /** Runs the main looper until the condition holds; false when it still fails after 10 s. */
    public static boolean await(BooleanSupplier condition) {
        // The condition is tested before any idling, so an already-true condition returns true at
        // once. Otherwise each round idles the looper, then sleeps 20 ms, and the 10 s deadline is
        // checked only while the condition is still false.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idle();
            pause(20);
        }
        return true;
    }

    private static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the caller can still see it; the surrounding loops
            // keep running.
            Thread.currentThread().interrupt();
        }
    }

    /** The activity's name and every text shown on it, one a line. */
    public static String describe(Activity activity) {
        // The output starts with a line such as "Screen: SplashScreenActivity", followed by each
        // text indented by two spaces, in view-tree order.
        StringBuilder out = new StringBuilder("Screen: " + activity.getClass().getSimpleName() + "\n");
        texts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        // A view that is not VISIBLE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty EditText reports its hint instead; a view with no text and no hint adds no
            // line.
            CharSequence shown = text.getText().length() == 0 && view instanceof EditText ? text.getHint() : text.getText();
            if (shown != null && shown.length() > 0) {
                out.append("  ").append(shown).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }

    /** Lays the activity's window out at 480x800 and writes it as a PNG. */
    public static void snapshot(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Measured with EXACTLY specs at a fixed 480x800, whatever the emulated display size, and
        // layout must follow measure before draw.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates the parent directory (target/ for the default path) when it is missing, so the
        // stream can open.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so Android ignores the quality value of 100 for this format.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
