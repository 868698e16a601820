/*
 * Shows orders as cards and tracks one selected card through the static selectedPosition. Binding
 * draws a card in the primary color with white text when its position equals that field. A tap
 * stores the new position and redraws every card, so the old card loses its highlight. Then the
 * order and its position go to the OrderClickListener. Because the field is static, all instances
 * share one selection, and what is remembered is a position, not an order.
 */
package com.belnono.app.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.belnono.app.gofer.R;
import com.belnono.app.listeners.OrderClickListener;
import com.belnono.app.models.Company;
import com.belnono.app.models.Order;

import java.util.List;

/**
 * One card per order: its number and the address it goes to. A tapped card becomes the selected
 * one, drawn in the company's primary color, and the listener is told.
 */
public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderViewHolder> {

    /**
     * The selected card's position, shared by every order list so that a list rebuilt on a poll
     * keeps the selection; -1 when no card is selected.
     */
    public static int selectedPosition = -1;

    /**
     * Held by reference; adapter positions index straight into it.
     */
    private final List<Order> orders;
    private final OrderClickListener listener;
    private final Context context;
    private final Company company;

    public OrderAdapter(List<Order> orders, OrderClickListener listener, Context context, Company company) {
        this.orders = orders;
        this.listener = listener;
        this.context = context;
        this.company = company;
    }

    @Override
    public int getItemCount() {
        return orders == null ? 0 : orders.size();
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderViewHolder(LayoutInflater.from(context).inflate(R.layout.order_card_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final OrderViewHolder holder, int position) {
        final Order order = orders.get(position);
        holder.numberText.setText("# " + order.getIdOrMId());
        // Pickup orders go to the receiver; other orders to the address they were made for.
        holder.addressText.setText(order.getIspickup() == 1 ? order.getReceiver_address() : order.getCreate_address());
        // Colors are decided again on every bind, so a recycled card that was selected turns back
        // to white.
        boolean selected = position == selectedPosition;
        holder.card.setCardBackgroundColor(selected ? getPrimaryColor() : Color.WHITE);
        // Unselected cards use a fixed text color from a literal; selected cards use white on the
        // primary color.
        int textColor = selected ? Color.WHITE : Color.parseColor("#4a4a4a");
        holder.numberText.setTextColor(textColor);
        holder.addressText.setTextColor(textColor);
        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when tapped, not when bound, since the card may have moved.
                // NO_POSITION means the card has no current position, so the tap is dropped.
                int clicked = holder.getAdapterPosition();
                if (clicked == RecyclerView.NO_POSITION) {
                    return;
                }
                selectedPosition = clicked;
                // Redraws every card, because both the old and the new selection change color.
                notifyDataSetChanged();
                if (listener != null) {
                    // Uses the position read at tap time, so the listener gets the order that was
                    // actually tapped.
                    listener.onOrderSelected(orders.get(clicked), clicked);
                }
            }
        });
    }

    /**
     * Returns the company's non-empty primary color, and otherwise the same fixed default that
     * OrderStatusAdapter uses.
     */
    private int getPrimaryColor() {
        if (company != null && company.getColorPrimary() != null && company.getColorPrimary().length() > 0) {
            return Color.parseColor(company.getColorPrimary());
        }
        return Color.parseColor("#7E57C2");
    }

    public static class OrderViewHolder extends RecyclerView.ViewHolder {
        final CardView card;
        final TextView numberText;
        final TextView addressText;

        OrderViewHolder(View view) {
            super(view);
            card = view.findViewById(R.id.cvOrder);
            numberText = view.findViewById(R.id.txt_order_no);
            addressText = view.findViewById(R.id.txt_order_address);
        }
    }
}
