/*
 * Backs an auto-complete box. The Filter finds matching customers on a background thread, and
 * publishResults swaps the shown list and redraws it on the UI thread. Each row binds a customer's
 * name and address and reports a tap to the CustomerSelectListener. Every query reads the full
 * customer list from the DataManager again. A blank query gives no rows and an onSelectionCleared
 * call.
 */
package com.belnono.app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.belnono.app.data.db.DataManager;
import com.belnono.app.gofer.R;
import com.belnono.app.models.Customer;
import com.belnono.app.order.CustomerSearchFragment;
import com.belnono.app.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Suggestions for a customer search box: the stored customers matching the typed text
 * (AppUtils.filterCustomers), each with its name and address. Tapping one tells the listener;
 * an empty search tells it the selection is cleared.
 */
public class CustomerSearchAdapter extends BaseAdapter implements Filterable {

    private final LayoutInflater inflater;
    private final DataManager dataManager;
    private final CustomerSearchFragment.CustomerSelectListener listener;
    /**
     * Replaced as a whole by publishResults and never edited in place; it starts empty, so
     * getCount is 0 before the first query.
     */
    private List<Customer> customers = new ArrayList<>();

    public CustomerSearchAdapter(Context context, DataManager dataManager, CustomerSearchFragment.CustomerSelectListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.dataManager = dataManager;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return customers.size();
    }

    @Override
    public Customer getItem(int position) {
        return customers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return customers.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when one is given. The texts and click listener below are bound
        // again each time, so a reused row never keeps the previous customer.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.customer_search_item, parent, false);
        }
        // Final, so the click listener captures this row's customer and not whatever the row shows
        // later.
        final Customer customer = getItem(position);
        ((TextView) convertView.findViewById(R.id.txt_customer_name)).setText(customer.getName());
        ((TextView) convertView.findViewById(R.id.txt_customer_address)).setText(customer.getAddress());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCustomerSelected(customer);
                }
            }
        });
        return convertView;
    }

    @Override
    public Filter getFilter() {
        // A new Filter on every call; it holds no state of its own beyond the adapter's fields.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Null or empty text returns an empty list without touching the store. Any other
                // text, even one letter, runs AppUtils.filterCustomers over every stored customer.
                List<Customer> matches = constraint == null || constraint.length() == 0
                        ? new ArrayList<Customer>()
                        : AppUtils.filterCustomers(dataManager.getCustomers(), constraint.toString());
                FilterResults results = new FilterResults();
                results.values = matches;
                results.count = matches.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread, so the list swap and the notify keep getCount and getItem
                // in step with what the view shows.
                customers = (List<Customer>) results.values;
                notifyDataSetChanged();
                // Only a blank query clears the selection; a query with no matches leaves the
                // earlier selection in place.
                if ((constraint == null || constraint.length() == 0) && listener != null) {
                    listener.onSelectionCleared();
                }
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // The text written into the box when a suggestion is chosen is the customer's
                // name.
                return ((Customer) resultValue).getName();
            }
        };
    }
}
