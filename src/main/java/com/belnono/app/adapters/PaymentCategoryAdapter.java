/*
 * Fills the named-item spinner with fixed term numbers and no company, so the closed view keeps
 * the layout's text color. getItemId returns the term itself, for example 4 at position 3.
 */
package com.belnono.app.adapters;

import android.content.Context;

import com.belnono.app.utils.AppUtils;

import java.util.Arrays;

/**
 * Spinner of the payment categories: position p is payment term p + 1 (AppUtils.getPaymentTermName:
 * Cash, Cheque, Personal Credit, Company Credit, Coupon Book), the number sent with a payment.
 */
public class PaymentCategoryAdapter extends NamedItemSpinnerAdapter<Integer> {

    public PaymentCategoryAdapter(Context context) {
        super(context, Arrays.asList(1, 2, 3, 4, 5), null);
    }

    @Override
    protected String getName(Integer term) {
        return AppUtils.getPaymentTermName(term);
    }

    @Override
    protected long getId(Integer term) {
        return term;
    }
}
