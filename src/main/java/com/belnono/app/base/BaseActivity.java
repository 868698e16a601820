/*
 * Gives every activity the same start-up order. The three helpers are created before
 * setContentView and initViews, so subclasses can use them while they build their views. It also
 * owns at most one progress dialog, which fragments reach through BaseFragment.
 */
package com.belnono.app.base;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.belnono.app.base.language.AppPreferences;
import com.belnono.app.base.network.ApiClient;
import com.belnono.app.data.db.DataManager;

/**
 * Base of every screen: sets the layout from getLayoutId(), makes the API client, the local store and
 * the preferences, then calls initViews.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected ApiClient apiClient;
    protected DataManager dataManager;
    protected AppPreferences preferences;
    /**
     * The dialog now showing, or null when none is.
     */
    private ProgressDialog progressDialog;

    protected abstract int getLayoutId();

    protected abstract void initViews(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apiClient = new ApiClient(this);
        dataManager = new DataManager(this);
        preferences = new AppPreferences(this);
        setContentView(getLayoutId());
        initViews(savedInstanceState);
    }

    public ApiClient getApiClient() {
        return apiClient;
    }

    public DataManager getDataManager() {
        return dataManager;
    }

    protected void showProgressDialog(String message, boolean cancelable) {
        // Dismisses any dialog already shown first, so repeated calls never leave an old dialog on
        // screen.
        hideProgressDialog();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
    }

    protected void hideProgressDialog() {
        // Skips dismiss while the activity is finishing, but forgets the dialog in either case.
        if (progressDialog != null && !isFinishing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }
}
