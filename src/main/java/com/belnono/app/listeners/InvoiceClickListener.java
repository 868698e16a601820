/*
 * Passes only the invoice's id; the receiver finds the invoice itself.
 */
package com.belnono.app.listeners;

/**
 * Told when a delivered transaction's invoice is tapped.
 */
public interface InvoiceClickListener {

    void onInvoiceSelected(long invoiceId);
}
