/*
 * Robolectric tests of the dashboard. They cover its promotion rows and their slideshow timing,
 * company title and theme, how each row or bottom-bar item routes to a fragment and how back
 * returns to the dashboard, and the offline Wi-Fi dialog. They also cover how location fixes are
 * logged or turned into an address, how a saved pending order is cleared, and the change-password
 * screen. Geocoding is shadowed by ScreenTest.Places, and every test fills its static FOUND list
 * with one address before it runs. The helpers click and then settle the main looper, read the
 * fragment in fragment_container, and read the action bar title.
 */
package com.belnono.app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.belnono.app.AppStart;
import com.belnono.app.ScreenTest;
import com.belnono.app.activities.MainActivity;
import com.belnono.app.base.language.AppPreferences;
import com.belnono.app.base.util.GsonProvider;
import com.belnono.app.data.db.DataManager;
import com.belnono.app.gofer.R;
import com.belnono.app.journey.JourneyPlanFragment;
import com.belnono.app.journey.PendingOrdersFragment;
import com.belnono.app.models.Customer;
import com.belnono.app.models.Order;
import com.belnono.app.payment.PaymentOptionFragment;
import com.belnono.app.utils.AppUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.shawnlin.preferencesmanager.PreferencesManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Lets tests choose what geocoding returns, through Places.FOUND.
 */
@Config(shadows = ScreenTest.Places.class)
public class DashboardTest extends ScreenTest {

    /** Every Geocoder finds "Tower 3, Dubai". */
    @Before
    public void onePlace() {
        Address address = new Address(Locale.US);
        address.setFeatureName("Tower 3");
        address.setLocality("Dubai");
        // FOUND is static and outlives a test, so it is cleared before the one address is added.
        Places.FOUND.clear();
        Places.FOUND.add(address);
    }

    static Fragment shown(Activity main) {
        // The fragment now shown in the screen's container, used to tell which route a click
        // opened.
        return ((AppCompatActivity) main).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    static String title(Activity main) {
        // Throws if the action bar has no title set.
        return ((AppCompatActivity) main).getSupportActionBar().getTitle().toString();
    }

    static void click(Activity main, int id) {
        main.findViewById(id).performClick();
        AppStart.settle();
    }

    static int visibility(Activity main, int id) {
        return main.findViewById(id).getVisibility();
    }

    /** The titles of a promotion row's pages, in page order. */
    static List<String> titles(Activity main, int pager) {
        ViewPager row = main.findViewById(pager);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < row.getAdapter().getCount(); i++) {
            // Each page is built into a throwaway FrameLayout, so the pager's own pages are not
            // touched. The count comes from the adapter, so pages not yet shown are read too.
            View page = (View) row.getAdapter().instantiateItem(new FrameLayout(main), i);
            titles.add(((TextView) page.findViewById(R.id.txt_promotion_title)).getText().toString());
        }
        return titles;
    }

    /** Opens MainActivity from the launcher with amal's session saved under that token, as after an earlier log-in. */
    static Activity resume(String token) {
        // Only id and username are saved; the token passed in decides whether the backend accepts
        // the session.
        Customer customer = GsonProvider.getGson().fromJson("{\"id\":101,\"username\":\"amal\"}", Customer.class);
        PreferencesManager.putObject("customer_pref", customer);
        PreferencesManager.putString("user_token_pref", token);
        return AppStart.launch();
    }

