/*
 * A static flag shared across the app, read and written directly, with no synchronization.
 */
package com.belnono.app.fcm_new;

/**
 * Whether a screen that shows incoming messages itself is in front; the dashboard clears it when it
 * resumes.
 */
public class AppState {

    public static boolean isActive = false;
}
