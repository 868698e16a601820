/*
 * One order line: a product, its quantity, unit price and the after-tax, destination and
 * additional amounts, read only through getters. Nothing here assigns the fields, so an instance
 * made with new holds null and zeros.
 */
package com.belnono.app.models;

public class OrderItem {
    private Product product;
    private long quantity;
    private double unitPrice;
    private double afterTax;
    private double destination_charges;
    private double additional_price;

    public Product getProduct() {
        return product;
    }

    public long getQuantity() {
        return quantity;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public double getAfterTax() {
        return afterTax;
    }

    public double getDestination_charges() {
        return destination_charges;
    }

    public double getAdditional_price() {
        return additional_price;
    }
}
