/*
 * Shows a logo on resume: AppUtils.statusText when it contains "http", which LoginActivity sets
 * from the company logo, and otherwise the installed app icon. The EasyPermissions callbacks lead
 * back into openNextScreen, and any extras from the launching intent are passed on only to
 * MainActivity.
 */
package com.belnono.app.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belnono.app.base.BaseActivity;
import com.belnono.app.base.language.AppPermissions;
import com.belnono.app.gofer.R;
import com.belnono.app.models.Customer;
import com.belnono.app.utils.AppUtils;
import com.belnono.app.utils.ImageLoader2;
import com.shawnlin.preferencesmanager.PreferencesManager;
import com.tuyenmonkey.mkloader.MKLoader;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * Asks for the required permissions and then, after a short delay, opens either
 * MainActivity (saved customer and token) or LoginActivity.
 */
public class SplashScreenActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Passed with each permission request and returned to the callbacks, which do not check it.
     */
    private int permissionRequestCode = 25;
    private Typeface regularTypeface, boldTypeface;

    private ImageView logoView;
    private TextView centerText, companyText;
    private Bundle extras;

    /**
     * Shows the rationale dialog in the custom theme before asking. The results come back through
     * onRequestPermissionsResult.
     */
    private void requestPermissions() {
        PermissionRequest.Builder builder = new PermissionRequest.Builder(this, permissionRequestCode, AppPermissions.PERMISSIONS)
                .setRationale(R.string.permission_required)
                .setPositiveButtonText(R.string.rationale_ask_ok)
                .setNegativeButtonText(R.string.rationale_ask_cancel)
                .setTheme(R.style.AlertDialogCustom);

        EasyPermissions.requestPermissions(builder.build());
    }

    /**
     * Waits 2000 ms on a handler bound to the current thread's looper, then routes. MainActivity
     * needs both a saved customer and a saved token; if either is missing, the user goes to
     * LoginActivity.
     */
    private void openNextScreen() {

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // This method will be executed once the timer is over
                extras = getIntent().getExtras();
                if (extras != null) {
                    String type = extras.getString("type");
                    // A non-empty "type" extra marks the launch as coming from a notification. The
                    // extras, including this flag, are passed only to MainActivity.
                    if (type != null && !type.isEmpty()) {
                        extras.putBoolean("from_notification", true);
                    }
                } else {
                    // An empty bundle keeps the putExtras call below working when the launch
                    // carried no extras.
                    extras = new Bundle();
                }
                Customer customer = PreferencesManager.getObject("customer_pref", Customer.class);
                String token = PreferencesManager.getString("user_token_pref", null);
                if (customer != null && token != null) {
                    Intent i = new Intent(SplashScreenActivity.this, MainActivity.class);
                    i.putExtras(extras);
                    startActivity(i);
                } else {
                    startActivity(new Intent(SplashScreenActivity.this, LoginActivity.class));
                }

                // close this activity
                finish();
            }
        }, 2000);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

        Log.i("SPLASH", "onPermissionsDenied");
        // With some granted, onPermissionsGranted has asked again; with none, the app goes on without them
        if (perms.size() == AppPermissions.PERMISSIONS.length) {
            openNextScreen();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Goes on only when every permission is held; otherwise it asks again. The user is
        // therefore prompted until all permissions are granted or all are denied.
        if (EasyPermissions.hasPermissions(this, AppPermissions.PERMISSIONS)) {
            openNextScreen();
        } else {
            requestPermissions();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initialised before the routing decision is made.
        apiClient.initialize();

        preferences.getAppLanguage(this);

        // When all permissions are already held, no prompt is shown. openNextScreen only posts a
        // delayed task, so the status-bar setup below still runs first.
        if (EasyPermissions.hasPermissions(this, AppPermissions.PERMISSIONS)) {
            openNextScreen();
        } else {
            requestPermissions();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //set status bar background color
            window.setStatusBarColor(getResources().getColor(R.color.bg_grey));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the raw result to EasyPermissions, which then calls onPermissionsGranted and
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any value without "http", including one LoginActivity has not yet set from a company,
        // falls back to the installed app icon.
        if (AppUtils.statusText.contains("http")) {
            ImageLoader2.loadImage(AppUtils.statusText, logoView);

        } else {
            try {
                String packageName = getApplicationContext().getPackageName();
                Drawable icon = getPackageManager().getApplicationIcon(packageName);
                logoView.setImageDrawable(icon);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Loads both fonts from assets and binds the logo that onResume fills in.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        regularTypeface = Typeface.createFromAsset(getResources().getAssets(), "Poppins-Regular.ttf");
        boldTypeface = Typeface.createFromAsset(getResources().getAssets(), "Poppins-Bold.ttf");
        logoView = findViewById(R.id.logo);
        centerText = findViewById(R.id.text_center);
        centerText.setTypeface(regularTypeface);

        //company_text
        companyText = findViewById(R.id.text_company);
        companyText.setTypeface(boldTypeface);
        MKLoader mkLoader = findViewById(R.id.loading);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash_screen;
    }
}
