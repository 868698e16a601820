/*
 * Matches CheckoutFragment and CheckoutFragment2 in this code, with title_checkout as its title
 * and an empty argument Bundle; which of the three is shown depends on the caller.
 */
package com.belnono.app.order;

import android.os.Bundle;

import com.belnono.app.base.RoutedFragment;
import com.belnono.app.gofer.R;

/**
 * Checkout of a courier order for companies with ML Kit off. This code only routes to it: it shows its title.
 */
public class CheckoutFragment3 extends RoutedFragment {

    public static CheckoutFragment3 newInstance() {
        CheckoutFragment3 fragment = new CheckoutFragment3();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getTitleId() {
        return R.string.title_checkout;
    }
}