    static void fix(double latitude, double longitude, long seconds) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // The fix's age is given in seconds and stored in nanoseconds: 1000 s becomes
        // 1_000_000_000_000 ns. The two fixes in the offline test are 200 s apart.
        location.setElapsedRealtimeNanos(seconds * 1_000_000_000L);
        // simulateLocation delivers the fix to the registered listeners; settling then runs their
        // work.
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        AppStart.settle();
    }

    @Test
    public void logInShowsTheDashboardWithItsSortedPromotionRows() {
        Activity main = logIn("amal", "amal123");
        assertTrue(shown(main) instanceof PromoDashboardFragment);
        assertEquals("Gofer Deliveries", title(main));
        // Each row's titles are compared in page order, so the comparison checks how the rows are
        // sorted.
        assertEquals(List.of("10% off your first courier order", "Same-day delivery across Dubai"), titles(main, R.id.viewpager));
        assertEquals(List.of("Free pickup from your office"), titles(main, R.id.viewpager_two));
        // An empty third row is hidden and its placeholder shown in its place.
        assertEquals(View.GONE, visibility(main, R.id.viewpager_three));
        assertEquals(View.VISIBLE, visibility(main, R.id.no_promo_three));
        assertEquals(View.GONE, visibility(main, R.id.no_promo_one));
        assertEquals(View.GONE, visibility(main, R.id.ivLogo));
        // the top row's first swap comes after its first page's 4 s, and that page stays another 4 s
        ViewPager top = main.findViewById(R.id.viewpager);
        // At 7.9 s the top row is still on page 0. After 200 ms more, at 8.1 s, it has moved to
        // page 1, which places the first swap at 8 s: two periods of 4 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7900));
        assertEquals(0, top.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1, top.getCurrentItem());
    }

    @Test
    public void anotherCompanyGetsItsThemeEmptyRowsAndOrderRoute() {
        Activity main = logIn("sara", "sara123");
        assertEquals("Blue Water Company", title(main));
        // Compares the floating button's tint with the company's colour.
        assertEquals(Color.parseColor("#1565C0"), ((FloatingActionButton) main.findViewById(R.id.img_place_order)).getBackgroundTintList().getDefaultColor());
        for (int id : new int[]{R.id.no_promo_one, R.id.no_promo_two, R.id.no_promo_three}) {
            assertEquals(View.VISIBLE, visibility(main, id));
        }
        assertEquals(View.GONE, visibility(main, R.id.llChat));
        assertEquals(View.GONE, visibility(main, R.id.img_chat));
        // not a courier company
        click(main, R.id.llPlaceOrder);
        assertEquals(CreateOrderFragment.class, shown(main).getClass());
    }

    @Test
    public void noPromotionsAnswerShowsTheLogo() {
        // a token the backend never issued: every call is refused
        Activity main = resume("token-unknown");
        assertEquals(View.VISIBLE, visibility(main, R.id.ivLogo));
        for (int pager : new int[]{R.id.viewpager, R.id.viewpager_two, R.id.viewpager_three}) {
            assertEquals(View.GONE, visibility(main, pager));
        }
    }

    @Test
    public void eachRouteOpensItsScreenAndBackReturnsToTheDashboard() {
        Activity main = logIn("amal", "amal123");
        // company 41 is a courier without ML Kit
        Object[][] routes = {{R.id.llPlaceOrder, CheckoutFragment3.class}, {R.id.feb_create_order, CheckoutFragment.class},
                {R.id.llJourneyPlan, JourneyPlanFragment.class}, {R.id.llPending, PendingOrdersFragment.class},
                {R.id.llPayOption, PaymentOptionFragment.class}, {R.id.llHistory, CustomerInfoFragment.class},
                {R.id.llChat, ChatFragment.class}, {R.id.img_chat, ChatFragment.class},
                {R.id.item0, CheckoutFragment3.class}, {R.id.item1, JourneyPlanFragment.class},
                {R.id.item2, PaymentOptionFragment.class}, {R.id.item3, CustomerInfoFragment.class}};
        BottomNavigationView bottomBar = main.findViewById(R.id.bottomBar);
        for (Object[] route : routes) {
            int id = (Integer) route[0];
            // When no view has that id, the id is treated as a bottom-bar item and selected
            // through the bar.
            if (main.findViewById(id) != null) {
                click(main, id);
            } else {
                bottomBar.setSelectedItemId(id);
                AppStart.settle();
            }
            assertEquals(route[1], shown(main).getClass());
            // Back after every route, so each route starts from the dashboard.
            main.onBackPressed();
            AppStart.settle();
            assertTrue(shown(main) instanceof PromoDashboardFragment);
        }
        // After all the round trips, the dashboard's title is the company's again.
        assertEquals("Gofer Deliveries", title(main));
    }

    @Test
    public void offlineTheOnlineRoutesShowTheWifiDialog() {
        Activity main = logIn("amal", "amal123");
        // A null active network makes the app see no connection.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        for (int id : new int[]{R.id.llJourneyPlan, R.id.llPending}) {
            click(main, id);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            assertEquals(main.getString(R.string.wifi_message), shadowOf(dialog).getMessage().toString());
            // The dialog appears instead of the route, so the dashboard stays shown.
            assertTrue(shown(main) instanceof PromoDashboardFragment);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            AppStart.settle();
            // getNextStartedActivity removes the intent it returns, so each pass through the loop
            // checks only its own start.
            assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(app()).getNextStartedActivity().getAction());
        }
    }

    @Test
    public void aFixOfflineIsLoggedAndOnlineItsAddressResolved() {
        // Cleared because the field is static and could hold a value from an earlier test.
        PromoDashboardFragment.resolvedAddress = null;
        logIn("amal", "amal123");
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the connection can be restored after the offline fix.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        fix(25.2, 55.27, 1000);
        DataManager store = new DataManager(app());
        assertEquals(1, store.getLocationsLogs().size());
        // The log keeps only latitude and longitude.
        assertEquals("{\"latitude\":25.2,\"longitude\":55.27}", GsonProvider.getGson().toJson(store.getLocationsLogs().get(0)));
        assertNull(PromoDashboardFragment.resolvedAddress);
        shadowOf(connectivity).setActiveNetworkInfo(network);
        fix(25.21, 55.28, 1200);
        // Joins the feature name and locality of the address from onePlace.
        assertEquals("Tower 3 Dubai", PromoDashboardFragment.resolvedAddress);
        // The online fix adds no log, so the count stays at one.
        assertEquals(1, store.getLocationsLogs().size());
    }

    @Test
    public void aSavedPendingOrderIsClearedByItsStatusCheck() {
        AppPreferences preferences = new AppPreferences(app());
        // A saved order with only its id; launching the app runs its status check.
        preferences.saveOrder(GsonProvider.getGson().fromJson("{\"id\":5001}", Order.class));
        assertNotNull(preferences.getPendingOrder());
        Activity main = resume("token-amal-1");
        assertTrue(shown(main) instanceof PromoDashboardFragment);
        assertNull(preferences.getPendingOrder());
    }

    static Activity openChangePassword() {
        Activity main = logIn("amal", "amal123");
        // clickMenuItem returns true only when the menu item was handled.
        assertTrue(shadowOf(main).clickMenuItem(R.id.action_change_password));
        AppStart.settle();
        assertTrue(shown(main) instanceof ChangePasswordFragment);
        assertEquals(main.getString(R.string.change_pasword), title(main));
        return main;
    }

    static void submit(Activity main, String old, String fresh, String again) {
        type(main, R.id.old_password, old);
        type(main, R.id.new_password, fresh);
        type(main, R.id.re_new_password, again);
        // Typing all three fields first means each submit sees a full set of inputs.
        click(main, R.id.change_password_submit);
    }

    @Test
    public void theMenuOpensChangePasswordWhichChangesAndSavesIt() {
        Activity main = openChangePassword();
        submit(main, "amal123", "amal456", "amal456");
        assertEquals("Password reset successfully", ShadowToast.getTextOfLatestToast());
        // The saved password is the hash from AppUtils.hashPassword, not the plain text.
        assertEquals(AppUtils.hashPassword("amal456"), PreferencesManager.getString("user_password", null));
        assertTrue(shown(main) instanceof PromoDashboardFragment);
    }

    @Test
    public void aChangeIsRefusedAtTheFirstFailingCheckOrByTheBackendsOldPassword() {
        Activity main = openChangePassword();
        // Each row gives the old, new and repeated password, the field expected to carry the
        // error, and the error's text. Row four shows that the match check comes before the
        // old-password check: a wrong old password with new passwords that differ is reported on
        // the repeat field. Row five has matching new passwords, so the wrong old one is reported.
        Object[][] cases = {{"", "amal456", "amal457", R.id.old_password, R.string.error_field_required},
                {"amal123", "", "", R.id.new_password, R.string.error_field_required},
                {"amal123", "amal456", "", R.id.re_new_password, R.string.error_field_required},
                {"wrong", "amal456", "amal457", R.id.re_new_password, R.string.error_password_match},
                {"wrong", "amal456", "amal456", R.id.old_password, R.string.error_old_required}};
        for (Object[] c : cases) {
            submit(main, (String) c[0], (String) c[1], (String) c[2]);
            // String.valueOf turns a missing error into the text null, so the check fails instead
            // of throwing.
            assertEquals(main.getString((Integer) c[4]), String.valueOf(((EditText) main.findViewById((Integer) c[3])).getError()));
        }
        // No toast means every case was refused before reaching the backend.
        assertNull(ShadowToast.getLatestToast());
        // the saved password is stale (changed elsewhere): the backend refuses it as the old one
        PreferencesManager.putString("user_password", AppUtils.hashPassword("amal000"));
        submit(main, "amal000", "amal456", "amal456");
        assertEquals("Your current password is not correct.", ShadowToast.getTextOfLatestToast());
        // The refused change leaves the stored hash as it was, and the screen stays open.
        assertEquals(AppUtils.hashPassword("amal000"), PreferencesManager.getString("user_password", null));
        assertTrue(shown(main) instanceof ChangePasswordFragment);
    }

    @Test
    public void withNoCompanyStoredTheOrderRoutesOpenCreateOrder() {
        // Cleared because the field is static and would otherwise keep the company from an earlier
        // log-in.
        PromoDashboardFragment.company = null;
        Activity main = resume("token-amal-1");
        click(main, R.id.llPlaceOrder);
        assertEquals(CreateOrderFragment.class, shown(main).getClass());
        main.onBackPressed();
        AppStart.settle();
        ((BottomNavigationView) main.findViewById(R.id.bottomBar)).setSelectedItemId(R.id.item0);
        AppStart.settle();
        assertEquals(CreateOrderFragment.class, shown(main).getClass());
    }

    @Test
    public void backFromChatTheTopRowKeepsItsPace() {
        Activity main = logIn("amal", "amal123");
        Fragment dashboard = shown(main);
        click(main, R.id.llChat);
        main.onBackPressed();
        AppStart.settle();
        // Back returns the same fragment instance, not a new one.
        assertSame(dashboard, shown(main));
        // one slideshow: the first page 8 s from the reload (4 s, then again 4 s), the second 3 s,
        // the first 4 s; the reload came half a second ago, as the screen faded in
        ViewPager top = main.findViewById(R.id.viewpager);
        // Clock times after each wait are 7, 8, 10, 11, 14 and 15 s. Measured from now, the first
        // swap falls at 7.5 s, so the page is 0 at 7 s and 1 at 8 s. The second page lasts 3 s, so
        // it goes back at 10.5 s, giving 1 at 10 s and 0 at 11 s. The first page then lasts 4 s,
        // to 14.5 s, giving 0 at 14 s and 1 at 15 s.
        int[] expected = {0, 1, 1, 0, 0, 1};
        long[] waits = {7000, 1000, 2000, 1000, 3000, 1000};
        for (int i = 0; i < waits.length; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(waits[i]));
            assertEquals(expected[i], top.getCurrentItem());
        }
    }

    @Test
    public void aPasswordChangeAnsweredAfterTheScreenClosedIsSaved() {
        logIn("amal", "amal123");
        // A second MainActivity is built and brought up directly by setup(), so the test holds its
        // controller and can destroy it.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        Activity main = screen.get();
        AppStart.settle();
        shadowOf(main).clickMenuItem(R.id.action_change_password);
        AppStart.settle();
        type(main, R.id.old_password, "amal123");
        type(main, R.id.new_password, "amal456");
        type(main, R.id.re_new_password, "amal456");
        // Not settled, so the request is still unanswered when the screen is destroyed below.
        main.findViewById(R.id.change_password_submit).performClick();
        // the user left the app before the answer came, and the system closed the screen
        screen.pause().stop().destroy();
        // Settling only now lets the answer arrive after the screen is gone; the new hash must be
        // saved even so.
        AppStart.settle();
        assertEquals(AppUtils.hashPassword("amal456"), PreferencesManager.getString("user_password", null));
    }
}
