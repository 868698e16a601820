/*
 * Creates the fragment with an empty argument bundle and gives RoutedFragment the string resource
 * id used as its title. It also declares the listener type that a receiver of customer picks
 * implements, with one call for a chosen customer and one for a cleared selection.
 */
package com.belnono.app.order;

import android.os.Bundle;

import com.belnono.app.base.RoutedFragment;
import com.belnono.app.gofer.R;
import com.belnono.app.models.Customer;

/**
 * Customer search. This code only routes to it: it shows its title.
 */
public class CustomerSearchFragment extends RoutedFragment {

    /** Told when a customer is picked from the search suggestions, or when the search is emptied. */
    public interface CustomerSelectListener {
        void onCustomerSelected(Customer customer);

        void onSelectionCleared();
    }

    /**
     * An empty bundle is still attached, so later code can call getArguments() without a null
     * check.
     */
    public static CustomerSearchFragment newInstance() {
        CustomerSearchFragment fragment = new CustomerSearchFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getTitleId() {
        return R.string.title_customer_search;
    }
}
