// Stand-in for Google Play services' com.google.android.gms.location.SettingsApi: the device's settings always satisfy the request.
package com.google.android.gms.location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public final class SettingsApi {

    SettingsApi() {
    }

    public PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client, LocationSettingsRequest request) {
        FusedLocationProviderApi.checkClient(client);
        return new PendingResult<>(new LocationSettingsResult(new Status(Status.SUCCESS)));
    }
}
