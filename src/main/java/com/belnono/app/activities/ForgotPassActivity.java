/*
 * Screen that lets a user set a new password for a login name. The submit button calls
 * resetPassword, which checks the three fields and fills a ForgotPassDTO with the device id, login
 * name and new password. For one configured host it also adds the company id read in onCreate,
 * then sends the DTO through apiClient and goes to LoginActivity on success. onCreate loads the
 * company and sets the locale and layout direction from the stored language. initViews wires the
 * views and shows the bottom link based on that company, and onResume reloads the logo and
 * translated labels each time the screen returns to the front.
 */
package com.belnono.app.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputLayout;
import com.belnono.app.base.BaseActivity;
import com.belnono.app.base.callbacks.ResponseCallback;
import com.belnono.app.gofer.R;
import com.belnono.app.models.Company;
import com.belnono.app.models.dto.ForgotPassDTO;
import com.belnono.app.utils.AppConfig;
import com.belnono.app.utils.AppUtils;
import com.belnono.app.utils.ImageLoader2;

public class ForgotPassActivity extends BaseActivity {


    // UI references.
    private EditText loginNameField;
    private EditText passwordField;
    private EditText confirmPasswordField;
    private TextInputLayout tilPassword;
    private TextInputLayout tilLoginName;
    private TextInputLayout tilConfirmPassword;
    private ImageView logoView;
    /**
     * Set to this in onCreate and passed to AppUtils.getClientId; it stays null before then.
     */
    private Activity activity = null;
    private Button submitButton;
    private Company company;
    /**
     * Client id read in onCreate; resetPassword adds it to the request only for one configured
     * host and leaves it off the DTO otherwise.
     */
    private int companyId=0;
    private LinearLayout bottomLayout;


    /**
     * Accepts only passwords longer than four characters: "abcd" (4) fails and "abcde" (5) passes.
     * resetPassword checks for an empty value first, so an empty field gets the "required" message
     * instead of this one.
     */
    private boolean isValidPassword(String password) {
        if (password.length() > 4) {
            return true;
        }
        return false;

    }

