/*
 * Robolectric tests of the order-tracking screen that a dashboard row opens, checking its order
 * cards, map markers, route lines, bottom sheet and poll timer. The helpers log in or resume a
 * saved session and tap a row. They then run the main looper one task at a time until the card
 * list's adapter has been set twice, once by the screen's first poll and once by its Timer's. Map
 * state is read through MapView.getMapAsync, and text is read by view id. Each test keeps its
 * activity in main so that leave() can return to the dashboard tab, which also removes the screen
 * and its timer.
 */
package com.belnono.app.journey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnono.app.AppStart;
import com.belnono.app.ScreenTest;
import com.belnono.app.activities.MainActivity;
import com.belnono.app.base.language.AppPreferences;
import com.belnono.app.base.util.GsonProvider;
import com.belnono.app.gofer.R;
import com.belnono.app.models.Customer;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.shawnlin.preferencesmanager.PreferencesManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.function.BooleanSupplier;

/** Track orders (JourneyPlanFragment), opened from the dashboard's journey-plan row. */
public class TrackOrdersTest extends ScreenTest {

    /**
     * JUnit makes a fresh instance for every test, so a test that never sets this leaves it null
     * and leave() does nothing.
     */
    private Activity main;

    /**
     * Opens a dashboard row's screen for a user with orders and runs it a task at a time until its
     * own first poll and its Timer's have both set the cards, so that neither lands later.
     */
    static Activity polled(String user, String password, int row) {
        // Logs in with ScreenTest's helper and passes the resulting main screen to the overload
        // below.
        return polled(logIn(user, password), row);
    }

    /** As above, from a main screen already open. */
    static Activity polled(Activity main, int row) {
        main.findViewById(row).performClick();
        // The Set holds each adapter seen, and add returns false for one seen before. The size
        // therefore reaches 2 only when a second, distinct adapter is installed: poll A gives size
        // 1, and the Timer's B gives size 2. If both polls reuse one adapter, the count stays at
        // 1, step gives up after 10 s and the assert fails.
        Set<Object> answers = new HashSet<>();
        assertTrue(step(() -> {
            RecyclerView cards = main.findViewById(R.id.rv_orders_list);
            return cards != null && cards.getAdapter() != null && answers.add(cards.getAdapter()) && answers.size() == 2;
        }));
        return main;
    }

    /** Opens the screen as polled does and lets the work of its first answers finish. */
    static Activity open(String user, String password, int row) {
        Activity main = polled(user, password, row);
        // Runs whatever work is still queued after the second poll, so the test reads a screen
        // with nothing left pending.
        AppStart.settle();
        return main;
    }

    static GoogleMap map(Activity main) {
        // A one-element array lets the callback lambda store the map, since a lambda cannot assign
        // a local variable. Idling the main looper runs that callback before returning; if it was
        // never delivered, the result is null.
        GoogleMap[] map = new GoogleMap[1];
        ((MapView) main.findViewById(R.id.mapView)).getMapAsync(m -> map[0] = m);
        shadowOf(Looper.getMainLooper()).idle();
        return map[0];
    }

    static Marker marker(GoogleMap map, String title) {
        // Takes the first marker whose title equals the given one, or null when none does. Calling
        // equals on the given title means a marker with a null title is skipped without error.
        return map.getMarkers().stream().filter(m -> title.equals(m.getTitle())).findFirst().orElse(null);
    }

    static String text(Activity activity, int id) {
        // Searches the whole window, so it finds views that the screen's fragment places outside
        // its own layout, such as the bottom sheet.
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View view, int id) {
        // Fails with a ClassCastException when the view is not a TextView, and with a
        // NullPointerException when the id is not found.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The device's last GPS fix, which the screens' location clients deliver at once. */
    static void locate(double latitude, double longitude) {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        // Set on the shadowed LocationManager, so it must be called before the screen first asks
        // for a location.
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /** Taps the order card at that position; the selection's answers are waited for. */
    static void selectCard(Activity main, int position) {
        RecyclerView cards = main.findViewById(R.id.rv_orders_list);
        // getChildAt counts only the cards that are laid out, so the position must be one the list
        // has drawn.
        cards.getChildAt(position).findViewById(R.id.cvOrder).performClick();
        AppStart.settle();
    }

    /**
     * Runs the main looper one task at a time until the condition holds; false when it still fails
     * after 10 s. settle and await run every task that is due, and each frame among them moves the
     * clock on by 15 ms, so how far an animation has got when they return depends on which answers,
     * the Timer's own poll among them, came in while they waited. A task at a time, the test sees
     * what the task left, before later frames move the clock.
     */
    static boolean step(BooleanSupplier condition) {
        // The 10 s deadline is wall-clock time, not looper time.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            // An idle looper has no task due, so the thread sleeps 5 ms to let work on other
            // threads post its answers. Sleeping does not move the looper's clock.
            if (looper.isIdle()) {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag that catching the exception cleared; the loop
                    // keeps waiting until the deadline.
                    Thread.currentThread().interrupt();
                }
            } else {
                looper.runOneTask();
            }
        }
        return true;
    }

