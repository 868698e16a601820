/*
 * Base for the screen tests: it starts a fresh Backend before every test and stops it after, and
 * gives subclasses helpers that type into fields, read the activity the app asked to start, and
 * log in through the launcher. The nested Places shadow makes every Geocoder report itself present
 * and answer any coordinate with the shared FOUND list, so a test that registers it only has to
 * fill that list. started() only peeks at the pending start, so a test can wait on it and then
 * hand the same start to AppStart.next().
 */
package com.belnono.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.widget.EditText;

import com.belnono.app.backend.Backend;
import com.belnono.app.gofer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.net.BindException;
import java.util.ArrayList;
import java.util.List;

/** Runs the app's screens under Robolectric against a fresh backend replacement. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

    /** Every Geocoder finds the places a test puts here: ShadowGeocoder's setFromLocation reaches only the instance it shadows. */
    @Implements(Geocoder.class)
    public static class Places {
        /**
         * Static and shared by every test in the JVM. The same list object is handed out on each
         * lookup, so callers must clear it before adding, or places from an earlier test stay in
         * the results.
         */
        public static final List<Address> FOUND = new ArrayList<>();

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Coordinates and maxResults are ignored, and the live FOUND list is returned rather
            // than a copy.
            return FOUND;
        }
    }

    /** Waits while another test run on this machine holds the backend's port. */
    @Before
    public void startBackend() throws Exception {
        // Only BindException is retried; any other failure from Backend.start propagates at once.
        // The rethrow comes when tries reaches 301, so there are 302 attempts with a one-second
        // sleep between each, about five minutes in all.
        for (int tries = 0; ; tries++) {
            try {
                Backend.start();
                return;
            } catch (BindException e) {
                if (tries > 300) {
                    throw e;
                }
                Thread.sleep(1000);
            }
        }
    }

    @After
    public void stopBackend() {
        // Runs after failed tests too, so the port is free for the next startBackend.
        Backend.stop();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * The cast expects the id to name an EditText in the activity's current layout.
     */
    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The class name of the activity the app asked to start last, without consuming it. */
    protected static String started() {
        Intent intent = shadowOf(app()).peekNextStartedActivity();
        // Returns null when no start is pending. Callers here only compare the result with null.
        return intent == null ? null : intent.getComponent().getShortClassName();
    }

    /** Fills LoginActivity's form and presses Login. */
    protected static void submitLogin(Activity login, String user, String password) {
        type(login, R.id.email, user);
        type(login, R.id.password, password);
        // Both fields are set before the click because the click handler reads and validates them.
        login.findViewById(R.id.email_sign_in_button).performClick();
    }

    /** Logs in from the launcher and opens the screen the app starts next (MainActivity). */
    protected static Activity logIn(String user, String password) {
        submitLogin(AppStart.launch(), user, password);
        // The login request completes asynchronously, so this waits until the app asks to start a
        // screen, and next() then consumes that start. The caller checks which screen it is.
        AppStart.await(() -> started() != null);
        return AppStart.next();
    }
}
