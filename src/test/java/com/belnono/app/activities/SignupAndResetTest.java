/*
 * Tests the sign-up and password-reset screens opened from LoginActivity's links, against the
 * backend that ScreenTest starts. Location is faked by pushing a GPS fix into the shadowed
 * LocationManager while Places supplies the geocoded address. The place picker's result is handed
 * back to the sign-up activity by hand. The tests assert on field errors, toasts, dialogs and the
 * pending started activity. A missing dialog or started activity is taken as proof that no request
 * reached the backend. Which user names are taken, which login ids exist and which countries and
 * states come back all follow from the backend's data.
 */
package com.belnono.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.belnono.app.AppStart;
import com.belnono.app.ScreenTest;
import com.belnono.app.base.language.AppPermissions;
import com.belnono.app.data.db.DataManager;
import com.belnono.app.gofer.R;
import com.belnono.app.models.Company;
import com.belnono.app.models.Customer;
import com.google.gson.Gson;
import com.hbb20.CountryCodePicker;
import com.shawnlin.preferencesmanager.PreferencesManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Locale;

/**
 * With Places registered, every Geocoder the sign-up screen creates answers with Places.FOUND.
 */
@Config(shadows = ScreenTest.Places.class)
public class SignupAndResetTest extends ScreenTest {

    /** Launches the app and opens the screen behind one of LoginActivity's links. */
    private static Activity openFromLogin(int link) {
        return openFrom(AppStart.launch(), link);
    }

