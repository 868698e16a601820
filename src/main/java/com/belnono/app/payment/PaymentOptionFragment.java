/*
 * Creates the fragment with an empty argument bundle and gives RoutedFragment the string resource
 * id it shows as the title.
 */
package com.belnono.app.payment;

import android.os.Bundle;

import com.belnono.app.base.RoutedFragment;
import com.belnono.app.gofer.R;

/**
 * The payment options. This code only routes to it: it shows its title.
 */
public class PaymentOptionFragment extends RoutedFragment {

    /**
     * Attaching the empty bundle keeps getArguments() from returning null for this fragment.
     */
    public static PaymentOptionFragment newInstance() {
        PaymentOptionFragment fragment = new PaymentOptionFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getTitleId() {
        return R.string.title_payment_options;
    }
}
