package com.belnono.app.order;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belnono.app.activities.MainActivity;
import com.belnono.app.base.BaseFragment;
import com.belnono.app.gofer.R;

/**
 * Order creation for companies that are not couriers. This code only routes to it: it shows its title.
 */
public class CreateOrderFragment extends BaseFragment {

    public static CreateOrderFragment newInstance() {
        CreateOrderFragment fragment = new CreateOrderFragment();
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
        String title = getString(R.string.title_create_order);
        ((TextView) view.findViewById(R.id.txt_screen_title)).setText(title);
        MainActivity.updateTitle(title, false);
    }
}
