/*
 * Shows the login screen, checks the entered credentials, signs the customer in, and then fetches
 * the reference data the rest of the app needs before opening MainActivity. onCreate applies the
 * stored language and layout direction, reads the cached company, and starts the company and
 * translation requests. onResume loads the logo and puts in translated labels. A successful login
 * runs the callback in attemptLogin, which clears caches depending on whether the same customer
 * signed in before, stores the customer, and then calls loadPreRequisites, whose callback always
 * ends in openMainActivity. Choosing a language restarts this activity, so onCreate applies the
 * new locale.
 */
package com.belnono.app.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belnono.app.BaseApplication;
import com.belnono.app.base.BaseActivity;
import com.belnono.app.base.callbacks.ResponseCallback;
import com.belnono.app.base.language.AppPreferences;
import com.belnono.app.gofer.R;
import com.belnono.app.models.AppTranslation;
import com.belnono.app.models.Company;
import com.belnono.app.models.Customer;
import com.belnono.app.models.GoTroveProduct;
import com.belnono.app.models.PreReqData;
import com.belnono.app.models.ProductOffline;
import com.belnono.app.models.SourceLanguage;
import com.belnono.app.models.dto.LoginDTO;
import com.belnono.app.models.responces.GetCompanyResponse;
import com.belnono.app.utils.AppConfig;
import com.belnono.app.utils.AppUtils;
import com.belnono.app.utils.ImageLoader2;
import com.belnono.app.utils.LoadingDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.shawnlin.preferencesmanager.PreferencesManager;

import java.util.Calendar;
import java.util.List;

/**
 * initViews assigns the logo and the register and forgot-password views, while onCreate assigns
 * the rest, so onResume and applyLocalizedLabels need both to have run.
 */
public class LoginActivity extends BaseActivity implements OnClickListener {
    private EditText emailField, passwordField;
    private TextInputLayout tilEmail, tilPassword;
    private Button signInButton;
    private TextView registerText, forgotPasswordText, companyText, centerText,languageText;
    private ImageView logoView;
    private LinearLayout bottomLayout,languageLayout;

    private Typeface regularTypeface;
    private Typeface boldTypeface;

    /**
     * Cached or fetched company. It stays null until loadSavedCompany finds one or loadCompany
     * succeeds, and its is_mile_now flag decides whether bottomLayout is shown.
     */
    private Company company;
    private AppPreferences appPreferences;
    /**
     * Client id from AppUtils.getClientId. It is sent with the company and translation requests
     * and, for one host, in the login body.
     */
    private int companyId = 0;
    private Activity activity = null;

