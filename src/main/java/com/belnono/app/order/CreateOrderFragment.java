/*
 * Creates the fragment with an empty argument bundle and gives RoutedFragment the string resource
 * id it shows as the title; nothing else is set up here.
 */
package com.belnono.app.order;

import android.os.Bundle;

import com.belnono.app.base.RoutedFragment;
import com.belnono.app.gofer.R;

/**
 * Order creation for companies that are not couriers. This code only routes to it: it shows its title.
 */
public class CreateOrderFragment extends RoutedFragment {

    /**
     * The bundle is set even though it is empty, so getArguments() on this fragment returns a
     * bundle rather than null.
     */
    public static CreateOrderFragment newInstance() {
        CreateOrderFragment fragment = new CreateOrderFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getTitleId() {
        return R.string.title_create_order;
    }
}
