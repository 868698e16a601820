/*
 * Base of every screen fragment. onCreateView inflates getLayoutId and passes the root to
 * initViews before returning it. The API client, the local store and the progress dialog are
 * reached through the host BaseActivity. The navigator and tab controller are the host cast to
 * those interfaces when it implements them. It also drives a Play services location client:
 * initLocationClient builds and connects it, onConnected starts updates if the fragment is
 * resumed, onLocationChanged stores each fix, and releaseLocationClient stops and disconnects it.
 * Subclasses choose when to call these.
 */
package com.belnono.app.base;

import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belnono.app.base.language.PermissionUtils;
import com.belnono.app.base.network.ApiClient;
import com.belnono.app.data.db.DataManager;
import com.belnono.app.interfaces.FragmentNavigator;
import com.belnono.app.interfaces.TabController;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

/**
 * Base of every screen fragment: inflates getLayoutId() and hands the view to initViews. It reaches
 * the host BaseActivity's API client, local store and progress dialog, the host's navigator and tab
 * controller, and keeps the device's last fix in currentLocation while its location client runs.
 */
public abstract class BaseFragment extends Fragment implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {

    /** The last fix the location client delivered; null until the first one. */
    protected Location currentLocation;
    /**
     * Built once by initLocationClient and set back to null by releaseLocationClient, so a later
     * init builds a new client.
     */
    private GoogleApiClient locationClient;
    /**
     * Created together with the client and passed with each update request.
     */
    private LocationRequest locationRequest;

    protected abstract int getLayoutId();

    protected abstract void initViews(View view, Bundle savedInstanceState);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // initViews runs before onCreateView returns, so getView() is still null inside it;
        // subclasses must use the view argument.
        initViews(view, savedInstanceState);
        return view;
    }

    private BaseActivity getBaseActivity() {
        FragmentActivity activity = getActivity();
        // Null when the host is not a BaseActivity or the fragment is detached.
        return activity instanceof BaseActivity ? (BaseActivity) activity : null;
    }

    public ApiClient getApiClient() {
        // Call only while attached to a BaseActivity, because the result of getBaseActivity is
        // used directly here and in getDataManager.
        return getBaseActivity().getApiClient();
    }

    public DataManager getDataManager() {
        return getBaseActivity().getDataManager();
    }

    protected void showProgressDialog(String message, boolean cancelable) {
        BaseActivity activity = getBaseActivity();
        // A detached fragment skips the dialog without error.
        if (activity != null) {
            activity.showProgressDialog(message, cancelable);
        }
    }

    protected void hideProgressDialog() {
        BaseActivity activity = getBaseActivity();
        if (activity != null) {
            activity.hideProgressDialog();
        }
    }

    /** The host's navigator, or null when the host is not one. */
    public FragmentNavigator getFragmentNavigator() {
        FragmentActivity activity = getActivity();
        return activity instanceof FragmentNavigator ? (FragmentNavigator) activity : null;
    }

    public TabController getTabController() {
        FragmentActivity activity = getActivity();
        return activity instanceof TabController ? (TabController) activity : null;
    }

    /** Called by the host on a back press; by default the host goes back as usual. */
    public void handleBackPress() {
        // In MainActivity this second back press meets the backToFragment flag and does the
        // activity's own back; a detached fragment does nothing.
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    /** Builds the location client once and connects it; onConnected follows. */
    protected void initLocationClient() {
        if (locationClient == null && getActivity() != null) {
            locationRequest = new LocationRequest();
            // Intervals are in milliseconds: an update about every 120000 ms (two minutes), and
            // never more often than every 100000 ms.
            locationRequest.setInterval(120000L);
            locationRequest.setFastestInterval(100000L);
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationClient = new GoogleApiClient.Builder(getActivity()).addApi(LocationServices.API)
                    .addConnectionCallbacks(this).addOnConnectionFailedListener(this).build();
        }
        // Runs for a new or an existing client, so a second call reconnects one that is
        // disconnected; a fragment that is not attached gets no client.
        if (locationClient != null && !locationClient.isConnected()) {
            locationClient.connect();
        }
    }

    protected void releaseLocationClient() {
        // Updates are removed before disconnecting, since stopLocationUpdates acts only on a
        // connected client.
        stopLocationUpdates();
        if (locationClient != null) {
            locationClient.disconnect();
            locationClient = null;
        }
    }

    /** Asks for updates only with a connected client and the location permission. */
    protected void startLocationUpdates() {
        // Without the permission no request is made, and currentLocation keeps its last value.
        if (locationClient != null && locationClient.isConnected() && getActivity() != null
                && PermissionUtils.hasLocationPermission(getActivity())) {
            LocationServices.FusedLocationApi.requestLocationUpdates(locationClient, locationRequest, this);
        }
    }

    protected void stopLocationUpdates() {
        if (locationClient != null && locationClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(locationClient, this);
        }
    }

    /** A client that connects while the screen is in front starts its updates at once. */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // A connection that arrives while the fragment is not resumed starts nothing here; nothing
        // in this class starts the updates later on its own.
        if (isResumed()) {
            startLocationUpdates();
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // Reconnects at once; the resulting onConnected starts updates again if the fragment is
        // resumed.
        if (locationClient != null) {
            locationClient.connect();
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // Only logged; the client stays built, so a later initLocationClient tries to connect
        // again.
        Log.w("BaseFragment", "Location client failed: " + connectionResult);
    }

    @Override
    public void onLocationChanged(Location location) {
        // A null fix is ignored, so currentLocation keeps the previous one.
        if (location != null) {
            currentLocation = location;
        }
    }
}