    @Override
    public void onClick(View v) {
        // One handler for the sign-in button and for the register and forgot-password texts, which
        // all set this activity as their listener.
        switch (v.getId()) {
            case R.id.email_sign_in_button:
                attemptLogin();
                break;
            case R.id.txt_new_user:
                startActivity(new Intent(LoginActivity.this, SignupActivity.class));
                break;
            case R.id.txt_forgot_password:
                startActivity(new Intent(LoginActivity.this, ForgotPassActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //set status bar background color
            window.setStatusBarColor(getResources().getColor(R.color.bg_grey));
        }
        // Any stored code containing "ar" selects the Arabic locale and right-to-left layout.
        // Every other value falls back to English and left-to-right.
        if (preferences.getAppLanguage(this).contains("ar")) {
            AppUtils.setLocale(this, "ar");
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }else{
            AppUtils.setLocale(this, "en");
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        activity = this;
        tilEmail = findViewById(R.id.ti_login);
        tilPassword = findViewById(R.id.ti_password);
        languageText = findViewById(R.id.changeLang);
        emailField = findViewById(R.id.email);
        appPreferences = new AppPreferences(this);
        // Read before loadCompany and loadTranslations are started, because both send it.
        companyId = AppUtils.getClientId(activity);
        // Must run before the visibility check below, so that a cached company can skip the
        // network fetch.
        loadSavedCompany();

        // Set up the login form.
        passwordField = findViewById(R.id.password);
        passwordField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // IME_NULL arrives when Enter is pressed in the password field, so Enter submits
                // the form. Other editor actions return false and keep their default handling.
                if (id == EditorInfo.IME_NULL) {

                    attemptLogin();
                    return true;
                }
                return false;
            }
        });

        regularTypeface = Typeface.createFromAsset(getResources().getAssets(), "Poppins-Regular.ttf");
        boldTypeface = Typeface.createFromAsset(getResources().getAssets(), "Poppins-Bold.ttf");
        centerText = findViewById(R.id.text_center);
        centerText.setTypeface(regularTypeface);

        //company_text
        companyText = findViewById(R.id.text_company);
        companyText.setTypeface(boldTypeface);

        bottomLayout = findViewById(R.id.ll_bottom);
        bottomLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://www.vendor.example/";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        });
        languageLayout = findViewById(R.id.ll_change_language);
        languageLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showLanguageDialog();
            }
        });
        signInButton = findViewById(R.id.email_sign_in_button);
        signInButton.setOnClickListener(this);

        Log.d("mCompanyID","-------------------------Login : "+companyId);
        // A cached company with is_mile_now == 1 shows the bottom link at once and makes no
        // request. Otherwise the link starts hidden and loadCompany may show it once the server
        // answers.
        if (company != null &&
                company.getIs_mile_now() == 1) {
            bottomLayout.setVisibility(View.VISIBLE);
        }else {
            bottomLayout.setVisibility(View.GONE);
            loadCompany();
        }
        // Translations are fetched on every creation, including the restart after a language
        // change.
        loadTranslations();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // AppConfig is initialised before getLogoUrl is read. An empty URL falls back to the
        // installed app icon.
        AppConfig.init(this);

        String url = AppConfig.getLogoUrl();

        if (url.isEmpty()) {
            try {
                String packageName = getApplicationContext().getPackageName();
                Drawable icon = getPackageManager().getApplicationIcon(packageName);
                logoView.setImageDrawable(icon);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            ImageLoader2.loadImage(url, logoView);
        }
        // Runs on every resume, after both view-binding steps, so the labels are applied again
        // whenever the screen comes back into view.
        applyLocalizedLabels();
    }

    /**
     * Only the length is checked, and it must be more than four characters: "abcd" is rejected and
     * "abcde" is accepted.
     */
    private boolean isValidPassword(@NonNull String pass) {
        return pass.length() > 4;
    }

    /**
     * Checks the two fields, then posts the login request; the network callback goes on to clear
     * caches and call loadPreRequisites. The password is checked before the email, so when both
     * fail both show errors but the email field ends up with focus. The email is only checked for
     * being empty.
     */
    private void attemptLogin() {

        // Reset errors.
        emailField.setError(null);
        passwordField.setError(null);

        // Store values at the time of the login attempt.
        String email = emailField.getText().toString();
        String password = passwordField.getText().toString();

        boolean cancel = false;
        View focusView = null;
        if (TextUtils.isEmpty(password)) {
            passwordField.setError(getString(R.string.error_field_required));
            focusView = passwordField;
            cancel = true;
        } else if (!isValidPassword(password)) {
            passwordField.setError(getString(R.string.error_invalid_password));
            focusView = passwordField;
            cancel = true;
        }

        if (TextUtils.isEmpty(email)) {
            emailField.setError(getString(R.string.error_field_required));
            focusView = emailField;
            cancel = true;
        }

        if (cancel) {
            focusView.requestFocus();
        } else {
            LoginDTO loginDTO;
            // The company id goes into the request only when the lastmile_host resource equals
            // this one API host, ignoring case. Any other host gets a login with email and
            // password alone.
            if("https://api.vendor.example/api/v1/".equalsIgnoreCase(getResources().getString(R.string.lastmile_host))){
                loginDTO = new LoginDTO(email, password, companyId);
            }else {
                loginDTO = new LoginDTO(email, password);
            }

            // The dialog stays up through the prerequisites request. It is hidden by
            // openMainActivity, or by the failure branch below.
            LoadingDialog.show(this, getString(R.string.logging_in));

            apiClient.login(loginDTO, new ResponseCallback<Customer>() {
                @Override
                public void onResult(Customer customer, boolean success, String errorMessage) {
                    hideProgressDialog();

                    // Needs both a customer object and the success flag. A null customer with
                    // success true counts as a failure.
                    if (customer != null && success) {
                        dataManager.clearSessionCache();

                        ImageLoader.getInstance().clearMemoryCache();
                        ImageLoader.getInstance().clearDiskCache();

                        // Stores a hash of the password captured when the attempt started, not the
                        // current text of the field.
                        PreferencesManager.putString("user_password", AppUtils.hashPassword(password));

                        // The same customer logging in again keeps part of the cache,
                        // a different customer gets more of it cleared
                        Customer lastLoggedInCustomer = PreferencesManager.getObject("customer_pref", Customer.class);
                        // With no customer saved earlier, neither branch runs and only the session
                        // and image caches above are cleared. A different id also drops orders,
                        // addresses, requests and the prerequisites timestamp, so the new customer
                        // sees none of the previous one's data. The same id keeps those and resets
                        // only the cart, drafts, delivery options and temporary data.
                        if (lastLoggedInCustomer != null) {
                            if (lastLoggedInCustomer.getId() != customer.getId()) {
                                PreferencesManager.remove("last_pre_req_time");
                                dataManager.clearCartItems();
                                dataManager.clearOrderDrafts();
                                dataManager.clearDeliveryOptions();
                                dataManager.clearCustomerOrders();
                                dataManager.clearCustomerAddresses();
                                dataManager.clearCustomerRequests();
                                dataManager.clearTemporaryData();
                                PreferencesManager.remove("last_pre_req_time");
                            } else {
                                dataManager.clearCartItems();
                                dataManager.clearOrderDrafts();
                                dataManager.clearDeliveryOptions();
                                dataManager.clearTemporaryData();
                            }
                        }

                        // Written after the id comparison, because that comparison reads the
                        // previous value stored under the same key.
                        PreferencesManager.putObject("customer_pref", customer);

                        apiClient.initialize();

                        BaseApplication.getInstance().onUserLoggedIn();

                        try {
                            PreferencesManager.putLong("last_login_time", Calendar.getInstance().getTimeInMillis());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        AppUtils.isEnabled = true;
                        // The loading dialog is still visible here. loadPreRequisites always ends
                        // in openMainActivity, which hides it.
                        loadPreRequisites();

                    } else {
                        // On failure the dialog is hidden and the fields keep their text, so the
                        // user can try again at once.
                        LoadingDialog.hide();
                    }
                }
            });
        }
    }

    /**
     * Fetches the bulk reference data and saves each non-empty list into dataManager. Lists that
     * come back null or empty are skipped, so earlier stored data stays. Categories and brands are
     * the exception and are saved whatever they hold. openMainActivity runs whether or not the
     * request succeeded, so after a failure the user still gets in with older cached data.
     */
    private void loadPreRequisites() {

        apiClient.getPreRequisites(new ResponseCallback<PreReqData>() {
            @Override
            public void onResult(PreReqData result, boolean success, String errorMessage) {
                if (success && result != null) {
                    if (result.getCustomers() != null) {
                        // Replaces the customer saved at login with the copy returned here.
                        PreferencesManager.putObject("customer_pref", result.getCustomers());
                    }
                    if (result.getCategories() != null && result.getCategories().size() > 0) {
                        Log.d("Selection", "------------------------CategorySize: " + result.getCategories().size());
                    }
                    dataManager.saveCategories(result.getCategories());
                    appPreferences.saveCategories(result.getCategories());
                    if (result.getEmiratesStatesProvincesList() != null && result.getEmiratesStatesProvincesList().size() > 0) {
                        dataManager.saveStatesProvinces(result.getEmiratesStatesProvincesList());
                    }

                    if (result.getBrands() != null && result.getBrands().size() > 0) {
                        dataManager.saveBrands(result.getBrands());
                    }
                    appPreferences.saveBrands(result.getBrands());

                    if (result.getVehicle() != null && result.getVehicle().size() > 0) {
                        dataManager.saveVehicle(result.getVehicle());
                    }

                    if (result.getRequestTypes() != null && result.getRequestTypes().size() > 0) {
                        dataManager.saveRequestTypes(result.getRequestTypes());
                    }

                    if(result.getCompanies()!= null)
                    {
                        dataManager.saveCompanies(result.getCompanies());
                        // The company logo is kept in AppUtils.statusText, which
                        // SplashScreenActivity loads on resume when it contains "http".
                        AppUtils.statusText = result.getCompanies().getCompanyLogo();
                    }

                    if (result.getCustomerTypes() != null && result.getCustomerTypes().size() > 0) {
                        dataManager.saveCustomerTypes(result.getCustomerTypes());
                    }

                    if (result.getCustomerCategories() != null && result.getCustomerCategories().size() > 0) {
                        dataManager.saveCustomerCategories(result.getCustomerCategories());
                    }

                    if (result.getCouponBooks() != null && result.getCouponBooks().size() > 0) {
                        dataManager.saveCouponBooks(result.getCouponBooks());
                    }

                    if (result.getAssetsWithbarCodes() != null && result.getAssetsWithbarCodes().size() > 0) {
                        dataManager.saveAssetsWithBarCodes(result.getAssetsWithbarCodes());
                    }

                    if (result.getCountriesList() != null && result.getCountriesList().size() > 0) {
                        dataManager.saveCountries(result.getCountriesList());
                    }

                    if (result.getVehiclesList() != null && result.getVehiclesList().size() > 0) {
                        dataManager.saveVehiclesList(result.getVehiclesList());
                    }

                    if (result.getGotrove_products() != null && result.getGotrove_products().size() > 0) {
                        // The Gson round trip turns the returned elements into GoTroveProduct
                        // objects: it writes them to JSON and parses them back with a TypeToken
                        // for the target list type.
                        Gson gson = new Gson();
                        String json = gson.toJson(result.getGotrove_products());
                        List<GoTroveProduct> goTroveProducts = gson.fromJson(json, new TypeToken<List<GoTroveProduct>>() {
                        }.getType());

                        dataManager.saveGoTroveProducts(goTroveProducts);
                    }

                    if (result.getProductsDynamic() != null && result.getProductsDynamic().size() > 0) {

                        // Each incoming product takes its inStock value from the local store,
                        // looked up by its id, before saving. This keeps the stock counts held on
                        // the device instead of the server's copy.
                        for (int x = 0; x < result.getProductsDynamic().size(); x++) {
                            long instock = dataManager.getInStock(result.getProductsDynamic().get(x).getId());
                            result.getProductsDynamic().get(x).setInStock(instock);
                        }
                        dataManager.saveProducts(result.getProductsDynamic());

                        Gson gson = new Gson();
                        String json = gson.toJson(result.getProductsDynamic());
                        // The same products are parsed again as ProductOffline for offline
                        // storage, so both copies carry the merged stock value.
                        List<ProductOffline> productslist = gson.fromJson(json, new TypeToken<List<ProductOffline>>() {
                        }.getType());

                        dataManager.saveOfflineProducts(productslist);

                    }

                    if ((result.getPaytabs_detail() != null && result.getPaytabs_detail().size() > 0)) {
                        dataManager.savePaytabsDetails(result.getPaytabs_detail());
                    }

                    if ((result.getPaypal_details() != null && result.getPaypal_details().size() > 0)) {
                        dataManager.savePaypalDetails(result.getPaypal_details());
                    }
                    if(result.getCustomer_room()!= null && result.getCustomer_room().size()>0)
                    {
                        dataManager.saveCustomerRooms(result.getCustomer_room());
                    }

                    if (result.getCharge_cities() != null && result.getCharge_cities().size() > 0) {
                        dataManager.saveChargeCities(result.getCharge_cities());
                    }

                }

                openMainActivity();
            }
        });
    }

    /**
     * Takes the first stored company, if there is one. company stays null when the store is empty
     * or returns null.
     */
    private void loadSavedCompany() {
        List<Company> companies = dataManager.getCompanies();

        if (companies != null && companies.size()>0) {
            company = companies.get(0);
        }

    }

    /**
     * On success, puts the source, target and label translations that arrived into one
     * AppTranslation and saves it under "language_pref", replacing the earlier entry. The language
     * switch is shown only when AppUtils.getLanguageName() is non-empty after this save. On
     * failure nothing is saved and the switch keeps its current visibility.
     */
    private void loadTranslations() {

        apiClient.getTranslations(companyId, new ResponseCallback<PreReqData>() {
            @Override
            public void onResult(PreReqData result, boolean success, String errorMessage) {
                if (success) {

                    AppTranslation appTranslation = new AppTranslation();
                    if (result.getSourceLanguage() != null) {
                        appTranslation.setSourceLanguage(result.getSourceLanguage());
                    }
                    if (result.getTargetLanguage() != null) {
                        appTranslation.setTargetLanguage(result.getTargetLanguage());
                    }
                    if (result.getLabelTranslations() != null) {
                        appTranslation.setLabelTranslations(result.getLabelTranslations());
                    }
                    PreferencesManager.putObject("language_pref", appTranslation);
                    if (!AppUtils.getLanguageName().isEmpty()){
                        languageLayout.setVisibility(View.VISIBLE);
                    }else {
                        languageLayout.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Fetches the company for companyId, stores it through preferences, and applies the same
     * is_mile_now rule as onCreate. A failed call leaves both company and the link as they were.
     */
    private void loadCompany() {
        apiClient.getCompany(companyId, new ResponseCallback<GetCompanyResponse>() {
            @Override
            public void onResult(GetCompanyResponse response, boolean success, String errorMessage) {
                if (success) {
                    company = response.getCompany();
                    preferences.saveCustomerCompany(company);
                    Log.d("MCompany", "onResult: "+ company);
                    if (company != null &&
                            company.getIs_mile_now() == 1) {
                        bottomLayout.setVisibility(View.VISIBLE);
                    }else {
                        bottomLayout.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Builds a two-item picker. Index 0 is always English; index 1 is the second language name
     * from AppUtils, which is relabelled, together with the title, when the current language is
     * "ar".
     */
    private void showLanguageDialog() {

        AlertDialog.Builder builder =
                new AlertDialog.Builder(LoginActivity.this);

        String lang = appPreferences.getAppLanguage(this);
        String title = "Select Language";
        String language = AppUtils.getLanguageName();
        if (lang.equalsIgnoreCase("ar")){
            title = "اختار اللغة";
            language = "عربى";
        }
        final CharSequence[] items = {"English", language};


        builder.setTitle(title);

        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                switch (item) {
                    case 0:

                        appPreferences.setAppLanguage(LoginActivity.this, "en");
                        AppUtils.setLocale(LoginActivity.this, "en");

                        // Starting a fresh LoginActivity and finishing this one makes onCreate run
                        // again with the new locale and layout direction.
                        LoginActivity.this.startActivity(new Intent(LoginActivity.this, LoginActivity.class));
                        LoginActivity.this.finish();

                        break;
                    case 1:
                        // When the second language is Arabic the code is fixed to "ar"; otherwise
                        // the target language's own code is used. With no target language nothing
                        // is stored, but the screen still restarts.
                        if (AppUtils.getLanguageName().equalsIgnoreCase("Arabic")) {
                            appPreferences.setAppLanguage(LoginActivity.this, "ar");
                            AppUtils.setLocale(LoginActivity.this, "ar");
                        } else {
                            SourceLanguage language = AppUtils.getTargetLanguage();
                            if (language != null) {
                                appPreferences.setAppLanguage(LoginActivity.this, language.getCode());
                                AppUtils.setLocale(LoginActivity.this, language.getCode());
                            }
                        }
                        LoginActivity.this.startActivity(new Intent(LoginActivity.this, LoginActivity.class));
                        LoginActivity.this.finish();
                        break;

                }
            }
        });

        builder.show();
    }



    /**
     * The only way out after a login. It hides the dialog opened in attemptLogin, starts
     * MainActivity, and finishes, so Back does not return here.
     */
    private void openMainActivity(){
        LoadingDialog.hide();
        startActivity(new Intent(LoginActivity.this, MainActivity.class));
        finish();
    }

    /**
     * Replaces the hints and texts with translated ones only when a language is stored and it
     * equals AppUtils.getLanguageCode(), ignoring case. For example, stored "fr" with code "FR" is
     * translated, while stored "fr" with code "de" keeps the layout's own strings.
     */
    private void applyLocalizedLabels() {

        String lang = appPreferences.getAppLanguage(this);

        if (!lang.isEmpty() && AppUtils.getLanguageCode().equalsIgnoreCase(lang)) {

            tilEmail.setHint(AppUtils.translateLogin("Username", lang));
            tilPassword.setHint(AppUtils.translateLogin("Password", lang));
            registerText.setText(AppUtils.translateLogin("Register New User", lang));
            forgotPasswordText.setText(AppUtils.translateLogin("Forgot Password", lang));
            languageText.setText(AppUtils.translateLogin("Language", lang));
            signInButton.setText(AppUtils.translateLogin("Login", lang));
        }
    }

    /**
     * Binds the logo and the two link texts and sends their clicks to onClick.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        logoView = findViewById(R.id.logo);
        registerText = findViewById(R.id.txt_new_user);
        forgotPasswordText = findViewById(R.id.txt_forgot_password);
        registerText.setOnClickListener(this);
        forgotPasswordText.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_log_in;
    }
}
