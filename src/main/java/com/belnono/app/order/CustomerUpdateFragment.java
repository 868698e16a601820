package com.belnono.app.order;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belnono.app.activities.MainActivity;
import com.belnono.app.base.BaseFragment;
import com.belnono.app.gofer.R;

/**
 * Editing of the customer whose id it is given. This code only routes to it: it shows its title.
 */
public class CustomerUpdateFragment extends BaseFragment {

    public static CustomerUpdateFragment newInstance(long customerId) {
        CustomerUpdateFragment fragment = new CustomerUpdateFragment();
        Bundle args = new Bundle();
        args.putLong("customer_id", customerId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_routed;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        String title = getString(R.string.title_customer_update);
        ((TextView) view.findViewById(R.id.txt_screen_title)).setText(title);
        MainActivity.updateTitle(title, false);
    }
}
