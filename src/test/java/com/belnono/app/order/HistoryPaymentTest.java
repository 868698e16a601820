/*
 * Drives the history screen's pay and deactivate buttons, and checks both the toast each press
 * shows and the customer record left behind. Each test logs in through the shared HistoryTest
 * helpers and searches one month. It then presses buttons through press, which types the amount
 * before clicking and settles afterwards. saved reads customer 101 from the local database and
 * from the customer_pref session object and requires their balances to match, so a change written
 * to only one of them fails the test.
 */
package com.belnono.app.order;

import static com.belnono.app.order.HistoryTest.openHistory;
import static com.belnono.app.order.HistoryTest.pick;
import static com.belnono.app.order.HistoryTest.search;
import static com.belnono.app.order.HistoryTest.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.Spinner;

import com.belnono.app.AppStart;
import com.belnono.app.ScreenTest;
import com.belnono.app.data.db.DataManager;
import com.belnono.app.gofer.R;
import com.belnono.app.models.Customer;
import com.shawnlin.preferencesmanager.PreferencesManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** Payment and deactivation from the history screen, and their effect on the saved customer. */
public class HistoryPaymentTest extends ScreenTest {

    private static void press(Activity main, int button, String received) {
        // The amount is typed before the click because the button's handler reads the payment
        // field when it runs; settle lets queued work finish so the toast and the saved customer
        // are up to date when asserted.
        type(main, R.id.et_payment_received, received);
        main.findViewById(button).performClick();
        AppStart.settle();
    }

    /** The saved customer's approval and balance, as the store and the session (customer_pref) keep them. */
    private static String saved() {
        Customer stored = new DataManager(app()).getCustomerById(101);
        Customer session = PreferencesManager.getObject("customer_pref", Customer.class);
        // Zero tolerance: the store and the session must hold exactly the same balance, not merely
        // close ones.
        assertEquals(stored.getBalance(), session.getBalance(), 0);
        // Approval flag then balance; for example "1 100.0" is an approved customer who still owes
        // 100.
        return stored.getIs_approved() + " " + stored.getBalance();
    }

    @Test
    public void paymentThenDeactivationChangeTheSavedCustomer() {
        Activity main = openHistory();
        search(main, 5, 1, 5, 31);
        // Paying 65 against the searched outstanding of 165 leaves 100, which saved() then reports
        // from both places.
        press(main, R.id.btn_pay, "65");
        assertEquals("Payment Received", ShadowToast.getTextOfLatestToast());
        assertEquals("1 100.0", saved());

        // the payment is dated today: a range up to today owes the rest, which settles the account
        LocalDate today = LocalDate.now();
        pick(main, R.id.toDateValue, today.getYear(), today.getMonthValue(), today.getDayOfMonth());
        main.findViewById(R.id.cvSearch).performClick();
        AppStart.settle();
        assertEquals("100.00 AED", text(main, R.id.tv_total_outstanding));
        // 100 equals the refreshed outstanding, so deactivation passes and clears both approval
        // and balance, giving "0 0.0".
        press(main, R.id.btn_customer_deactivate, "100");
        assertEquals("Customer Deactivated Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("0 0.0", saved());

        // Clears the recorded toasts so the next assertion can only see the toast from the
        // following press.
        ShadowToast.reset();
        press(main, R.id.btn_pay, "10");
        assertEquals("Customer already inactive", ShadowToast.getTextOfLatestToast());
        press(main, R.id.btn_customer_deactivate, "0");
        assertEquals("Customer already inactive", ShadowToast.getTextOfLatestToast());
        assertEquals("0 0.0", saved());
    }

    @Test
    public void refusedPaymentsLeaveTheSavedCustomerAsItWas() {
        Activity main = openHistory();
        search(main, 5, 1, 5, 31);
        // An empty field and a zero amount get different messages, and 100 is short of the 165
        // outstanding, so none of these three presses changes the saved customer.
        press(main, R.id.btn_pay, "");
        assertEquals("Please enter Payment Received", ShadowToast.getTextOfLatestToast());
        press(main, R.id.btn_pay, "0");
        assertEquals("Please enter the amount", ShadowToast.getTextOfLatestToast());
        press(main, R.id.btn_customer_deactivate, "100");
        assertEquals("Outstanding amount must be settled completely", ShadowToast.getTextOfLatestToast());
        ((Spinner) main.findViewById(R.id.sp_payment_categary)).setSelection(1);
        AppStart.settle();
        // This category selection asks for a cheque number; none is typed, so even the full 165 is
        // refused before any save.
        press(main, R.id.btn_customer_deactivate, "165");
        assertEquals("Please enter cheque # ", ShadowToast.getTextOfLatestToast());
        assertEquals("1 165.0", saved());

        // the server refuses a deactivation that its own balance says does not settle the account
        ((Spinner) main.findViewById(R.id.sp_payment_categary)).setSelection(0);
        AppStart.settle();
        press(main, R.id.btn_pay, "65");
        // The refusal text carries the server's balance of 100.0, unlike the screen's own refusal
        // earlier, and the customer stays at the post-payment "1 100.0".
        press(main, R.id.btn_customer_deactivate, "165");
        assertEquals("Outstanding amount must be settled completely (balance 100.0)", ShadowToast.getTextOfLatestToast());
        assertEquals("1 100.0", saved());
    }
}
