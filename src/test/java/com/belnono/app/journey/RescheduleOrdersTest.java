/*
 * Drives the reschedule screen through the whole app. A test logs in with helpers from
 * TrackOrdersTest, opens the pending-orders row and selects an order card. It then works the
 * bottom sheet's edit, date, time, location and delete controls, checking the sheet text, the
 * cards and the map's markers and arc. Each click and dialog press is followed by AppStart.settle
 * so queued work finishes before the next step, and AppStart.await is used where the list shrinks
 * only later. Expected values rest on the account's two pending orders: the first is a pickup
 * order and the second is not.
 */
package com.belnono.app.journey;

import static com.belnono.app.journey.TrackOrdersTest.map;
import static com.belnono.app.journey.TrackOrdersTest.marker;
import static com.belnono.app.journey.TrackOrdersTest.open;
import static com.belnono.app.journey.TrackOrdersTest.polled;
import static com.belnono.app.journey.TrackOrdersTest.resumed;
import static com.belnono.app.journey.TrackOrdersTest.selectCard;
import static com.belnono.app.journey.TrackOrdersTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.akplacepicker.PlacePickerActivity;
import com.belnono.app.AppStart;
import com.belnono.app.ScreenTest;
import com.belnono.app.activities.MainActivity;
import com.belnono.app.base.language.AppPreferences;
import com.belnono.app.base.util.GsonProvider;
import com.belnono.app.data.db.DataManager;
import com.belnono.app.gofer.R;
import com.belnono.app.models.Cities;
import com.belnono.app.models.Company;
import com.belnono.app.order.PromoDashboardFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.LocalDate;

/** Reschedule orders (PendingOrdersFragment), opened from the dashboard's pending-orders row. */
public class RescheduleOrdersTest extends ScreenTest {

    /**
     * Set by each test, and checked in leave, which acts only on a MainActivity.
     */
    private Activity main;

    @After
    public void leave() {
        if (main instanceof MainActivity) {
            ((MainActivity) main).selectTab(0);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void click(int id) {
        main.findViewById(id).performClick();
        // Settles after every click, because a handler may post work that updates the views later.
        AppStart.settle();
    }

    private static void pressOk(AlertDialog dialog) {
        // The positive button is OK on the picker dialogs and confirm on the discard question.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.settle();
    }

    private void pickTime(int card, int hour, int minute) {
        click(card);
        // The picker is the newest dialog, opened by the card click just before.
        TimePickerDialog picker = (TimePickerDialog) ShadowAlertDialog.getLatestAlertDialog();
        picker.updateTime(hour, minute);
        pressOk(picker);
    }

    private Fragment screen() {
        // The fragment now in the container, used to see which screen is showing and to read its
        // fields.
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void aSelectedPickupOrderShowsBothEndsAndTheirArc() {
        main = open("amal", "amal123", R.id.llPending);
        // Two pending orders give one card each.
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.rv_orders_list)).getAdapter().getItemCount());
        selectCard(main, 0);
        assertEquals(View.VISIBLE, main.findViewById(R.id.bottom_sheet).getVisibility());
        assertEquals("Tracking # TRK5001", text(main, R.id.txt_order_number));
        assertEquals("From : ", text(main, R.id.txt_head_pickup));
        assertEquals("Office 804, Bay Square, Business Bay", text(main, R.id.txt_pickup_address));
        assertEquals("+971501234567", text(main, R.id.txt_pickup_phone));
        assertEquals("Shop 3, Al Fahidi Street, Bur Dubai", text(main, R.id.txt_receiver_address));
        assertEquals("+971504445566", text(main, R.id.txt_receiver_phone));
        // the sender's block holds the pickup, the receiver's the delivery
        assertEquals("2024-06-10 09:00 11:00", text(main, R.id.txt_deliver_date) + " " + text(main, R.id.txt_order_from_time) + " " + text(main, R.id.txt_order_to_time));
        assertEquals("2024-06-10 14:00 17:00", text(main, R.id.txt_rec_date) + " " + text(main, R.id.txt_order_rec_from_time) + " " + text(main, R.id.txt_order_rec_to_time));
        // The subtotal shows two decimal places.
        assertEquals("70.00", text(main, R.id.suttotal));
        GoogleMap map = map(main);
        assertEquals(2, map.getMarkers().size());
        // Markers are found by their title, and positions are compared within 1e-6 degrees.
        assertEquals(25.1872, marker(map, "Pickup Address").getPosition().latitude, 1e-6);
        assertEquals(25.2634, marker(map, "Receiver Address").getPosition().latitude, 1e-6);
        assertEquals(1, map.getPolylines().size());
        // A non-empty pattern means the arc is drawn broken rather than as a solid line.
        assertFalse(map.getPolylines().get(0).getPattern().isEmpty());
        // a non-pickup order: only its own address, and the arc goes
        selectCard(main, 1);
        assertEquals("To : ", text(main, R.id.txt_head_pickup));
        assertEquals("Villa 12, Al Wasl Road, Dubai", text(main, R.id.txt_pickup_address));
        assertEquals(View.GONE, main.findViewById(R.id.ll_receiver_address).getVisibility());
        assertEquals(1, map.getMarkers().size());
        assertEquals(55.24671, marker(map, "Order Address").getPosition().longitude, 1e-6);
        assertEquals(25.19544, map.getCameraPosition().target.latitude, 1e-6);
        assertTrue(map.getPolylines().isEmpty());
        // The pickup phone is made INVISIBLE, which keeps its space, rather than GONE.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.ll_pickup_phone).getVisibility());
        // back to the pickup order: its pickup phone shows again
        selectCard(main, 0);
        // Reselecting must restore what the previous selection hid.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_pickup_phone).getVisibility());
        assertEquals("+971501234567", text(main, R.id.txt_pickup_phone));
    }

