/*
 * Hands the tapped order and its adapter position to the screen, so it can open that card or
 * update it.
 */
package com.belnono.app.listeners;

import com.belnono.app.models.Order;

/**
 * Told when an order card is tapped, with the card's position.
 */
public interface OrderClickListener {

    void onOrderSelected(Order order, int position);
}
