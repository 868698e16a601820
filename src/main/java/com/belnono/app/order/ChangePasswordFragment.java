/*
 * Shows a screen where the signed-in customer changes their password. initViews binds the three
 * inputs and the submit button, then brands the screen with a logo and cards tinted in the colour
 * of the company that onCreate loaded. Each onResume relabels the title, hints and button for the
 * stored app language. On submit, onClick checks the inputs locally, including the old password's
 * hash against the stored one, then sends a ChangePassDTO through the API client; on success it
 * stores the new password's hash and leaves the screen.
 */
package com.belnono.app.order;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.belnono.app.activities.MainActivity;
import com.belnono.app.base.BaseFragment;
import com.belnono.app.base.callbacks.ResponseCallback;
import com.belnono.app.base.language.AppPreferences;
import com.belnono.app.gofer.R;
import com.belnono.app.utils.AppConfig;
import com.belnono.app.utils.AppUtils;
import com.belnono.app.utils.ImageLoader2;
import com.belnono.app.models.Company;
import com.belnono.app.models.Customer;
import com.belnono.app.models.dto.ChangePassDTO;
import com.shawnlin.preferencesmanager.PreferencesManager;

import java.util.List;

public class ChangePasswordFragment extends BaseFragment implements View.OnClickListener {
    private EditText oldPasswordInput, newPasswordInput, reNewPasswordInput;
    private Button submitButton;
    /**
     * Stays null until loadCompany finds a stored company; getPrimaryColor then falls back to its
     * default colour.
     */
    private Company company;
    private AppPreferences languageStore;

