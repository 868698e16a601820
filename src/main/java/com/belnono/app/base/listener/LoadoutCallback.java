package com.belnono.app.base.listener;

/**
 * Second listener of ApiClient.loadLoadouts; the dashboard passes one that adds nothing.
 */
public interface LoadoutCallback {
}
