/*
 * A customer's asset row with its name, delivery date, quantity, and the tax and after-tax deposit
 * amounts.
 */
package com.belnono.app.models.local;

import com.belnono.app.models.FormattedDate;

import java.util.Calendar;

public class CustomerAsset implements OrderItemDetail {
    private String name;
    private FormattedDate deliverOn;
    private long quantity;
    private double depositAmountTax;
    private double depositAmountAfterTax;

    public Calendar getDeliverOnCalenderInstance() {
        // The delivery text must match dd-MM-yyyy HH:mm:ss. A null deliverOn reaches dayOf as
        // null, becomes the text null and throws IllegalArgumentException.
        return OrderItemDetail.dayOf(deliverOn == null ? null : deliverOn.getDate(), "dd-MM-yyyy HH:mm:ss");
    }

    public String getName() {
        return name;
    }

    public FormattedDate getDeliverOn() {
        return deliverOn;
    }

    public long getQuantity() {
        return quantity;
    }

    public double getDepositAmountTax() {
        return depositAmountTax;
    }

    public double getDepositAmountAfterTax() {
        return depositAmountAfterTax;
    }
}
