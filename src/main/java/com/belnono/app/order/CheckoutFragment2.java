/*
 * Behaves the same as CheckoutFragment here: it uses the same title_checkout title and an empty
 * argument Bundle, so in this code the two differ only by class and its comment.
 */
package com.belnono.app.order;

import android.os.Bundle;

import com.belnono.app.base.RoutedFragment;
import com.belnono.app.gofer.R;

/**
 * Checkout of a courier order for companies with ML Kit on. This code only routes to it: it shows its title.
 */
public class CheckoutFragment2 extends RoutedFragment {

    public static CheckoutFragment2 newInstance() {
        CheckoutFragment2 fragment = new CheckoutFragment2();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getTitleId() {
        return R.string.title_checkout;
    }
}
