// Stand-in for Google Play services' com.google.android.gms.common.ConnectionResult (play-services-base).
package com.google.android.gms.common;

/**
 * Has no getErrorCode, unlike Play services' class.
 */
public final class ConnectionResult {

    public static final int SUCCESS = 0;

    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "ConnectionResult{errorCode=" + errorCode + "}";
    }
}
