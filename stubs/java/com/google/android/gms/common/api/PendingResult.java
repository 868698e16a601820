// Stand-in for Google Play services' com.google.android.gms.common.api.PendingResult: the stand-in's results are ready at once.
package com.google.android.gms.common.api;

public class PendingResult<R extends Result> {

    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public void setResultCallback(ResultCallback<? super R> callback) {
        // Calls back at once on the caller's thread, unlike Play services, which delivers the
        // result through a handler.
        callback.onResult(result);
    }
}