    private static Activity openFrom(Activity login, int link) {
        // The click asks the app to start the linked screen, and AppStart.next() builds and
        // returns that pending start.
        login.findViewById(link).performClick();
        return AppStart.next();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String error(Activity activity, int id) {
        // String.valueOf turns a missing error into the text "null", so an expected message fails
        // as a plain mismatch instead of throwing.
        return String.valueOf(((EditText) activity.findViewById(id)).getError());
    }

    /** The device stands at the place "Tower 3, Dubai" (25.2, 55.27). */
    private static void standAtTower(Activity activity) {
        Address address = new Address(Locale.getDefault());
        address.setFeatureName("Tower 3");
        address.setLocality("Dubai");
        address.setAddressLine(0, "Tower 3, Dubai");
        // FOUND is static, so it is cleared first; otherwise places added by an earlier test would
        // come back too.
        Places.FOUND.clear();
        Places.FOUND.add(address);
        standAt(activity, 25.2, 55.27);
    }

    private static void standAt(Activity activity, double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // The fix carries the current elapsed-realtime clock, so it is as new as the shadowed
        // clock.
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // The shadow passes the fix to the listeners registered on this manager, and settle() lets
        // the work it triggers (such as geocoding) finish before the test reads the screen.
        shadowOf((LocationManager) activity.getSystemService(Activity.LOCATION_SERVICE)).simulateLocation(location);
        AppStart.settle();
    }

    /** Taps Select (request 1001 or 1002), confirms the place the picker shows and hands its result back. */
    private static void pick(Activity signup, int select) {
        signup.findViewById(select).performClick();
        // Peeking keeps the request intent; receiveResult uses that same intent to find the
        // request code, so the result reaches the branch for this Select.
        Intent request = shadowOf(signup).peekNextStartedActivityForResult().intent;
        Activity picker = AppStart.next();
        ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(2).performClick();
        // The picker does not return to sign-up by itself here, so its result code and result
        // intent are passed to sign-up's result handling.
        shadowOf(signup).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static void fill(Activity signup, String user, String password, String confirm) {
        // Only the text fields are filled; address, Home/Work choice and privacy checkbox are left
        // to each test.
        type(signup, R.id.etName, "Huda Salem");
        type(signup, R.id.etUserName, user);
        type(signup, R.id.etMobile, "501112233");
        type(signup, R.id.password, password);
        type(signup, R.id.confirm_password, confirm);
    }

    private static String[] items(Activity activity, int spinner) {
        Spinner view = activity.findViewById(spinner);
        String[] names = new String[view.getCount()];
        for (int i = 0; i < names.length; i++) {
            // Each row is built fresh from the adapter with no recycled view and is expected to be
            // a TextView.
            names[i] = ((TextView) view.getAdapter().getView(i, null, view)).getText().toString();
        }
        return names;
    }

    @Test
    public void registrationRefusesATakenNameThenAddsAUserWhoCanLogIn() {
        Activity signup = openFromLogin(R.id.txt_new_user);
        standAtTower(signup);
        pick(signup, R.id.ll_home_select);
        type(signup, R.id.txt_house_no, "12B");
        fill(signup, "amal", "huda123", "huda123");
        // Home or Work and the privacy box must both be ticked; refusedFormsSendNothing shows the
        // toasts that appear when they are not.
        signup.findViewById(R.id.cb_home_address).performClick();
        signup.findViewById(R.id.cb_privacy).performClick();
        signup.findViewById(R.id.email_sign_up_button).performClick();
        // The backend already has this user name, so the first submit only shows a toast and
        // starts nothing.
        assertTrue(AppStart.await(() -> "The user name amal is already taken".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(started());

        // Only the user name changes; the rest of the form is kept and sent again.
        type(signup, R.id.etUserName, "huda");
        signup.findViewById(R.id.email_sign_up_button).performClick();
        assertTrue(AppStart.await(() -> started() != null));
        assertEquals("Sign up complete", ShadowToast.getTextOfLatestToast());
        // On success sign-up closes itself and starts LoginActivity, where the new account must be
        // accepted.
        assertTrue(signup.isFinishing());
        Activity login = AppStart.next();
        assertTrue(login instanceof LoginActivity);
        submitLogin(login, "huda", "huda123");
        assertTrue(AppStart.await(() -> started() != null));
        assertTrue(AppStart.next() instanceof MainActivity);
        // The customer saved at login must carry the data entered at sign-up.
        Customer customer = PreferencesManager.getObject("customer_pref", Customer.class);
        assertEquals("Huda Salem", customer.getName());
        // The saved address joins the house number and the picked address line with " | ".
        assertEquals("12B | Tower 3, Dubai", customer.getAddress());
        // The latitude comes from the GPS fix given in standAtTower.
        assertEquals(25.2, customer.getLatitude(), 1e-9);
    }

    @Test
    public void refusedFormsSendNothing() {
        Activity signup = openFromLogin(R.id.txt_new_user);
        // Submits an empty form; every required field must be flagged at once.
        signup.findViewById(R.id.email_sign_up_button).performClick();
        String required = signup.getString(R.string.error_field_required);
        // The home address field also gets the required error while no address is chosen.
        for (int id : new int[]{R.id.etName, R.id.etUserName, R.id.password, R.id.confirm_password, R.id.rg_customer_address}) {
            assertEquals(required, error(signup, id));
        }
        assertTrue(ShadowToast.showedToast("Please accept our terms and condition to move further"));
        assertTrue(ShadowToast.showedToast("Please select Home or Work"));

        // Clears the recorded toasts so the checks below see only toasts from the second submit.
        ShadowToast.reset();
        // A four-character password is refused as invalid, and the different confirmation gives
        // the match error.
        fill(signup, "huda", "abcd", "abcde");
        // Ticking Work answers the Home-or-Work check, so that toast must not appear again.
        signup.findViewById(R.id.cb_work_address).performClick();
        signup.findViewById(R.id.email_sign_up_button).performClick();
        assertEquals(signup.getString(R.string.error_invalid_password), error(signup, R.id.password));
        assertEquals(signup.getString(R.string.error_password_match), error(signup, R.id.confirm_password));
        assertTrue(ShadowToast.showedToast("Please accept our terms and condition to move further"));
        assertFalse(ShadowToast.showedToast("Please select Home or Work"));
        AppStart.settle();
        // With no progress dialog and no started screen, the refused forms never reached the
        // backend.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(started());
    }

    @Test
    public void countriesAreFetchedAndSavedTheCompanyCountryPreselectedAndAChangeReloadsStates() {
        // A saved company whose country is OM, read from JSON by Gson, decides which country the
        // form preselects.
        new DataManager(app()).saveCompanies(new Gson().fromJson("{\"id\":7,\"co_country\":{\"isoalpha2\":\"OM\"}}", Company.class));
        Activity signup = openFromLogin(R.id.txt_new_user);
        // Opening sign-up fetches the country list from the backend and saves all three countries
        // locally.
        assertEquals(3, new DataManager(app()).getCountries().size());
        // The phone code picker starts on the company country's dialling code.
        assertEquals("968", ((CountryCodePicker) signup.findViewById(R.id.ccp_loadFullNumber)).getSelectedCountryCode());
        Spinner countries = signup.findViewById(R.id.spCountry);
        assertEquals("Oman", items(signup, R.id.spCountry)[countries.getSelectedItemPosition()]);
        assertEquals("[Muscat, Dhofar]", Arrays.toString(items(signup, R.id.spState)));

        // Picking another country loads that country's states again; settle() lets the lookup
        // finish.
        countries.setSelection(0);
        AppStart.settle();
        assertEquals("[Dubai, Sharjah, Abu Dhabi]", Arrays.toString(items(signup, R.id.spState)));
        countries.setSelection(2);
        AppStart.settle();
        // A country with no states leaves the state spinner empty and shows a toast instead.
        assertEquals(0, items(signup, R.id.spState).length);
        assertEquals("No state found against this country.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickerAndCurrentLocationFillTheAddresses() {
        Activity signup = openFromLogin(R.id.txt_new_user);
        standAtTower(signup);
        pick(signup, R.id.ll_work_select);
        // Picking from the map writes the picker's address line into the work field.
        assertEquals("Tower 3, Dubai", text(signup, R.id.rg_work_address));
        signup.findViewById(R.id.ll_home_location).performClick();
        // Current location writes the feature name and locality joined by a space, which differs
        // from the picker's address line. The await covers the asynchronous geocoding.
        assertTrue(AppStart.await(() -> "Tower 3 Dubai".equals(text(signup, R.id.rg_customer_address))));
        // Filling the home address leaves the work field untouched.
        assertEquals("Tower 3, Dubai", text(signup, R.id.rg_work_address));
    }

    @Test
    public void aBlankMobileNumberIsRefused() {
        Activity signup = openFromLogin(R.id.txt_new_user);
        fill(signup, "huda", "huda123", "huda123");
        type(signup, R.id.etMobile, "");
        signup.findViewById(R.id.email_sign_up_button).performClick();
        // The mobile number is the only blank field, so its required error must come from the
        // mobile check itself.
        assertEquals(signup.getString(R.string.error_field_required), error(signup, R.id.etMobile));
    }

    @Test
    public void selectOpensThePickerBeforeAnyLocationArrived() {
        Activity signup = openFromLogin(R.id.txt_new_user);
        signup.findViewById(R.id.ll_home_select).performClick();
        // Select must start the place picker even when no fix has come in yet.
        assertTrue(shadowOf(signup).peekNextStartedActivityForResult().intent.getComponent().getClassName().endsWith("PlacePickerActivity"));
    }

    @Test
    public void anAddressPickedAfterCurrentIsKeptThroughLaterLocations() {
        Activity signup = openFromLogin(R.id.txt_new_user);
        standAtTower(signup);
        signup.findViewById(R.id.ll_home_location).performClick();
        assertTrue(AppStart.await(() -> "Tower 3 Dubai".equals(text(signup, R.id.rg_customer_address))));
        pick(signup, R.id.ll_home_select);
        // Runs the main-looper work due in the next three minutes, so any timed location handling
        // fires before the new fix.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        // A fix at other coordinates must not replace the address chosen in the picker.
        standAt(signup, 25.3, 55.3);
        AppStart.settle();
        assertEquals("Tower 3, Dubai", text(signup, R.id.rg_customer_address));
    }

    @Test
    public void leavingSignUpStopsItsLocationUpdates() {
        // With the permissions granted, SignupActivity registers for location updates as it comes
        // up.
        shadowOf(app()).grantPermissions(AppPermissions.PERMISSIONS);
        ActivityController<SignupActivity> controller = Robolectric.buildActivity(SignupActivity.class).setup();
        AppStart.settle();
        LocationManager manager = (LocationManager) app().getSystemService(Activity.LOCATION_SERVICE);
        // Exactly one listener is registered, so a second registration would show up here.
        assertEquals(1, shadowOf(manager).getLocationUpdateListeners().size());
        // Taking the activity through pause, stop and destroy must remove that listener.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(manager).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void translatedAddressLabelsLandOnTheirOwnRows() {
        Activity login = AppStart.launch();
        login.findViewById(R.id.ll_change_language).performClick();
        // Item 1 of the language dialog switches the app language (StartAndLoginTest checks it
        // stores "ar"), and login restarts.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // next() returns the restarted login screen, whose link opens sign-up in the new language.
        Activity signup = openFrom(AppStart.next(), R.id.txt_new_user);
        // Each translated label must sit in its own TextView, not merged into one row.
        assertEquals("عنوان المنزل", text(signup, R.id.txt_home_address));
        assertEquals("عنوان العمل", text(signup, R.id.txt_work_address));
    }

    @Test
    public void resetThenLogInWithTheNewPassword() {
        Activity forgot = openFromLogin(R.id.txt_forgot_password);
        type(forgot, R.id.login_name, "omar");
        type(forgot, R.id.password, "omar456");
        type(forgot, R.id.confirm_password, "omar456");
        forgot.findViewById(R.id.forgotpass_button).performClick();
        // A successful reset starts LoginActivity and shows a toast.
        assertTrue(AppStart.await(() -> started() != null));
        assertEquals("Password reset successfully", ShadowToast.getTextOfLatestToast());
        Activity login = AppStart.next();
        submitLogin(login, "omar", "omar123");
        // The old password must now be refused; settle() lets the login call end before checking
        // that nothing started.
        AppStart.settle();
        assertNull(started());
        submitLogin(login, "omar", "omar456");
        assertTrue(AppStart.await(() -> started() != null));
        assertTrue(AppStart.next() instanceof MainActivity);
    }

    @Test
    public void resetChecksTheFormAndRefusesAnUnknownLoginId() {
        Activity forgot = openFromLogin(R.id.txt_forgot_password);
        type(forgot, R.id.password, "abc");
        type(forgot, R.id.confirm_password, "abcd");
        forgot.findViewById(R.id.forgotpass_button).performClick();
        // An empty login id, a three-character password and a differing confirmation each get
        // their own error from one submit.
        assertEquals(forgot.getString(R.string.error_field_required), error(forgot, R.id.login_name));
        assertEquals(forgot.getString(R.string.error_invalid_password), error(forgot, R.id.password));
        assertEquals(forgot.getString(R.string.error_password_match), error(forgot, R.id.confirm_password));
        // No dialog was shown, so nothing was sent.
        assertNull(ShadowDialog.getLatestDialog());

        type(forgot, R.id.login_name, "nobody");
        type(forgot, R.id.password, "secret1");
        type(forgot, R.id.confirm_password, "secret1");
        forgot.findViewById(R.id.forgotpass_button).performClick();
        // The toast marks the backend's answer, so the test waits for it before checking the
        // message.
        assertTrue(AppStart.await(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals("Your LoginID is incorrect. Please try again with correct LoginID.", ShadowToast.getTextOfLatestToast());
        // A progress dialog was shown for the request and must be dismissed once the refusal comes
        // back.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(started());
        assertFalse(forgot.isFinishing());
    }
}
