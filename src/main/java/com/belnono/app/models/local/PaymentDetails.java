/*
 * Holds the outstanding amount as a double, which is zero when never assigned.
 */
package com.belnono.app.models.local;

public class PaymentDetails {
    private double outstandingAmount;

    public double getOutstandingAmount() {
        return outstandingAmount;
    }
}
