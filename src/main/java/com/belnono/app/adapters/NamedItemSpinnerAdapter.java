/*
 * Base for the spinner adapters: a subclass gives only each item's name and id, and this class
 * does the counting, bounds checks and view binding. getView and getDropDownView both use bind.
 * bind inflates the given layout when no view is recycled and writes the name into spinner_name.
 * Only the closed view is tinted.
 */
package com.belnono.app.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belnono.app.gofer.R;
import com.belnono.app.models.Company;

import java.util.List;

/**
 * A spinner of named items (spinner_item closed, spinner_dropdown_item open). The closed spinner's
 * text takes the company's primary color when there is one. Positions outside the list give a null
 * item, an empty name and id 0.
 */
public abstract class NamedItemSpinnerAdapter<T> extends BaseAdapter {

    private final LayoutInflater inflater;
    private final List<T> items;
    private final Company company;

    protected NamedItemSpinnerAdapter(Context context, List<T> items, Company company) {
        this.inflater = LayoutInflater.from(context);
        // The list is held by reference; a null list counts as empty.
        this.items = items;
        this.company = company;
    }

    protected abstract String getName(T item);

    protected abstract long getId(T item);

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        // A negative or out-of-range position gives null instead of throwing, for example position
        // 3 of a three-item list.
        return position >= 0 && position < getCount() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        T item = getItem(position);
        return item != null ? getId(item) : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = bind(position, convertView, parent, R.layout.spinner_item);
        // Only a non-empty color string is applied; otherwise the layout's own text color stays.
        if (company != null && company.getColorPrimary() != null && company.getColorPrimary().length() > 0) {
            view.setTextColor(Color.parseColor(company.getColorPrimary()));
        }
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent, R.layout.spinner_dropdown_item);
    }

    private TextView bind(int position, View convertView, ViewGroup parent, int layout) {
        if (convertView == null) {
            convertView = inflater.inflate(layout, parent, false);
        }
        TextView nameView = convertView.findViewById(R.id.spinner_name);
        T item = getItem(position);
        nameView.setText(item != null ? getName(item) : "");
        // getView tints this TextView directly and returns it as the spinner's view.
        return nameView;
    }
}
