/*
 * Binds order items to rows with three choices fixed at construction: after-tax amount or unit
 * price, the number of lines the name may take, and the company whose primary color tints the
 * name. The click listener is optional; without one, rows get no click handler at all.
 */
package com.belnono.app.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnono.app.gofer.R;
import com.belnono.app.models.Company;
import com.belnono.app.models.OrderItem;
import com.belnono.app.utils.AppUtils;

import java.util.List;

/**
 * The items of an order, one row each: the product's name (up to nameLines lines), the quantity
 * and the amount, after tax when showAfterTax is set, else the unit price. Rows report taps to the
 * listener when there is one.
 */
public class OrderItemAdapter extends RecyclerView.Adapter<OrderItemAdapter.ItemViewHolder> {

    /** Told when an item's row is tapped. */
    public interface ItemClickListener {
        void onItemClick(OrderItem item, int position);
    }

    private final Context context;
    private final List<OrderItem> items;
    private final ItemClickListener listener;
    /**
     * True shows getAfterTax and false shows getUnitPrice; both are formatted with
     * AppUtils.formatMoney.
     */
    private final boolean showAfterTax;
    private final Company company;
    /**
     * Applied with setMaxLines on every bind, so one row layout serves both short and long name
     * displays.
     */
    private final int nameLines;

    public OrderItemAdapter(Context context, List<OrderItem> items, ItemClickListener listener, boolean showAfterTax, Company company, int nameLines) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.showAfterTax = showAfterTax;
        this.company = company;
        this.nameLines = nameLines;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.order_item_row, parent, false));
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        final OrderItem item = items.get(position);
        holder.nameText.setMaxLines(nameLines);
        // An item with no product shows an empty name instead of failing.
        holder.nameText.setText(item.getProduct() != null ? item.getProduct().getName() : "");
        // The quantity as a plain number, for example 3 shows "3".
        holder.quantityText.setText(String.valueOf(item.getQuantity()));
        holder.amountText.setText(AppUtils.formatMoney(showAfterTax ? item.getAfterTax() : item.getUnitPrice()));
        // Without a company color the name keeps the layout's color; the company is fixed per
        // adapter, so recycled rows never need the tint undone.
        if (company != null && company.getColorPrimary() != null && company.getColorPrimary().length() > 0) {
            holder.nameText.setTextColor(Color.parseColor(company.getColorPrimary()));
        }
        // Either every row of this adapter gets a listener or none does, so a reused row never has
        // one to remove.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when tapped, so a row that moved after binding reports
                    // its current item; a NO_POSITION tap is ignored.
                    int clicked = holder.getAdapterPosition();
                    if (clicked != RecyclerView.NO_POSITION) {
                        listener.onItemClick(items.get(clicked), clicked);
                    }
                }
            });
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        final TextView nameText;
        final TextView quantityText;
        final TextView amountText;

        ItemViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.txt_item_name);
            quantityText = view.findViewById(R.id.txt_item_qty);
            amountText = view.findViewById(R.id.txt_item_amount);
        }
    }
}
