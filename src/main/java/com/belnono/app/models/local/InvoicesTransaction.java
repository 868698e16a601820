/*
 * A transaction on an invoice: invoice_id, tracking number, a creation date held as text, an int
 * transactiontype, and the amount, tax, after-tax amount and remaining balance.
 */
package com.belnono.app.models.local;

import java.util.Calendar;

public class InvoicesTransaction implements OrderItemDetail {
    private long invoice_id;
    private String tracking_number;
    private String createdDate;
    private int transactiontype;
    private double amount;
    private double amountTax;
    private double amountAfterTax;
    private double balance;

    public Calendar getCreatedDateCalenderInstance() {
        // createdDate must read yyyy-MM-dd HH:mm:ss, a different field order from the dd-MM-yyyy
        // used by assets and coupons. A value ending 14:22:10 gives that same day at 00:00:00.000,
        // and a null createdDate throws IllegalArgumentException.
        return OrderItemDetail.dayOf(createdDate, "yyyy-MM-dd HH:mm:ss");
    }

    public long getInvoice_id() {
        return invoice_id;
    }

    public String getTracking_number() {
        return tracking_number;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public int getTransactiontype() {
        return transactiontype;
    }

    public double getAmount() {
        return amount;
    }

    public double getAmountTax() {
        return amountTax;
    }

    public double getAmountAfterTax() {
        return amountAfterTax;
    }

    public double getBalance() {
        return balance;
    }
}
