/*
 * Backs a Spinner of vehicle types. getView builds the closed-spinner view from spinner_item, and
 * getDropDownView builds the list entries from spinner_dropdown_item, and both show the vehicle
 * name. getItem returns null for an out-of-range position, and the views then show an empty name.
 * getItemId uses the vehicle's own id and falls back to 0 when the lookup fails.
 */
package com.belnono.app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belnono.app.gofer.R;
import com.belnono.app.models.VehicleType;

import java.util.ArrayList;
import java.util.List;

public class VehicleTypeSpinnerAdapter extends BaseAdapter {

    /**
     * Replaced by the constructor's list. A null argument makes getCount throw.
     */
    private List<VehicleType> vehicleTypes = new ArrayList<VehicleType>();
    private LayoutInflater inflater;

    public VehicleTypeSpinnerAdapter(Context context, List<VehicleType> data) {
        vehicleTypes = data;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return vehicleTypes.size();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        SpinnerViewHolder holder;
        if (convertView == null) {
            holder = new SpinnerViewHolder();
            convertView = inflater.inflate(R.layout.spinner_dropdown_item, null);
            holder.nameView = convertView.findViewById(R.id.spinner_name);
            convertView.setTag(holder);
        } else {
            holder = (SpinnerViewHolder) convertView.getTag();
        }
        // A null item, such as one at an out-of-range position, shows an empty name.
        holder.nameView.setText(getItem(position) != null ? getItem(position).getName() : "");
        return convertView;
    }

    @Override
    public long getItemId(int position) {
        // Any exception during the lookup, for example a bad index, yields 0. So 0 also stands for
        // "no item", not only for a vehicle whose id is 0.
        try {
            return vehicleTypes.get(position).getId();
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SpinnerViewHolder holder;
        if (convertView == null) {
            holder = new SpinnerViewHolder();
            convertView = inflater.inflate(R.layout.spinner_item, null);

            holder.nameView = convertView.findViewById(R.id.spinner_name);
            convertView.setTag(holder);
        } else {
            holder = (SpinnerViewHolder) convertView.getTag();
        }
        // Exceptions while setting the text are printed, and the view is still returned with its
        // old text.
        try {
            holder.nameView.setText(getItem(position) != null ? getItem(position).getName() : "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    @Override
    public VehicleType getItem(int position) {
        try {
            // Positions below 0 or at or beyond the size give null instead of throwing.
            if (position >= 0 && position < vehicleTypes.size()) {
                return vehicleTypes.get(position);
            } else {
                return null;
            }
        } catch (Exception e) {
            return null;
        }

    }

    /**
     * Holds the single name view, shared by both the closed and the drop-down layouts through the
     * spinner_name id.
     */
    private static class SpinnerViewHolder {
        TextView nameView;
    }
}
