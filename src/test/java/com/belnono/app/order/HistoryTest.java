/*
 * Shared helpers and tests for the customer history screen, reached by logging in and clicking the
 * dashboard's history tile. HistoryPaymentTest and InvoiceTest import openHistory, pick, search
 * and text statically, so changing their signatures affects those classes too. Dates are entered
 * as a user would enter them: click the date view, set the latest DatePickerDialog, press its OK
 * button, then settle. search does this for both ends within one fixed year and then presses the
 * search card. Results are read from adapter counts, text, visibility and focusability rather than
 * from the screen's internal state.
 */
package com.belnono.app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnono.app.AppStart;
import com.belnono.app.ScreenTest;
import com.belnono.app.backend.Backend;
import com.belnono.app.gofer.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Customer history (the dashboard's history route): the date search, its messages and the filter. */
public class HistoryTest extends ScreenTest {

    /** Logs amal in and opens history from the dashboard. */
    static Activity openHistory() {
        Activity main = logIn("amal", "amal123");
        // Every history test starts from this login, so the customer shown is the one tied to that
        // session.
        main.findViewById(R.id.llHistory).performClick();
        AppStart.settle();
        return main;
    }

    /** Opens the date view's picker, sets the day (month 1-12) and presses OK. */
    static void pick(Activity main, int dateView, int year, int month, int day) {
        main.findViewById(dateView).performClick();
        // The picker is found as the most recently shown dialog, so the click above must have
        // opened it.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so a month of 5 passed in is set as 4.
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.settle();
    }

    static void search(Activity main, int fromMonth, int fromDay, int toMonth, int toDay) {
        pick(main, R.id.fromDateValue, 2024, fromMonth, fromDay);
        pick(main, R.id.toDateValue, 2024, toMonth, toDay);
        main.findViewById(R.id.cvSearch).performClick();
        AppStart.settle();
    }

    static String text(Activity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** The rows of a history list, without the header row that the transactions and coupon codes have. */
    static int rows(Activity main, int list) {
        // The transaction and coupon adapters count a header row and the asset adapter does not,
        // so one is subtracted except for cd_asset_list; three transactions give an adapter count
        // of 4 and a result of 3.
        return ((RecyclerView) main.findViewById(list)).getAdapter().getItemCount() - (list == R.id.cd_asset_list ? 0 : 1);
    }

    static boolean shown(Activity main, int id) {
        // Only VISIBLE counts; INVISIBLE and GONE both read as not shown.
        return main.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void searchShowsTheCustomerHistoryAndOutstandingAmount() {
        Activity main = openHistory();
        assertEquals("101", text(main, R.id.customer_id));
        assertEquals("Amal Haddad", text(main, R.id.customer_name));
        // Before any search the outstanding block stays hidden.
        assertFalse(shown(main, R.id.layout_outstanding));

        search(main, 5, 1, 5, 31);
        assertEquals(3, rows(main, R.id.cd_order_list));
        assertEquals(1, rows(main, R.id.cd_asset_list));
        assertEquals(1, rows(main, R.id.cd_cc_list));
        assertTrue(shown(main, R.id.expendable_area) && shown(main, R.id.cd_asset_list) && shown(main, R.id.cd_cc_list));
        assertEquals("165.00 AED", text(main, R.id.tv_total_outstanding));
        // With a positive outstanding only Payment Received takes input; with a negative one
        // below, only Paid Out does.
        assertTrue(main.findViewById(R.id.et_payment_received).isFocusable());
        assertFalse(main.findViewById(R.id.et_paid_out).isFocusable());

        // the server's range: only the payment of 25 May, so the customer is owed and Paid Out opens
        search(main, 5, 21, 5, 31);
        assertEquals(1, rows(main, R.id.cd_order_list));
        assertFalse(shown(main, R.id.cd_asset_list) || shown(main, R.id.cd_cc_list));
        assertEquals("-150.00 AED", text(main, R.id.tv_total_outstanding));
        assertFalse(main.findViewById(R.id.et_payment_received).isFocusable());
        assertTrue(main.findViewById(R.id.et_paid_out).isFocusable());
    }

    @Test
    public void changingADateFiltersTheLoadedHistoryBothEndsIncluded() {
        Activity main = openHistory();
        search(main, 5, 1, 5, 31);
        // With the backend stopped, the following results can only come from filtering the already
        // loaded history, not from a new request.
        Backend.stop();

        pick(main, R.id.fromDateValue, 2024, 5, 20);
        pick(main, R.id.toDateValue, 2024, 5, 25);
        // Both end days are counted, leaving two transactions, no asset row and one coupon row,
        // with the outstanding recomputed from them as 60.
        assertEquals(2, rows(main, R.id.cd_order_list));
        assertFalse(shown(main, R.id.cd_asset_list));
        assertEquals(1, rows(main, R.id.cd_cc_list));
        assertEquals("60.00 AED", text(main, R.id.tv_total_outstanding));

        pick(main, R.id.fromDateValue, 2024, 5, 26);
        // A start after the current end is refused when it is picked, before any search, and the
        // filtered list keeps its two rows.
        assertEquals("End date must be after start date.", ShadowToast.getTextOfLatestToast());
        assertEquals(2, rows(main, R.id.cd_order_list));
    }

    @Test
    public void missingDatesAndAReversedRangeAreRefused() {
        Activity main = openHistory();
        // No settle: the missing-date checks show their toast as soon as the card is clicked.
        main.findViewById(R.id.cvSearch).performClick();
        assertEquals("Please select from date.", ShadowToast.getTextOfLatestToast());
        pick(main, R.id.fromDateValue, 2024, 5, 31);
        main.findViewById(R.id.cvSearch).performClick();
        assertEquals("Please select to date.", ShadowToast.getTextOfLatestToast());
        pick(main, R.id.toDateValue, 2024, 5, 1);
        main.findViewById(R.id.cvSearch).performClick();
        // A reversed range passes the missing-date checks and is refused only once settled work
        // runs.
        AppStart.settle();
        assertEquals("Please select a valid date range.", ShadowToast.getTextOfLatestToast());
        assertFalse(shown(main, R.id.layout_outstanding));
        // Zero rows means the adapter holds only its header, so no transactions were loaded.
        assertEquals(0, rows(main, R.id.cd_order_list));
    }
}
