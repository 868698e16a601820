/*
 * Keeps a single ProgressDialog in a static field. show always calls hide before making a new
 * dialog, so at most one is referenced at a time. hide clears the field whether or not it could
 * dismiss the dialog.
 */
package com.belnono.app.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/** The one app-wide "please wait" dialog: show replaces any open one, hide closes it. */
public class LoadingDialog {

    private static ProgressDialog dialog;

    public static void show(Context context, String message) {
        hide();
        dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        // The dialog cannot be closed with the back key or an outside tap; only hide closes it.
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void hide() {
        if (dialog != null) {
            Context context = dialog.getContext();
            // Dismissing a dialog whose Activity is already destroyed can throw, so dismiss is
            // skipped then. The reference is still dropped.
            if (dialog.isShowing() && !(context instanceof Activity && ((Activity) context).isDestroyed())) {
                dialog.dismiss();
            }
            // Clearing the field makes a second hide, or the hide inside show, do nothing.
            dialog = null;
        }
    }
}
