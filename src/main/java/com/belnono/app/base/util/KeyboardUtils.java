/*
 * Hides the soft keyboard shown for a view, and does nothing when the activity or the view is
 * null.
 */
package com.belnono.app.base.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    /** Closes the soft keyboard opened for the view. Does nothing without an activity. */
    public static void hideKeyboard(Activity activity, View view) {
        if (activity == null || view == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // The view's window token names the window whose input to close; a view that is not
            // attached to a window closes nothing.
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
