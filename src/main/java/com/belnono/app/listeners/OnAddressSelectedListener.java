package com.belnono.app.listeners;

/**
 * Marks a screen that takes an address from the place picker; the picked address comes back
 * through onActivityResult.
 */
public interface OnAddressSelectedListener {
}