    /**
     * Uses the configured logo URL when it is non-empty, otherwise the app's own launcher icon
     * looked up by this package's name; AppConfig.init runs first so getLogoUrl reads its settings
     * from the current activity.
     */
    private void loadLogo(View view) {
        ImageView ivLogo = view.findViewById(R.id.ivLogo);
        AppConfig.init(getActivity());
        String logoUrl = AppConfig.getLogoUrl();
        if (logoUrl.isEmpty()) {
            try {
                String packageName = getActivity().getApplicationContext().getPackageName();
                ivLogo.setImageDrawable(getActivity().getPackageManager().getApplicationIcon(packageName));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            ImageLoader2.loadImage(logoUrl, ivLogo);
        }
    }

    /**
     * All four cards get one colour, so the whole form follows the company colour or the default
     * together.
     */
    private void tintCards(View view) {
        int primaryColor = getPrimaryColor();
        ((CardView) view.findViewById(R.id.cvOldPassword)).setCardBackgroundColor(primaryColor);
        ((CardView) view.findViewById(R.id.cvNewPassword)).setCardBackgroundColor(primaryColor);
        ((CardView) view.findViewById(R.id.cvReNewPassword)).setCardBackgroundColor(primaryColor);
        ((CardView) view.findViewById(R.id.cvChangePassword)).setCardBackgroundColor(primaryColor);
    }

    /**
     * The company's colour string is used only when a company exists and the string is non-empty,
     * and it must be in a form Color.parseColor accepts, such as a hex colour with a leading hash.
     */
    private int getPrimaryColor() {
        int primaryColor = Color.parseColor("#7E57C2");
        if (company != null && company.getColorPrimary().length() > 0) {
            primaryColor = Color.parseColor(company.getColorPrimary());
        }
        return primaryColor;
    }

    /**
     * Only the first stored company is used; a null or empty list leaves company unchanged.
     */
    private void loadCompany() {
        List<Company> companyList = getDataManager().getCompanies();
        if (companyList != null && companyList.size() > 0) {
            this.company = companyList.get(0);
        }
    }

    /**
     * The bundle is empty, as the fragment reads no arguments.
     */
    public static ChangePasswordFragment newInstance() {
        ChangePasswordFragment fragment = new ChangePasswordFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Translation applies only when a language is stored and it equals AppUtils.getLanguageCode
     * ignoring case; any other case, including no stored language, shows the fixed English labels.
     */
    private void updateLabels() {
        String language = languageStore.getAppLanguage(getActivity());
        if (!language.isEmpty() && AppUtils.getLanguageCode().equalsIgnoreCase(language)) {
            MainActivity.updateTitle(AppUtils.translateChangePassword(getString(R.string.change_pasword), language), false);
            oldPasswordInput.setHint(AppUtils.translateChangePassword("Old Password", language));
            newPasswordInput.setHint(AppUtils.translateChangePassword("New Password", language));
            reNewPasswordInput.setHint(AppUtils.translateChangePassword("Retype New Password", language));
            submitButton.setText(AppUtils.translateChangePassword("Submit", language));
        } else {
            MainActivity.updateTitle(getString(R.string.change_pasword), false);
            oldPasswordInput.setHint("Old Password");
            newPasswordInput.setHint("New Password");
            reNewPasswordInput.setHint("Retype New Password");
            submitButton.setText("Submit");

        }
    }

    @Override
    public void onClick(View v) {
        // Clearing every error first keeps messages from an earlier attempt from lingering beside
        // fields that are now valid.
        if (v == submitButton) {
            oldPasswordInput.setError(null);
            newPasswordInput.setError(null);
            reNewPasswordInput.setError(null);

            final String oldPassword = oldPasswordInput.getText().toString();
            final String newPassword = newPasswordInput.getText().toString();
            String reNewPassword = reNewPasswordInput.getText().toString();
            // The value stored under this key is the hashed password, which the old-password check
            // compares with the hash of what was typed.
            String savePassword = PreferencesManager.getString("user_password");
            Log.d("SavePassword", "------------------");

            // cancel starts true and is cleared only when every check passes; each failing branch
            // sets focusView to the field whose error it shows.
            boolean cancel = true;
            View focusView = null;

            // only the first failing check is reported
            if (TextUtils.isEmpty(oldPassword)) {
                oldPasswordInput.setError(getString(R.string.error_field_required));
                focusView = oldPasswordInput;
            } else if (TextUtils.isEmpty(newPassword)) {
                newPasswordInput.setError(getString(R.string.error_field_required));
                focusView = newPasswordInput;
            } else if (TextUtils.isEmpty(reNewPassword)) {
                reNewPasswordInput.setError(getString(R.string.error_field_required));
                focusView = reNewPasswordInput;
            } else if (!newPassword.equals(reNewPassword)) {
                reNewPasswordInput.setError(getString(R.string.error_password_match));
                focusView = reNewPasswordInput;
            } else if (!savePassword.equalsIgnoreCase(AppUtils.hashPassword(oldPassword))) {
                oldPasswordInput.setError(getString(R.string.error_old_required));
                focusView = oldPasswordInput;
            } else {
                cancel = false;
            }

            if (cancel) {
                focusView.requestFocus();
            } else {
                // The device id is best effort: if the lookup throws, an empty string is sent.
                String androidId = "";
                try {
                    androidId = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // With no stored customer the login name is sent empty.
                Customer customer = PreferencesManager.getObject("customer_pref", Customer.class);
                String loginName = "";
                if (customer != null) {
                    loginName = customer.getUsername();
                }
                ChangePassDTO dto = new ChangePassDTO();
                dto.setDeviceId(androidId);
                dto.setLoginName(loginName);
                // Both passwords go to the server as typed; only the local copy kept in
                // preferences is hashed.
                dto.setOld_password(oldPassword);
                dto.setNew_password(newPassword);

                showProgressDialog(getString(R.string.submitting_request), false);
                getApiClient().changePassword(dto, new ResponseCallback<Object>() {
                    @Override
                    public void onResult(Object response, boolean success, String error) {
                        // The progress dialog is hidden first, so it closes whether the request
                        // succeeds or fails.
                        ChangePasswordFragment.this.hideProgressDialog();
                        if (success) {
                            //update password into preferences
                            PreferencesManager.putString("user_password", AppUtils.hashPassword(newPassword));

                            // The activity can be gone by the time the response arrives, so the
                            // toast and back navigation run only while it is attached.
                            if (getActivity() != null) {
                                Toast.makeText(getActivity(), "Password reset successfully", Toast.LENGTH_SHORT).show();
                                getActivity().onBackPressed();
                            }
                        } else if (getActivity() != null) {
                            // Every failure shows this same message, whatever error string the
                            // callback passes.
                            Toast.makeText(getActivity(), "Your current password is not correct.", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        languageStore = new AppPreferences(getActivity());

        // Enabling the options menu is what makes onCreateOptionsMenu run, where the host's items
        // are cleared.
        setHasOptionsMenu(true);
        loadCompany();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing the menu leaves no action items on this screen.
        menu.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Relabelling on every resume means a language changed elsewhere takes effect when the
        // user returns here.
        updateLabels();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_password;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // The activity's own title is blanked and the custom title set through MainActivity;
        // updateLabels replaces it with the translated title on resume.
        getActivity().setTitle("");
        MainActivity.updateTitle(getString(R.string.change_pasword), false);
        oldPasswordInput = view.findViewById(R.id.old_password);
        newPasswordInput = view.findViewById(R.id.new_password);
        reNewPasswordInput = view.findViewById(R.id.re_new_password);
        submitButton = view.findViewById(R.id.change_password_submit);
        // The fragment is the listener, and onClick acts only when the view is submitButton.
        submitButton.setOnClickListener(this);
        loadLogo(view);
        tintCards(view);
    }
}
