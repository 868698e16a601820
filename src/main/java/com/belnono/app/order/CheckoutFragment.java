/*
 * A fragment that only supplies the title_checkout string id as its title and is created by
 * newInstance with an empty argument Bundle, so getArguments is non-null even after recreation.
 */
package com.belnono.app.order;

import android.os.Bundle;

import com.belnono.app.base.RoutedFragment;
import com.belnono.app.gofer.R;

/**
 * Checkout of a courier order. This code only routes to it: it shows its title.
 */
public class CheckoutFragment extends RoutedFragment {

    public static CheckoutFragment newInstance() {
        CheckoutFragment fragment = new CheckoutFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getTitleId() {
        return R.string.title_checkout;
    }
}