    @Test
    public void aPickupOrdersReceiverTimesAreRescheduledAndAWrongOrderRefused() {
        main = open("amal", "amal123", R.id.llPending);
        selectCard(main, 0);
        click(R.id.cvEdit);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_date_location).getVisibility());
        click(R.id.cvReceiverDate);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_date_time).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.cvSenderDate).getVisibility());
        // Five days ahead keeps the picked date in the future whenever the test runs.
        LocalDate day = LocalDate.now().plusDays(5);
        click(R.id.cvDate);
        DatePickerDialog calendar = (DatePickerDialog) ShadowAlertDialog.getLatestAlertDialog();
        // DatePickerDialog counts months from zero, hence the minus one.
        calendar.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        pressOk(calendar);
        pickTime(R.id.cvFromTime, 18, 0);
        // A to-time of 16:30 against a from-time of 18:00 makes a window that ends before it
        // starts.
        pickTime(R.id.cvToTime, 16, 30);
        assertEquals("18:00", text(main, R.id.tvFromTime));
        // the backend refuses a window that ends before it starts
        click(R.id.cvOrderUpdate);
        assertEquals("Order not update. Please try again later.", ShadowToast.getTextOfLatestToast());
        // After the refusal the sheet keeps the old receiver time.
        assertEquals("14:00", text(main, R.id.txt_order_rec_from_time));
        // Moving the start to 09:05 makes the window valid, so the second update goes through.
        pickTime(R.id.cvFromTime, 9, 5);
        click(R.id.cvOrderUpdate);
        assertEquals(day + " 09:05 16:30", text(main, R.id.txt_rec_date) + " " + text(main, R.id.txt_order_rec_from_time) + " " + text(main, R.id.txt_order_rec_to_time));
        // Only the receiver side changed; the sender's date and times are as before.
        assertEquals("2024-06-10 09:00 11:00", text(main, R.id.txt_deliver_date) + " " + text(main, R.id.txt_order_from_time) + " " + text(main, R.id.txt_order_to_time));
        assertEquals(View.GONE, main.findViewById(R.id.ll_date_time).getVisibility());
        // A successful update closes the date-time panel and shows the sender date card again.
        assertEquals(View.VISIBLE, main.findViewById(R.id.cvSenderDate).getVisibility());
    }

    @Test
    public void aNonPickupOrderMovesToTheWorkAddress() {
        main = open("amal", "amal123", R.id.llPending);
        selectCard(main, 1);
        click(R.id.cvEdit);
        click(R.id.cvSenderLocation);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_location).getVisibility());
        // Choosing the work location fills the address text at once, before any update is sent.
        click(R.id.cvPWorkLocation);
        assertEquals("Office 804, Bay Square, Business Bay", text(main, R.id.tvAddress));
        click(R.id.cvOrderUpdate);
        assertEquals("Office 804, Bay Square, Business Bay", text(main, R.id.txt_pickup_address));
        // the times were not touched
        assertEquals("2024-06-12 10:00 12:00", text(main, R.id.txt_rec_date) + " " + text(main, R.id.txt_order_rec_from_time) + " " + text(main, R.id.txt_order_rec_to_time));
        GoogleMap map = map(main);
        // The single marker moves to the work address's coordinates.
        assertEquals(25.1872, marker(map, "Order Address").getPosition().latitude, 1e-6);
        assertEquals(55.2815, marker(map, "Order Address").getPosition().longitude, 1e-6);
        // the card shows the new address too
        RecyclerView cards = main.findViewById(R.id.rv_orders_list);
        assertEquals("Office 804, Bay Square, Business Bay", text(cards.getChildAt(1), R.id.txt_order_address));
    }

    @Test
    public void aPickupOrdersPickupPlaceIsTakenFromThePicker() {
        // Sets the device location before the screen opens; the picker later returns these same
        // coordinates as the chosen place.
        TrackOrdersTest.locate(25.2048, 55.2708);
        main = open("amal", "amal123", R.id.llPending);
        selectCard(main, 0);
        click(R.id.cvEdit);
        click(R.id.cvSenderLocation);
        click(R.id.cvPCurrentLocation);
        // The current-location choice starts the place picker for a result. Its intent is captured
        // so the picker can be built from it by hand.
        Intent asked = shadowOf(main).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(PlacePickerActivity.class, asked).setup().get();
        // The picker's first content child is its form: child 0 is the address text and child 2
        // confirms.
        ViewGroup form = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("Gate 2, Dubai Mall");
        form.getChildAt(2).performClick();
        // Hands the picker's result back to the screen, as the system would once the picker
        // finished.
        shadowOf(main).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("Gate 2, Dubai Mall", text(main, R.id.tvAddress));
        click(R.id.cvOrderUpdate);
        assertEquals("Gate 2, Dubai Mall", text(main, R.id.txt_pickup_address));
        // Changing the pickup place leaves the receiver's address alone.
        assertEquals("Shop 3, Al Fahidi Street, Bur Dubai", text(main, R.id.txt_receiver_address));
        GoogleMap map = map(main);
        assertEquals(25.2048, marker(map, "Pickup Address").getPosition().latitude, 1e-6);
        assertEquals(55.2708, marker(map, "Pickup Address").getPosition().longitude, 1e-6);
        // a time-only change to the other order keeps its own place
        selectCard(main, 1);
        click(R.id.cvEdit);
        click(R.id.cvSenderDate);
        pickTime(R.id.cvFromTime, 10, 30);
        pickTime(R.id.cvToTime, 12, 30);
        click(R.id.cvOrderUpdate);
        // For this non-pickup order, the sender date card edits the times shown in the receiver
        // fields.
        assertEquals("2024-06-12 10:30 12:30", text(main, R.id.txt_rec_date) + " " + text(main, R.id.txt_order_rec_from_time) + " " + text(main, R.id.txt_order_rec_to_time));
        assertEquals("Villa 12, Al Wasl Road, Dubai", text(main, R.id.txt_pickup_address));
        assertEquals(55.24671, marker(map, "Order Address").getPosition().longitude, 1e-6);
    }

    @Test
    public void discardingAnOrderRemovesItAfterTheQuestion() {
        main = open("amal", "amal123", R.id.llPending);
        selectCard(main, 1);
        click(R.id.cvDelete);
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.discard_order), shadowOf(question).getMessage().toString());
        question.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppStart.settle();
        // Answering no only closes the question.
        assertFalse(question.isShowing());
        click(R.id.cvDelete);
        pressOk(ShadowAlertDialog.getLatestAlertDialog());
        RecyclerView cards = main.findViewById(R.id.rv_orders_list);
        // The card count drops only after the delete completes, so the test waits for it rather
        // than settling once.
        assertTrue(AppStart.await(() -> cards.getAdapter().getItemCount() == 1));
        // Deleting the selected order also hides the sheet.
        assertEquals(View.GONE, main.findViewById(R.id.bottom_sheet).getVisibility());
        AppStart.settle();
        // The card left belongs to the order that was not deleted.
        assertEquals("# M-5001", text(cards.getChildAt(0), R.id.txt_order_no));
        // the last one goes too, and its card with it
        selectCard(main, 0);
        click(R.id.cvDelete);
        pressOk(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(AppStart.await(() -> cards.getAdapter().getItemCount() == 0));
        AppStart.settle();
        // Once the adapter is empty, the RecyclerView keeps no child views.
        assertEquals(0, cards.getChildCount());
    }

    @Test
    public void theChargeCityIsChosenAndBackCollapsesTheSheetFirst() throws Exception {
        // Arabic is set before the screen opens, so the headers checked below load in that
        // language.
        new AppPreferences(app()).setAppLanguage(app(), "ar");
        main = open("amal", "amal123", R.id.llPending);
        Spinner cities = main.findViewById(R.id.sp_charg_city);
        assertEquals(View.VISIBLE, main.findViewById(R.id.cvChargeCity).getVisibility());
        // Four entries: the placeholder at position 0 plus three cities.
        assertEquals(4, cities.getCount());
        // The placeholder stays in English even though the language is Arabic.
        assertEquals("Select City", ((Cities) cities.getItemAtPosition(0)).getCity_name());
        // selectedCityId is private, so it is read by reflection. In this data position 2 stores
        // id 2, and the placeholder stores 0.
        Field chosen = screen().getClass().getDeclaredField("selectedCityId");
        chosen.setAccessible(true);
        cities.setSelection(2);
        AppStart.settle();
        assertEquals("Sharjah", ((Cities) cities.getSelectedItem()).getCity_name());
        assertEquals(2, chosen.getInt(screen()));
        cities.setSelection(0);
        AppStart.settle();
        assertEquals(0, chosen.getInt(screen()));
        // in Arabic each charge's header is its own
        assertEquals("رسوم الوجهة : ", text(main, R.id.txt_head_destination));
        assertEquals("رسوم إضافية : ", text(main, R.id.txt_head_additional));

        selectCard(main, 0);
        BottomSheetBehavior<View> sheet = BottomSheetBehavior.from(main.findViewById(R.id.bottom_sheet));
        click(R.id.bottom_sheet);
        // Tapping the sheet expands it.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getState());
        // The first back press only collapses the sheet and stays on this screen; the second
        // returns to the dashboard.
        main.onBackPressed();
        AppStart.settle();
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.getState());
        assertTrue(screen() instanceof PendingOrdersFragment);
        main.onBackPressed();
        AppStart.settle();
        assertTrue(screen() instanceof PromoDashboardFragment);
    }

    @Test
    public void aReceiverMovedWestOfThePickupGetsAShortArc() {
        main = open("amal", "amal123", R.id.llPending);
        selectCard(main, 0);
        click(R.id.cvEdit);
        click(R.id.cvReceiverLocation);
        click(R.id.cvPHomeLocation);
        click(R.id.cvOrderUpdate);
        assertEquals("Villa 12, Al Wasl Road, Dubai", text(main, R.id.txt_receiver_address));
        // seen from the arc's centre, north of the ends, they lie on either side of due south
        GoogleMap map = map(main);
        // Every arc point must stay south of latitude 25.2, which an arc bending the other way
        // would cross.
        for (LatLng point : map.getPolylines().get(0).getPoints()) {
            assertTrue(point.toString(), point.latitude < 25.2);
        }
    }

    @Test
    public void aCompanyWithNoPrimaryColourShowsTheOrder() {
        // logIn rather than open, so the stored company can be changed before the pending screen
        // loads.
        main = logIn("amal", "amal123");
        DataManager store = new DataManager(app());
        // The stored company goes through a JSON tree so that only its primary colour is blanked
        // before it is saved back.
        JsonObject company = GsonProvider.getGson().toJsonTree(store.getCompanies().get(0)).getAsJsonObject();
        company.addProperty("colorPrimary", "");
        store.saveCompanies(GsonProvider.getGson().fromJson(company, Company.class));
        main = polled(main, R.id.llPending);
        AppStart.settle();
        selectCard(main, 0);
        assertEquals(View.VISIBLE, main.findViewById(R.id.bottom_sheet).getVisibility());
        // Even with an empty colour the sheet fills as usual.
        assertEquals("Tracking # TRK5001", text(main, R.id.txt_order_number));
    }

    @Test
    public void withNoCompanyStoredTheScreenShowsAndEditsTheOrder() {
        main = polled(resumed(), R.id.llPending);
        AppStart.settle();
        selectCard(main, 0);
        // With no company stored, the heading shows the order id instead of the tracking number.
        assertEquals("Order # 5001", text(main, R.id.txt_order_number));
        click(R.id.cvEdit);
        click(R.id.cvReceiverDate);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_date_time).getVisibility());
    }
}
