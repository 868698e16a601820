/*
 * Creates the fragment with the customer id stored in its argument bundle and gives RoutedFragment
 * the string resource id of its title.
 */
package com.belnono.app.order;

import android.os.Bundle;

import com.belnono.app.base.RoutedFragment;
import com.belnono.app.gofer.R;

/**
 * Editing of the customer whose id it is given. This code only routes to it: it shows its title.
 */
public class CustomerUpdateFragment extends RoutedFragment {

    public static CustomerUpdateFragment newInstance(long customerId) {
        CustomerUpdateFragment fragment = new CustomerUpdateFragment();
        Bundle args = new Bundle();
        // Readers must use the same "customer_id" key. Bundle.getLong returns 0 for a missing key,
        // so a wrong key looks like customer 0 rather than failing.
        args.putLong("customer_id", customerId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getTitleId() {
        return R.string.title_customer_update;
    }
}
