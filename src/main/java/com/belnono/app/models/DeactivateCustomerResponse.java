/*
 * Wraps a single Customer, read back through getCustomer.
 */
package com.belnono.app.models;

public class DeactivateCustomerResponse {
    private Customer customer;

    public Customer getCustomer() {
        return customer;
    }
}
