/*
 * A coupon leaflet of a customer's order: order id, book name, leaflet code, an int isRedeamed and
 * the redemption date.
 */
package com.belnono.app.models.local;

import com.belnono.app.models.FormattedDate;

import java.util.Calendar;

public class CustomerCouponCode implements OrderItemDetail {
    private long orderId;
    private String bookName;
    private String leafletCode;
    private int isRedeamed;
    private FormattedDate reedeemed_on;

    public Calendar getRedeemedOnCalenderInstance() {
        // Uses the same dd-MM-yyyy HH:mm:ss pattern as assets. A coupon with no reedeemed_on makes
        // dayOf parse the text null, which throws IllegalArgumentException, so callers must check
        // first.
        return OrderItemDetail.dayOf(reedeemed_on == null ? null : reedeemed_on.getDate(), "dd-MM-yyyy HH:mm:ss");
    }

    public long getOrderId() {
        return orderId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getLeafletCode() {
        return leafletCode;
    }

    public int getIsRedeamed() {
        return isRedeamed;
    }

    public FormattedDate getReedeemed_on() {
        return reedeemed_on;
    }
}
