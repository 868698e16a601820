/*
 * Tests the launch routing and the login screen against the backend that ScreenTest starts. It
 * checks which screen the app opens from the saved preferences and permission answers, and what a
 * good login stores. It also checks that bad logins and field errors leave the session empty, and
 * that the language dialog restarts login in the chosen language. Screens are reached through
 * AppStart and the ScreenTest helpers.
 */
package com.belnono.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.belnono.app.AppStart;
import com.belnono.app.ScreenTest;
import com.belnono.app.base.language.AppPreferences;
import com.belnono.app.data.db.DataManager;
import com.belnono.app.gofer.R;
import com.belnono.app.models.Customer;
import com.belnono.app.utils.AppUtils;
import com.shawnlin.preferencesmanager.PreferencesManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class StartAndLoginTest extends ScreenTest {

    @Test
    public void startWithNothingSavedOpensLoginWithTheCompanyFooter() {
        // Nothing is saved in preferences, so the app must route to login.
        Activity screen = AppStart.launch();
        assertTrue(screen instanceof LoginActivity);
        // company 41 (this app's client id) has is_mile_now = 1
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_bottom).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_change_language).getVisibility());
    }

    @Test
    public void startWithSavedCustomerAndTokenOpensMain() {
        // An empty Customer plus a token in preferences is enough to skip login and open
        // MainActivity.
        Customer customer = new Customer();
        PreferencesManager.putObject("customer_pref", customer);
        PreferencesManager.putString("user_token_pref", "token-amal-1");
        assertTrue(AppStart.launch() instanceof MainActivity);
    }

    @Test
    public void startWithThePermissionsDeniedStillOpensLogin() {
        // setup() runs the splash lifecycle, which asks for permissions. The request is then
        // answered as if the user denied it.
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // Runs the delayed splash navigation due within two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(AppStart.next() instanceof LoginActivity);
    }

    @Test
    public void goodLoginSavesTheSessionAndPrerequisitesThenOpensMain() {
        Activity main = logIn("amal", "amal123");
        assertTrue(main instanceof MainActivity);
        assertNotNull(PreferencesManager.getString("user_token_pref", null));
        assertEquals(101, PreferencesManager.getObject("customer_pref", Customer.class).getId());
        // The stored password is the AppUtils.hashPassword form of the typed password, not the
        // password itself.
        assertEquals(AppUtils.hashPassword("amal123"), PreferencesManager.getString("user_password", null));
        // Login also fetches companies, countries and categories and saves them before opening
        // MainActivity.
        assertFalse(new DataManager(app()).getCompanies().isEmpty());
        assertFalse(new DataManager(app()).getCountries().isEmpty());
        assertNotNull(new AppPreferences(app()).getCategories());
    }

    @Test
    public void wrongPasswordClosesTheDialogAndStays() {
        Activity login = AppStart.launch();
        submitLogin(login, "amal", "wrong-password");
        // The latest dialog just after submit is the login progress dialog; the test waits until
        // the refusal closes it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(AppStart.await(() -> !dialog.isShowing()));
        AppStart.settle();
        assertNull(started());
        assertFalse(login.isFinishing());
        // A refused login stores no token.
        assertNull(PreferencesManager.getString("user_token_pref", null));
    }

    @Test
    public void fieldChecksRefuseEmptyUserAndShortPassword() {
        Activity login = AppStart.launch();
        // An empty user name and a three-character password are both flagged from a single submit.
        submitLogin(login, "", "abc");
        EditText user = login.findViewById(R.id.email);
        EditText password = login.findViewById(R.id.password);
        assertEquals(login.getString(R.string.error_field_required), String.valueOf(user.getError()));
        assertEquals(login.getString(R.string.error_invalid_password), String.valueOf(password.getError()));
        submitLogin(login, "amal", "");
        // The user error clears once a name is given, so errors are set again on every submit.
        assertNull(user.getError());
        assertEquals(login.getString(R.string.error_field_required), String.valueOf(password.getError()));
        // No progress dialog means the refused form sent no request.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void languageDialogSwitchesToTheTargetLanguageAndRestarts() {
        Activity login = AppStart.launch();
        login.findViewById(R.id.ll_change_language).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 of the language list is the one that stores "ar".
        shadowOf(dialog).clickOnItem(1);
        assertEquals("ar", new AppPreferences(app()).getAppLanguage(app()));
        // Changing language closes login and starts it again so the new locale applies.
        assertTrue(login.isFinishing());
        Activity restarted = AppStart.next();
        assertTrue(restarted instanceof LoginActivity);
        // The restarted screen lays out right to left, and its button text comes from the new
        // language's resources.
        assertEquals(View.LAYOUT_DIRECTION_RTL, restarted.getWindow().getDecorView().getLayoutDirection());
        assertEquals("تسجيل الدخول", ((android.widget.Button) restarted.findViewById(R.id.email_sign_in_button)).getText().toString());
    }
}
