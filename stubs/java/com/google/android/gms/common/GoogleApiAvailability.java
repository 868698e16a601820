// Stand-in for Google Play services' com.google.android.gms.common.GoogleApiAvailability: the stand-in services are always present.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public class GoogleApiAvailability {

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    /** The stand-in needs no Play services app, so it is always available. */
    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }

    /** Nothing can be installed or updated for the stand-in, so no error is one the user can resolve. */
    public boolean isUserResolvableError(int errorCode) {
        return false;
    }

    /**
     * Only a message dialog, for any code; the Play services dialog can offer to install or update
     * Play services.
     */
    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode) {
        return new AlertDialog.Builder(activity).setMessage("Google Play services error " + errorCode).create();
    }
}
