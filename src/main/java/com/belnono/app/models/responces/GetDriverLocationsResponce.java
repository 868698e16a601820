/*
 * Wraps a list of Order objects read through getOrders; the list may be null.
 */
package com.belnono.app.models.responces;

import com.belnono.app.models.Order;

import java.util.List;

public class GetDriverLocationsResponce {
    private List<Order> orders;

    public List<Order> getOrders() {
        return orders;
    }
}
