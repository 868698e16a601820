/*
 * Read-only coupon book with a name, a unit price and a price after tax; the id field has no
 * getter.
 */
package com.belnono.app.models;

public class CouponBook {
    private long id;
    private String name;
    private double unitPrice;
    private double priceAfterTax;

    public String getName() {
        return name;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public double getPriceAfterTax() {
        return priceAfterTax;
    }
}
