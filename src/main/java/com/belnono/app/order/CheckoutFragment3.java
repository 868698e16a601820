package com.belnono.app.order;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belnono.app.activities.MainActivity;
import com.belnono.app.base.BaseFragment;
import com.belnono.app.gofer.R;

/**
 * Checkout of a courier order for companies with ML Kit off. This code only routes to it: it shows its title.
 */
public class CheckoutFragment3 extends BaseFragment {

    public static CheckoutFragment3 newInstance() {
        CheckoutFragment3 fragment = new CheckoutFragment3();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_routed;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        String title = getString(R.string.title_checkout);
        ((TextView) view.findViewById(R.id.txt_screen_title)).setText(title);
        MainActivity.updateTitle(title, false);
    }
}