    /**
     * Validates the form and sends a password reset request.
     * If there are form errors (missing fields, short or mismatching passwords),
     * the errors are presented and no request is made.
     */
    private void resetPassword() {
        // Reset errors.
        loginNameField.setError(null);
        passwordField.setError(null);
        confirmPasswordField.setError(null);

        // Store values at the time of the reset attempt.
        String password = passwordField.getText().toString();
        String confirmPassword = confirmPasswordField.getText().toString();
        String loginName = loginNameField.getText().toString();

        // All three checks run even after one fails, so every bad field shows its error at once.
        // focusView ends on the last failing field: an empty login name plus a mismatched
        // confirmation puts focus on the confirmation field.
        boolean cancel = false;
        View focusView = null;

        // Check that a login name was entered.
        if (TextUtils.isEmpty(loginName)) {
            loginNameField.setError(getString(R.string.error_field_required));
            focusView = loginNameField;
            cancel = true;

        }
        // Check for a valid password, if the user entered one.
        if (TextUtils.isEmpty(password)) {
            passwordField.setError(getString(R.string.error_field_required));
            focusView = passwordField;
            cancel = true;
        } else if (!isValidPassword(password)) {
            passwordField.setError(getString(R.string.error_invalid_password));
            focusView = passwordField;
            cancel = true;
        }

        if (TextUtils.isEmpty(confirmPassword)) {
            confirmPasswordField.setError(getString(R.string.error_field_required));
            focusView = confirmPasswordField;
            cancel = true;

        } else if (!confirmPassword.equals(password)) {
            // if password didn't match, set error:
            confirmPasswordField.setError(getString(R.string.error_password_match));
            focusView = confirmPasswordField;
            cancel = true;
        }


        if (cancel) {
            // There was an error; don't send the request and focus the
            // form field with an error.
            focusView.requestFocus();
        } else {
            // Show a progress dialog and send the password reset request.

            String androidId;
            // If the lookup throws, an empty id is sent instead so the request still goes out.
            try {
                androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Exception e) {
                e.printStackTrace();
                androidId = "";
            }

            ForgotPassDTO forgotPassDTO = new ForgotPassDTO();
            forgotPassDTO.setDeviceId(androidId);
            forgotPassDTO.setLoginName(loginName);
            forgotPassDTO.setPassword(password);
            String  url=this.getResources().getString(R.string.lastmile_host);
            // The company id is attached only when the host string from resources equals this
            // fixed value, ignoring case.
            if("https://api.delivery.example/api/v1/".equalsIgnoreCase(url)) {
                forgotPassDTO.setCompanyid(companyId);
            }

            String msg = getString(R.string.signing_up);
            // The callback hides this dialog first, on success and failure alike.
            showProgressDialog(msg, false);
            apiClient.forgotPassword(forgotPassDTO, new ResponseCallback<Object>() {
                @Override
                public void onResult(Object object, boolean isSuccessful, String message) {
                    hideProgressDialog();
                    // The server's message argument is not used; any failure shows the same fixed
                    // text about the login ID.
                    if (isSuccessful) {
                        Toast.makeText(ForgotPassActivity.this, "Password reset successfully", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(ForgotPassActivity.this, LoginActivity.class));
                        // finish removes this screen, so Back from the login screen does not
                        // return to the reset form.
                        finish();
                    } else {
                        Toast.makeText(ForgotPassActivity.this, "Your LoginID is incorrect. Please try again with correct LoginID.", Toast.LENGTH_SHORT).show();

                    }

                }
            });

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forgot;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        logoView = findViewById(R.id.logo);
        tilLoginName = findViewById(R.id.tl_login);
        tilConfirmPassword = findViewById(R.id.tl_confirm_password);
        tilPassword = findViewById(R.id.tl_password);
        passwordField = findViewById(R.id.password);
        loginNameField = findViewById(R.id.login_name);
        confirmPasswordField = findViewById(R.id.confirm_password);
        submitButton = findViewById(R.id.forgotpass_button);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetPassword();
            }
        });

        TextView textCenter = findViewById(R.id.text_center);
        TextView textCompany= findViewById(R.id.text_company);

        bottomLayout = findViewById(R.id.ll_bottom);
        bottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent webIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.delivery.example/"));
                startActivity(webIntent);

            }
        });

        // The bottom link is shown only for a company whose is_mile_now flag is 1; a null company
        // hides it.
        if (company!=null && company.getIs_mile_now()==1) {
            bottomLayout.setVisibility(View.VISIBLE);
        } else {
            bottomLayout.setVisibility(View.GONE);
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The company is loaded here only if it is still null, and it comes from the stored
        // customer company.
        if (company == null) {
            company = preferences.getCustomerCompany();
        }
        activity = this;
        String currentLang = preferences.getAppLanguage(this);
        // contains is a substring test, so any stored code with "ar" in it selects Arabic and
        // right-to-left layout. Every other value falls back to English and left-to-right layout.
        if(currentLang.contains("ar")) {
            AppUtils.setLocale(this, "ar");
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            AppUtils.setLocale(this,"en");
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
        // Read once per creation; resetPassword sends this value.
        companyId = AppUtils.getClientId(activity);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // AppConfig.init runs before getLogoUrl on every resume, so the URL comes from the current
        // config.
        AppConfig.init(this);
        String logoUrl = AppConfig.getLogoUrl();

        // An empty URL shows the app's own launcher icon instead. If the package lookup fails, the
        // logo view keeps whatever it showed before.
        if (logoUrl.isEmpty()) {
            try {
                String packageName = getApplicationContext().getPackageName();
                Drawable icon = getPackageManager().getApplicationIcon(packageName);
                logoView.setImageDrawable(icon);

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            ImageLoader2.loadImage(logoUrl, logoView);
        }
        // Runs on every resume, so hints and button text follow a language change made while this
        // screen was in the background.
        applyLocalizedLabels();
    }

    private void applyLocalizedLabels() {
        String selectedLang = preferences.getAppLanguage(this);
        // Translation happens only when a language is stored and it matches
        // AppUtils.getLanguageCode, ignoring case; otherwise the layout's own hints and button
        // text stay.
        if (!selectedLang.isEmpty() && AppUtils.getLanguageCode().equalsIgnoreCase(selectedLang)) {
            String newpass = AppUtils.translateForgetPassword("New Password", selectedLang);
            tilPassword.setHint(newpass);

            String loginid = AppUtils.translateForgetPassword("Login ID", selectedLang);
            tilLoginName.setHint(loginid);

            String confrmpass = AppUtils.translateForgetPassword("Confirm New Password", selectedLang);
            tilConfirmPassword.setHint(confrmpass);

            String sendrequest = AppUtils.translateForgetPassword("Send Request", selectedLang);
            submitButton.setText(sendrequest);

        }
    }
}
