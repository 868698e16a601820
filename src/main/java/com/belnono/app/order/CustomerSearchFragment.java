package com.belnono.app.order;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belnono.app.activities.MainActivity;
import com.belnono.app.base.BaseFragment;
import com.belnono.app.gofer.R;
import com.belnono.app.models.Customer;

/**
 * Customer search. This code only routes to it: it shows its title.
 */
public class CustomerSearchFragment extends BaseFragment {

    /** Told when a customer is picked from the search suggestions, or when the search is emptied. */
    public interface CustomerSelectListener {
        void onCustomerSelected(Customer customer);

        void onSelectionCleared();
    }

    public static CustomerSearchFragment newInstance() {
        CustomerSearchFragment fragment = new CustomerSearchFragment();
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
        String title = getString(R.string.title_customer_search);
        ((TextView) view.findViewById(R.id.txt_screen_title)).setText(title);
        MainActivity.updateTitle(title, false);
    }
}
