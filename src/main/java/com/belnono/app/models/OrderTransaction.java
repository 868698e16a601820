/*
 * An order transaction: its id, the invoice_id string it refers to, an amount and a ServerDate
 * creation time, exposed only through getters.
 */
package com.belnono.app.models;

public class OrderTransaction {
    private long id;
    private String invoice_id;
    private double amount;
    private ServerDate createdOn;

    public long getId() {
        return id;
    }

    public String getInvoice_id() {
        return invoice_id;
    }

    public double getAmount() {
        return amount;
    }

    public ServerDate getCreatedOn() {
        return createdOn;
    }
}
