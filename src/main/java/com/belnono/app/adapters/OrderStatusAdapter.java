/*
 * Lists ScanState entries in the order given. Each row shows the status and date as plain text,
 * and a point image tinted with the company's primary color or a fixed default. The color is
 * worked out again on every bind.
 */
package com.belnono.app.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belnono.app.gofer.R;
import com.belnono.app.models.Company;
import com.belnono.app.models.ScanState;

import java.util.List;

/**
 * An order's status history, one row per scan: a point in the company's primary color, the status
 * and its date.
 */
public class OrderStatusAdapter extends RecyclerView.Adapter<OrderStatusAdapter.StatusViewHolder> {

    /**
     * Held by reference; null shows no rows.
     */
    private final List<ScanState> states;
    private final Context context;
    private final Company company;

    public OrderStatusAdapter(List<ScanState> states, Context context, Company company) {
        this.states = states;
        this.context = context;
        this.company = company;
    }

    @Override
    public int getItemCount() {
        return states == null ? 0 : states.size();
    }

    @Override
    public StatusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StatusViewHolder(LayoutInflater.from(context).inflate(R.layout.order_status_row, parent, false));
    }

    @Override
    public void onBindViewHolder(StatusViewHolder holder, int position) {
        ScanState state = states.get(position);
        // The status and date are shown as the model returns them, with no formatting.
        holder.statusText.setText(state.getStatus());
        holder.dateText.setText(state.getDate());
        // Starts from the same fixed default as OrderAdapter, and is replaced when the company has
        // a non-empty primary color.
        int color = Color.parseColor("#7E57C2");
        if (company != null && company.getColorPrimary() != null && company.getColorPrimary().length() > 0) {
            color = Color.parseColor(company.getColorPrimary());
        }
        // ImageViewCompat applies the tint on older API levels too, where ImageView has no
        // setImageTintList.
        ImageViewCompat.setImageTintList(holder.pointImage, ColorStateList.valueOf(color));
    }

    public static class StatusViewHolder extends RecyclerView.ViewHolder {
        final ImageView pointImage;
        final TextView statusText;
        final TextView dateText;

        StatusViewHolder(View view) {
            super(view);
            pointImage = view.findViewById(R.id.img_status);
            statusText = view.findViewById(R.id.txt_status);
            dateText = view.findViewById(R.id.txt_status_date);
        }
    }
}