    /** Back to the dashboard: the screen goes and its timer with it. */
    @After
    public void leave() {
        // The instanceof check also covers a null main. Selecting tab 0 and idling takes the
        // tracking screen down before the next test.
        if (main instanceof MainActivity) {
            ((MainActivity) main).selectTab(0);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void ordersShowAsCardsAndTheFirstIsTrackedWithItsDriverAndRoute() {
        main = polled("amal", "amal123", R.id.llJourneyPlan);
        GoogleMap[] shown = new GoogleMap[1];
        ((MapView) main.findViewById(R.id.mapView)).getMapAsync(m -> shown[0] = m);
        // the van's image is a URL: downloaded, then the route from the driver to the receiver is asked for;
        // the driver starts at his 7th log, seen as he is put on the map, before a frame moves him
        assertTrue(step(() -> shown[0] != null && marker(shown[0], "Rashid") != null));
        // Fetched once and kept: the same Marker object is moved later, so the checks below read
        // it as it moves.
        Marker driver = marker(shown[0], "Rashid");
        // Comparing toString values checks the exact printed coordinates rather than within a
        // tolerance.
        assertEquals(new LatLng(25.229, 55.298).toString(), driver.getPosition().toString());
        AppStart.settle();
        RecyclerView cards = main.findViewById(R.id.rv_orders_list);
        assertEquals(2, cards.getAdapter().getItemCount());
        assertEquals("# M-5001", text(cards.getChildAt(0), R.id.txt_order_no));
        GoogleMap map = shown[0];
        // The blue line is the route to the receiver; get() throws if no blue line exists. Its
        // last point must be the receiver's address marker, 25.2634, 55.2972.
        Polyline route = map.getPolylines().stream().filter(p -> p.getColor() == Color.BLUE).findFirst().get();
        LatLng end = route.getPoints().get(route.getPoints().size() - 1);
        assertEquals(25.2634, end.latitude, 1e-4);
        assertEquals(55.2972, end.longitude, 1e-4);
        assertTrue(map.getPolylines().stream().anyMatch(p -> p.getColor() == Color.GRAY));
        assertEquals(new LatLng(25.2634, 55.2972).toString(), marker(map, "Shop 3, Al Fahidi Street, Bur Dubai").getPosition().toString());
        // turned towards the route, he moves to his 1st log
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals(25.2048, driver.getPosition().latitude, 1e-3);
        assertEquals(55.2708, driver.getPosition().longitude, 1e-3);
        assertNotEquals(0f, driver.getRotation(), 0.1f);
        // its info window names the driver and his distance to the customer's home
        View info = map.getInfoWindowAdapter().getInfoContents(driver);
        assertEquals("Rashid Karim", text(info, R.id.tvName));
        assertEquals("M-5001", text(info, R.id.mp_order_number));
        assertEquals("2.64 KM", text(info, R.id.mp_distance));
        assertEquals(View.VISIBLE, info.findViewById(R.id.mp_distance).getVisibility());
    }

    @Test
    public void selectingAnOrderShowsItsDetailsAndItsDriver() {
        main = open("amal", "amal123", R.id.llJourneyPlan);
        GoogleMap map = map(main);
        // The sheet stays hidden until a card is tapped.
        assertEquals(View.GONE, main.findViewById(R.id.bottom_sheet).getVisibility());
        selectCard(main, 0);
        assertEquals(View.VISIBLE, main.findViewById(R.id.bottom_sheet).getVisibility());
        assertEquals("Total with Tax\nAED 52.5", text(main, R.id.txt_price));
        assertEquals("Tracking # TRK5001", text(main, R.id.txt_order_number));
        assertEquals("Driver Name : Rashid Karim", text(main, R.id.txt_driver_name));
        assertEquals("+971502220001", text(main, R.id.txt_phone));
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.co_order_list)).getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) main.findViewById(R.id.order_status_list)).getAdapter().getItemCount());
        // sub-total: unit prices 40 + 10 and the first item's charges 15 + 5
        assertEquals("70.00", text(main, R.id.suttotal));
        assertEquals("52.50", text(main, R.id.suttotalTxt));
        assertEquals("15.00", text(main, R.id.txt_destination));
        assertEquals("5.00", text(main, R.id.txt_addition_price));
        assertEquals("50.00", text(main, R.id.cod_amount));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_cod).getVisibility());
        // the second order: no COD, and its driver rides a bike drawn from the app's own image, with no
        // route; the selection shows all at once, read before a frame moves him or the first route lands
        ((RecyclerView) main.findViewById(R.id.rv_orders_list)).getChildAt(1).findViewById(R.id.cvOrder).performClick();
        assertEquals(new LatLng(25.095, 55.161).toString(), marker(map, "Imran").getPosition().toString());
        assertEquals("Tracking # TRK5002", text(main, R.id.txt_order_number));
        assertEquals("Driver Name : Imran Qureshi", text(main, R.id.txt_driver_name));
        assertEquals(View.GONE, main.findViewById(R.id.ll_cod).getVisibility());
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.co_order_list)).getAdapter().getItemCount());
        // Only the bike driver's marker is left: the first order's driver and receiver markers and
        // its lines are gone.
        assertEquals(1, map.getMarkers().size());
        assertTrue(map.getPolylines().isEmpty());
    }

    @Test
    public void noOrdersShowsTheToastAndTheCurrentLocation() {
        // Arabic is set before logging in, so the screen is built in that language.
        new AppPreferences(app()).setAppLanguage(app(), "ar");
        // The fix must exist before the screen opens, because the screen reads it then.
        locate(25.0801, 55.1403);
        main = logIn("omar", "omar123");
        main.findViewById(R.id.llJourneyPlan).performClick();
        AppStart.settle();
        assertEquals("No active Orders found", ShadowToast.getTextOfLatestToast());
        GoogleMap map = map(main);
        // With no orders, the current-location marker is the only one, so get(0) reads it.
        Marker current = map.getMarkers().get(0);
        assertEquals(25.0801, current.getPosition().latitude, 1e-6);
        assertEquals(55.1403, current.getPosition().longitude, 1e-6);
        assertEquals(25.0801, map.getCameraPosition().target.latitude, 1e-6);
        assertTrue(map.isMyLocationEnabled());
        // in Arabic each charge's header is its own
        assertEquals("رسوم الوجهة : ", text(main, R.id.txt_head_destination));
        assertEquals("رسوم إضافية : ", text(main, R.id.txt_head_additional));
    }

    /** amal's session saved from an earlier run, with nothing in the local store: no company. */
    static Activity resumed() {
        // The saved customer carries only id and username, so nothing about a company is stored.
        PreferencesManager.putObject("customer_pref", GsonProvider.getGson().fromJson("{\"id\":101,\"username\":\"amal\"}", Customer.class));
        PreferencesManager.putString("user_token_pref", "token-amal-1");
        return AppStart.launch();
    }

    @Test
    public void withNoCompanyStoredASelectedOrderShowsItsOrderNumber() {
        // A resumed session shows the same screen as a log-in; polled only needs a main screen to
        // tap from.
        main = polled(resumed(), R.id.llJourneyPlan);
        AppStart.settle();
        selectCard(main, 0);
        assertEquals(View.VISIBLE, main.findViewById(R.id.bottom_sheet).getVisibility());
        assertEquals("Order # 5001", text(main, R.id.txt_order_number));
    }

    @Test
    public void aReturnTracksTheOrderAsItNowIs() {
        main = open("amal", "amal123", R.id.llJourneyPlan);
        // Tracking an order first, then going back, so the later return finds this screen having
        // been open before.
        selectCard(main, 0);
        ((MainActivity) main).selectTab(0);
        AppStart.settle();
        // its receiver is moved to the customer's home on the reschedule screen
        main = polled(main, R.id.llPending);
        AppStart.settle();
        selectCard(main, 0);
        // The four taps are made in this order, settling after each, because each tap's view
        // exists only once the one before has been handled.
        for (int id : new int[]{R.id.cvEdit, R.id.cvReceiverLocation, R.id.cvPHomeLocation, R.id.cvOrderUpdate}) {
            main.findViewById(id).performClick();
            AppStart.settle();
        }
        ((MainActivity) main).selectTab(0);
        AppStart.settle();
        main = polled(main, R.id.llJourneyPlan);
        GoogleMap map = map(main);
        // Waits for a marker titled with the new address, the sign that the return's polls reflect
        // the rescheduled receiver.
        assertTrue(step(() -> marker(map, "Villa 12, Al Wasl Road, Dubai") != null));
        assertEquals(25.19544, marker(map, "Villa 12, Al Wasl Road, Dubai").getPosition().latitude, 1e-4);
        // Lets the remaining answers finish before leave() takes the screen down.
        AppStart.settle();
    }

    @Test
    public void aRebuiltViewStopsTheEarlierPollTimer() throws Exception {
        main = open("amal", "amal123", R.id.llJourneyPlan);
        FragmentManager fragments = ((FragmentActivity) main).getSupportFragmentManager();
        Fragment screen = fragments.findFragmentById(R.id.fragment_container);
        // Reads the private field by reflection to get the Timer the first view created.
        Field field = JourneyPlanFragment.class.getDeclaredField("refreshTimer");
        field.setAccessible(true);
        Timer first = (Timer) field.get(screen);
        // as on a return from the back stack: the view goes and is built again
        fragments.beginTransaction().detach(screen).commitNow();
        fragments.beginTransaction().attach(screen).commitNow();
        AppStart.settle();
        assertNotEquals(first, field.get(screen));
        TimerTask nothing = new TimerTask() {
            @Override
            public void run() {
            }
        };
        // Timer.schedule throws IllegalStateException once the timer is cancelled; the task is
        // fresh, so the throw shows the first timer was stopped.
        assertThrows(IllegalStateException.class, () -> first.schedule(nothing, 60000));
    }
}
