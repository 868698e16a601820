/*
 * Runs the customer sign-up screen: it collects account fields, a country and state, and a home
 * and optional work address, then sends them with apiClient.register and opens LoginActivity on
 * success. Addresses come from two paths. One is the fused location provider, whose updates
 * AddressResolver turns into text written to whichever field the static pendingLocationTarget
 * names. The other is a map picker whose result returns to onActivityResult under request code
 * 1001 for home or 1002 for work. The location path runs in order: permission check, Play services
 * check, client build and connect, location-settings check, then updates. A company, read from
 * local storage or fetched by companyId, sets the default country in the dialing-code picker and
 * the country spinner, and decides whether the bottom link bar shows.
 */
package com.belnono.app.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.app.akplacepicker.models.AddressData;
import com.app.akplacepicker.utilities.b_2;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.material.textfield.TextInputLayout;
import com.google.maps.model.LatLng;
import com.hbb20.CountryCodePicker;
import com.belnono.app.BaseApplication;
import com.belnono.app.adapters.CountriesAdapter;
import com.belnono.app.adapters.StatesAdapter;
import com.belnono.app.base.BaseActivity;
import com.belnono.app.base.language.AddressResolver;
import com.belnono.app.base.language.PermissionUtils;
import com.belnono.app.base.callbacks.ResponseCallback;
import com.belnono.app.gofer.R;
import com.belnono.app.utils.AppConfig;
import com.belnono.app.utils.ImageLoader2;
import com.belnono.app.utils.LoadingDialog;
import com.belnono.app.utils.AppUtils;
import com.belnono.app.utils.NetworkUtils;
import com.belnono.app.models.Company;
import com.belnono.app.models.Countries;
import com.belnono.app.models.CountriesStates;
import com.belnono.app.models.StatesProvinces;
import com.belnono.app.models.dto.RegisterDTO;
import com.belnono.app.models.responces.GetCompanyResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Registers itself as the Play services connection callbacks, the fused location listener, the
 * click listener for the four location buttons and the AddressResolver listener, so all of those
 * results come back to methods of this activity.
 */
public class SignupActivity extends BaseActivity
        implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener, View.OnClickListener, AddressResolver.AddressListener {
    private static final String TAG = SignupActivity.class.getSimpleName();
    private EditText confirmPasswordField;

    private EditText mobileField;

    private EditText nameField;

    private EditText usernameField;
    private EditText passwordField;
    private ImageView logoView;
    private Spinner countrySpinner;
    private TextInputLayout confirmPasswordLayout;
    private TextInputLayout passwordLayout;
    private TextInputLayout nameLayout;
    private TextInputLayout usernameLayout;
    private TextInputLayout mobileLayout;
    private TextInputLayout houseNoLayout;
    private TextInputLayout customerAddressLayout;
    private TextInputLayout officeNoLayout;
    private TextInputLayout officeAddressLayout;
    private Spinner stateSpinner;
    private Activity hostActivity = null;
    /**
     * Id of the chosen country; 0 means none and blocks sign-up in attemptSignup. initViews starts
     * it at 1 only to look up cached states, and each country selection replaces it.
     */
    private int selectedCountryId = 0;
    /**
     * Reset to 0 on every country change until the state spinner reports a selection, and sent to
     * the server as it stands.
     */
    private int selectedStateId = 0;
    private List<Countries> countries;
    private List<StatesProvinces> states;
    private ProgressDialog progressDialog;
    private EditText houseNoField;
    private EditText officeNoField;
    private EditText homeAddressField;
    private EditText workAddressField;
    private LinearLayout workLocationLayout;
    private LinearLayout workSelectLayout;
    private LinearLayout homeLocationLayout;
    private LinearLayout homeSelectLayout;
    /**
     * homeLocation and workLocation are created in initViews and then updated in place by the map
     * picker or by a resolved current location, never replaced.
     */
    private Location homeLocation;
    private Location workLocation;
    /**
     * Client id from AppUtils.getClientId, sent with the registration; onStart fetches company
     * details only when it is not 0.
     */
    private int companyId = 0;
    private GoogleApiClient googleApiClient;
    private LocationRequest locationRequest;
    private CountryCodePicker countryCodePicker;
    /**
     * Set by the picker or by onDisplayAddressResolved; attemptSignup puts the house number in
     * front of it.
     */
    private String homeAddress;
    private String workAddress;
    private TextView homeAddressLabel;
    private TextView workAddressLabel;
    /**
     * homeChecked and workChecked are kept from both being true by the two checkbox listeners in
     * initViews; sign-up needs one of them, and it decides the default address sent.
     */
    private boolean homeChecked = false;
    private boolean workChecked = false;
    private ImageView homeCheckBox;
    private ImageView workCheckBox;
    private TextView countryLabel;
    private TextView stateLabel;
    private TextView updateLocationLabel;
    private TextView pickLocationLabel;
    private TextView updateWorkLocationLabel;
    private TextView pickWorkLocationLabel;
    private ImageView privacyCheckBox;
    private TextView privacyText;
    /**
     * Toggled by the privacy checkbox; sign-up is refused while it is false.
     */
    private boolean termsAccepted = false;
    private Typeface regularTypeface;
    private Typeface boldTypeface;
    private TextView centerText;
    private TextView companyText;
    private Company company;
    private String companyIsoCode;
    private LinearLayout bottomLayout;
    private Button signUpButton;
    /**
     * Set in onCreate so that the first state selection afterwards reapplies the company's country
     * once; the state listener clears it.
     */
    private boolean pendingCompanyPreselect = false;
    private AdapterView.OnItemSelectedListener countrySelectedListener = new AdapterView.OnItemSelectedListener() {

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Reads the id from the countries list at the same position, so the spinner's adapter
            // must be built from this same list, as initViews and loadCountriesAndStates do.
            SignupActivity.this.selectedCountryId = (int) SignupActivity.this.countries.get(position).getId();
            // The old states and the state id are cleared before the new country's states load, so
            // a state id from the previous country is not kept.
            SignupActivity.this.states.clear();
            SignupActivity.this.selectedStateId = 0;
            SignupActivity.this.states = SignupActivity.this.dataManager.getStatesByCountry(SignupActivity.this.selectedCountryId);
            // A new adapter is set on each country change; any selection the state spinner then
            // reports goes through stateSelectedListener.
            SignupActivity.this.stateSpinner.setAdapter(new StatesAdapter(SignupActivity.this, SignupActivity.this.states));
            if (SignupActivity.this.states.size() == 0) {
                Toast.makeText(SignupActivity.this, "No state found against this country.", Toast.LENGTH_LONG).show();
            }
        }
    };
    private AdapterView.OnItemSelectedListener stateSelectedListener = new AdapterView.OnItemSelectedListener() {

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            SignupActivity.this.selectedStateId = (int) SignupActivity.this.states.get(position).getId();
            // Runs at most once per creation: the flag is cleared before the country is reapplied,
            // so the country selection this triggers, and any state selection that follows, don't
            // repeat the preselect.
            if (SignupActivity.this.pendingCompanyPreselect) {
                SignupActivity.this.pendingCompanyPreselect = false;
                if (SignupActivity.this.company != null && SignupActivity.this.company.getCo_country() != null) {
                    SignupActivity.this.countryCodePicker.setCountryForNameCode(SignupActivity.this.company.getCo_country().getIsoalpha2());
                    SignupActivity.this.selectCountryFromCompany();
                }
            }
        }
    };
    /**
     * Latest location from the fused provider; null until the first update and set back to null
     * when the location-settings dialog is cancelled. The Current buttons and the map picker's
     * start point depend on it.
     */
    protected Location currentLocation;
    // Which address the resolved current location fills: 0 = home, 1 = work
    private static int pendingLocationTarget = -1;

    @Override
    public void onConnectionSuspended(int cause) {
    }

    /**
     * Annotated with request code 503 so EasyPermissions calls it again once fine location is
     * granted; with the permission it starts the location chain, without it the system prompt is
     * shown with the app name in the rationale.
     */
    @AfterPermissionGranted(503)
    private void checkLocationPermission() {
        String[] perms = {"android.permission.ACCESS_FINE_LOCATION"};
        if (EasyPermissions.hasPermissions(this, perms)) {
            startLocationIfPermitted();
        } else {
            EasyPermissions.requestPermissions(this, "Allow " + getString(com.karumi.dexter.R.string.app_name) + " to access this device location", 503, perms);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 501 is the location-settings resolution started in checkLocationSettings.
        if (requestCode == 501) {
            if (resultCode == RESULT_OK) {
                // Location settings were changed in the dialog, so updates can start;
                // requestLocationUpdates still needs a connected client.
                requestLocationUpdates();
            } else if (resultCode == RESULT_CANCELED) {
                // Cancelling clears currentLocation, so later Current taps only record the target
                // until an update arrives.
                onLocationChanged(null);
            }
        } else if (requestCode == 1001) {
            // The picked data overwrites the home values directly: the values from b() and c() go
            // into latitude and longitude, and d() becomes the address text.
            if (data != null && resultCode == RESULT_OK) {
                AddressData addressData = data.getParcelableExtra("ADDRESS_INTENT");
                addressData.a();
                this.homeLocation.setLatitude(addressData.b());
                this.homeLocation.setLongitude(addressData.c());
                this.homeAddress = addressData.d();
                this.homeAddressField.setText(this.homeAddress);
                // A picked address is no longer replaced by later location updates
                if (pendingLocationTarget == 0) {
                    pendingLocationTarget = -1;
                }
            }
        } else if (requestCode == 1002) {
            // Same as the home branch, but the picked values go into the work location and work
            // address field.
            if (data != null && resultCode == RESULT_OK) {
                AddressData addressData = data.getParcelableExtra("ADDRESS_INTENT");
                addressData.a();
                this.workLocation.setLatitude(addressData.b());
                this.workLocation.setLongitude(addressData.c());
                this.workAddress = addressData.d();
                this.workAddressField.setText(this.workAddress);
                if (pendingLocationTarget == 1) {
                    pendingLocationTarget = -1;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == this.homeLocationLayout) {
            // pendingLocationTarget is static, so it is shared by all instances of this screen. It
            // stays set after the tap and decides which field every later location update fills
            // through onDisplayAddressResolved, until that field's address is picked from the map.
            pendingLocationTarget = 0;
            // With no location yet only the target is recorded; the next onLocationChanged
            // resolves an address and fills this field.
            if (this.currentLocation != null) {
                requestAddressFromLocation();
            }
        } else if (v == this.homeSelectLayout) {
            // Request code 1001 routes the picked address to the home fields in onActivityResult.
            openAddressPicker(1001);
        } else if (v == this.workLocationLayout) {
            pendingLocationTarget = 1;
            if (this.currentLocation != null) {
                requestAddressFromLocation();
            }
        } else if (v == this.workSelectLayout) {
            openAddressPicker(1002);
        }
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        // Connected, but updates start only after the settings check passes.
        checkLocationSettings(this.googleApiClient);
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        // Failures are only logged, so no location updates arrive and the Current buttons do
        // nothing; the Select buttons still open the picker.
        Log.d(TAG, "Connection failed: " + result.toString());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.hostActivity = this;
        // Set before any state can be selected, so the first state selection reapplies the company
        // country.
        this.pendingCompanyPreselect = true;
        // Starts the permission, Play services and connection chain; updates come later through
        // onConnected.
        checkLocationPermission();
        // The client id and the first saved company are read here; onStart then uses the company,
        // or fetches it when there is none and the id is not 0.
        this.companyId = AppUtils.getClientId(this.hostActivity);
        loadSavedCompany();
    }

    @Override
    public void onLocationChanged(Location location) {
        // A null location, passed when the settings dialog is cancelled, is stored too, which
        // clears the previous location.
        this.currentLocation = location;
        if (location != null) {
            // Every non-null location triggers a new address lookup, which overwrites whichever
            // field pendingLocationTarget names; with target -1 the text is dropped.
            requestAddressFromLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions rerun the method annotated with request code 503 once
        // the permission is granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // AppConfig is initialised on each resume before the logo URL is read; an empty URL falls
        // back to the app's own launcher icon.
        AppConfig.init(this);
        String url = AppConfig.getLogoUrl();
        if (url.isEmpty()) {
            try {
                String packageName = getApplicationContext().getPackageName();
                Drawable icon = getPackageManager().getApplicationIcon(packageName);
                this.logoView.setImageDrawable(icon);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            ImageLoader2.loadImage(url, this.logoView);
        }
        // Reapplies the company country to the dialing-code picker and the spinner on every
        // resume, then the localized labels.
        if (this.company != null && this.company.getCo_country() != null) {
            this.countryCodePicker.setCountryForNameCode(this.company.getCo_country().getIsoalpha2());
            selectCountryFromCompany();
        }
        applyLocalizedLabels();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // With a company known, its country is applied, and is_mile_now equal to 1 shows the
        // bottom link bar while any other value hides it. Without one, a nonzero companyId starts
        // a server fetch that does the same when it returns.
        if (this.company != null) {
            if (this.company.getCo_country() != null) {
                this.countryCodePicker.setCountryForNameCode(this.company.getCo_country().getIsoalpha2());
                selectCountryFromCompany();
            }
            if (this.company.getIs_mile_now() == 1) {
                this.bottomLayout.setVisibility(View.VISIBLE);
            } else {
                this.bottomLayout.setVisibility(View.GONE);
            }
        } else if (this.companyId != 0) {
            fetchCompanyDetails();
        }
    }

    private boolean isPasswordValid(String password) {
        // Only length is checked, more than 4 characters: "abcd" fails and "abcde" passes.
        return password.length() > 4;
    }

    /**
     * Validates the form, builds a RegisterDTO and calls apiClient.register. Every check runs even
     * after one fails, and each failing check overwrites focusView, so focus lands on the last
     * failure in check order: with an empty name and neither Home nor Work chosen, the home
     * checkbox gets focus. Errors from the previous attempt are cleared first.
     */
    private void attemptSignup() {
        this.nameField.setError(null);
        this.usernameField.setError(null);
        this.passwordField.setError(null);
        this.confirmPasswordField.setError(null);
        this.mobileField.setError(null);
        String password = this.passwordField.getText().toString();
        String confirmPassword = this.confirmPasswordField.getText().toString();
        String name = this.nameField.getText().toString();
        String houseNo = this.houseNoField.getText().toString();
        String officeNo = this.officeNoField.getText().toString();
        String username = this.usernameField.getText().toString();
        // The full number is the picker's code with plus followed by the typed digits, e.g. "+971"
        // and "501234567" give "+971501234567".
        String mobile = this.countryCodePicker.getSelectedCountryCodeWithPlus() + this.mobileField.getText().toString();
        String countryCode = "";
        try {
            // countryCode is the first three characters, "+97" in that example, and is only
            // logged; a shorter string throws, which the catch turns into a printed trace with
            // countryCode left empty.
            countryCode = mobile.substring(0, 3);
            String MOBILE_NUMBER_REGEX = "(?:\\d{3}-)\\d{9}";
            Pattern.compile(MOBILE_NUMBER_REGEX);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d("Code", "---------------------: " + countryCode);
        String homeAddressText = this.homeAddressField.getText().toString();
        View focusView = null;
        boolean cancel = false;
        if (TextUtils.isEmpty(name)) {
            this.nameField.setError(getString(R.string.error_field_required));
            focusView = this.nameField;
            cancel = true;
        }
        if (TextUtils.isEmpty(username)) {
            this.usernameField.setError(getString(R.string.error_field_required));
            focusView = this.usernameField;
            cancel = true;
        }
        // Checks the typed digits rather than mobile, because mobile always starts with the
        // picker's code and is never empty.
        if (TextUtils.isEmpty(this.mobileField.getText().toString())) {
            this.mobileField.setError(getString(R.string.error_field_required));
            focusView = this.mobileField;
            cancel = true;
        }
        if (TextUtils.isEmpty(password)) {
            this.passwordField.setError(getString(R.string.error_field_required));
            focusView = this.passwordField;
            cancel = true;
        } else if (!isPasswordValid(password)) {
            this.passwordField.setError(getString(R.string.error_invalid_password));
            focusView = this.passwordField;
            cancel = true;
        }
        if (TextUtils.isEmpty(confirmPassword)) {
            this.confirmPasswordField.setError(getString(R.string.error_field_required));
            focusView = this.confirmPasswordField;
            cancel = true;
        } else if (!confirmPassword.equals(password)) {
            this.confirmPasswordField.setError(getString(R.string.error_password_match));
            focusView = this.confirmPasswordField;
            cancel = true;
        }
        // 0 is the no-country value; a spinner has no error text, so a translated toast is shown
        // instead.
        if (this.selectedCountryId == 0) {
            Toast.makeText(this, AppUtils.translateRegisterUser("Please Select Country", this.preferences.getAppLanguage(this)), Toast.LENGTH_LONG).show();
            focusView = this.countrySpinner;
            cancel = true;
        }
        // Non-empty house and office numbers get a " | " separator so they can go in front of the
        // address, e.g. "12" and "Main St" give "12 | Main St"; empty ones add nothing.
        if (!TextUtils.isEmpty(houseNo)) {
            houseNo = houseNo + " | ";
        }
        if (!TextUtils.isEmpty(officeNo)) {
            officeNo = officeNo + " | ";
        }
        if (TextUtils.isEmpty(homeAddressText)) {
            this.homeAddressField.setError(getString(R.string.error_field_required));
            focusView = this.mobileField;
            cancel = true;
        }
        if (!this.termsAccepted) {
            Toast.makeText(this, AppUtils.translateRegisterUser("Please accept our terms and condition to move further", this.preferences.getAppLanguage(this)), Toast.LENGTH_LONG).show();
            focusView = this.privacyCheckBox;
            cancel = true;
        }
        // The checkbox listeners allow both boxes to be unchecked, so this check is what enforces
        // a choice.
        if (!this.homeChecked && !this.workChecked) {
            Toast.makeText(this, AppUtils.translateRegisterUser("Please select Home or Work", this.preferences.getAppLanguage(this)), Toast.LENGTH_LONG).show();
            focusView = this.homeCheckBox;
            cancel = true;
        }
        if (cancel) {
            // focusView is set by every check that sets cancel, so it is non-null here.
            focusView.requestFocus();
        } else {
            String deviceID = "";
            try {
                // The Android ID is sent as the device id; on any exception an empty string is
                // sent.
                deviceID = Settings.Secure.getString(getContentResolver(), "android_id");
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.d("Code", "---------------------: " + mobile);
            RegisterDTO registerDTO = new RegisterDTO();
            registerDTO.setDeviceId(deviceID);
            registerDTO.setName(name);
            registerDTO.setUserName(username);
            registerDTO.setPhone(mobile);
            registerDTO.setPassword(confirmPassword);
            registerDTO.setCountry(this.selectedCountryId);
            registerDTO.setState(this.selectedStateId);
            registerDTO.setCompany_id(this.companyId);
            // A Location that neither the picker nor the resolver has set keeps its starting
            // coordinates of 0.0 and is sent that way.
            if (this.homeLocation != null) {
                registerDTO.setLatitude(this.homeLocation.getLatitude() + "");
                registerDTO.setLongitude(this.homeLocation.getLongitude() + "");
                registerDTO.setAddress(houseNo + this.homeAddress);
            }
            if (this.workLocation != null) {
                registerDTO.setWork_latitude(this.workLocation.getLatitude() + "");
                registerDTO.setWork_longitude(this.workLocation.getLongitude() + "");
                // A null workAddress is sent as null rather than as just the office number.
                registerDTO.setWork_address(this.workAddress == null ? null : officeNo + this.workAddress);
            }
            // Validation and the listeners leave exactly one flag true here, so the default
            // address is either "w" or "h".
            if (this.workChecked) {
                registerDTO.setDefault_address("w");
            }
            if (this.homeChecked) {
                registerDTO.setDefault_address("h");
            }
            // The loading dialog is hidden in the callback before either outcome is handled.
            LoadingDialog.show(this, AppUtils.translateRegisterUser(getString(R.string.signing_up), this.preferences.getAppLanguage(this)));
            apiClient.register(registerDTO, new ResponseCallback<Object>() {
                @Override
                public void onResult(Object result, boolean success, String errorMessage) {
                    LoadingDialog.hide();
                    // On success the login screen opens and this activity finishes, so going back
                    // does not return to the filled form; on failure the server's message is shown
                    // and the form stays as typed.
                    if (success) {
                        Toast.makeText(SignupActivity.this.hostActivity, AppUtils.translateRegisterUser("Sign up complete", SignupActivity.this.preferences.getAppLanguage(SignupActivity.this)), Toast.LENGTH_SHORT).show();
                        SignupActivity.this.startActivity(new Intent(SignupActivity.this, LoginActivity.class));
                        SignupActivity.this.finish();
                        return;
                    }
                    Toast.makeText(SignupActivity.this, errorMessage, Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    private void connectGoogleApi() {
        if (checkPlayServices()) {
            // GPS being off only produces a warning; the client is still built, and the later
            // settings check may offer a resolution dialog.
            boolean statusOfGPS = ((LocationManager) getSystemService("location")).isProviderEnabled("gps");
            createLocationRequest();
            // The client is only built here; startLocationIfPermitted connects it.
            this.googleApiClient = new GoogleApiClient.Builder(this).addApi(LocationServices.API).addConnectionCallbacks(this).addOnConnectionFailedListener(this).build();
            if (!statusOfGPS) {
                Toast.makeText(this, getString(R.string.error_enable_gps), Toast.LENGTH_LONG).show();
            }
        }
    }

    private void loadCountriesAndStates() {
        // Cached lists are replaced only by non-empty server lists, then the country spinner is
        // rebuilt from the cache, so an empty response keeps what was stored. On failure nothing
        // changes.
        apiClient.getCountriesAndStates(new ResponseCallback<CountriesStates>() {
            @Override
            public void onResult(CountriesStates result, boolean success, String errorMessage) {
                if (success && result != null) {
                    if (result.getCountriesList() != null && result.getCountriesList().size() > 0) {
                        SignupActivity.this.dataManager.saveCountries(result.getCountriesList());
                    }
                    if (result.getStatesList() != null && result.getStatesList().size() > 0) {
                        SignupActivity.this.dataManager.saveStates(result.getStatesList());
                    }
                    SignupActivity.this.countries = SignupActivity.this.dataManager.getCountries();
                    SignupActivity.this.countrySpinner.setAdapter(new CountriesAdapter(SignupActivity.this, SignupActivity.this.countries, null));
                }
            }
        });
    }

    private void createLocationRequest() {
        this.locationRequest = new LocationRequest();
        // Updates arrive every 2 minutes (120000 ms) and no faster than every 100 s (100000 ms).
        this.locationRequest.setInterval(120000L);
        this.locationRequest.setFastestInterval(100000);
        this.locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    private void requestAddressFromLocation() {
        // Needs currentLocation to be non-null, which every caller checks. Offline the lookup is
        // skipped with no message; otherwise the text arrives later in onDisplayAddressResolved.
        if (NetworkUtils.getInstance().isConnected()) {
            new AddressResolver(this).resolve(new LatLng(this.currentLocation.getLatitude(), this.currentLocation.getLongitude()));
        }
    }

    private void loadSavedCompany() {
        List<Company> companies = this.dataManager.getCompanies();
        if (companies != null && companies.size() > 0) {
            // Only the first saved company is used; with none stored, company stays null and
            // onStart may fetch it.
            this.company = companies.get(0);
        }
    }

    /**
     * Callers check that the company has a country first. Every country whose ISO alpha-2 code
     * matches, ignoring case, is selected in turn, so the last match wins; an empty countries list
     * selects nothing. A changed selection fires countrySelectedListener, which reloads the
     * states.
     */
    private void selectCountryFromCompany() {
        if (this.company != null) {
            this.companyIsoCode = this.company.getCo_country().getIsoalpha2();
            if (this.companyIsoCode != null && !TextUtils.isEmpty(this.companyIsoCode)) {
                for (int i = 0; i < this.countries.size(); i++) {
                    if (this.countries.get(i).getIsoalpha2().equalsIgnoreCase(this.companyIsoCode)) {
                        this.countrySpinner.setSelection(i);
                    }
                }
            }
        }
    }

    private void fetchCompanyDetails() {
        // Failure is ignored: company stays null, the bottom bar keeps its current visibility, and
        // the next onStart fetches again.
        apiClient.getCompany(this.companyId, new ResponseCallback<GetCompanyResponse>() {
            @Override
            public void onResult(GetCompanyResponse companyResponse, boolean success, String errorMessage) {
                if (success) {
                    SignupActivity.this.company = companyResponse.getCompany();
                    Log.d("MCompany", "onResult: " + SignupActivity.this.company.toString());
                    if (SignupActivity.this.company.getIs_mile_now() == 1) {
                        SignupActivity.this.bottomLayout.setVisibility(View.VISIBLE);
                    } else {
                        SignupActivity.this.bottomLayout.setVisibility(View.GONE);
                    }
                    if (SignupActivity.this.countryCodePicker != null && SignupActivity.this.company != null && SignupActivity.this.company.getCo_country() != null) {
                        SignupActivity.this.countryCodePicker.setCountryForNameCode(SignupActivity.this.company.getCo_country().getIsoalpha2());
                        SignupActivity.this.selectCountryFromCompany();
                    }
                }
            }
        });
    }

    private boolean checkPlayServices() {
        // Returns true only when Play services are usable. A user-resolvable problem also shows
        // the Google dialog; in every failing case no location client is built.
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(this);
        // A resolvable error shows the Play services dialog with request code 502.
        if (result == ConnectionResult.SUCCESS) {
            return true;
        }
        if (googleAPI.isUserResolvableError(result)) {
            googleAPI.getErrorDialog(this, result, 502).show();
        }
        return false;
    }

    private void applyLocalizedLabels() {
        String language = this.preferences.getAppLanguage(this);
        // Labels are replaced only when the saved language is non-empty and matches
        // AppUtils.getLanguageCode(), ignoring case; otherwise the layout's own texts stay.
        if (!language.isEmpty() && AppUtils.getLanguageCode().equalsIgnoreCase(language)) {
            this.passwordLayout.setHint(AppUtils.translateRegisterUser("Password", language));
            this.mobileLayout.setHint(AppUtils.translateRegisterUser("Login ID", language));
            this.confirmPasswordLayout.setHint(AppUtils.translateRegisterUser("Confirm Password", language));
            this.nameLayout.setHint(AppUtils.translateRegisterUser("Name", language));
            this.usernameLayout.setHint(AppUtils.translateRegisterUser("Username", language));
            this.houseNoLayout.setHint(AppUtils.translateRegisterUser("House", language) + " # / " + AppUtils.translateRegisterUser("Apartment", language) + " #");
            this.customerAddressLayout.setHint(AppUtils.translateRegisterUser("Home Address", language));
            this.officeNoLayout.setHint(AppUtils.translateRegisterUser("Office", language));
            this.officeAddressLayout.setHint(AppUtils.translateRegisterUser("Work Address", language));
            this.countryLabel.setText(AppUtils.translateRegisterUser("Country", language));
            this.stateLabel.setText(AppUtils.translateRegisterUser("State", language));
            this.updateLocationLabel.setText(AppUtils.translateRegisterUser("Select", language));
            this.pickLocationLabel.setText(AppUtils.translateRegisterUser("Current", language));
            this.updateWorkLocationLabel.setText(AppUtils.translateRegisterUser("Select", language));
            this.pickWorkLocationLabel.setText(AppUtils.translateRegisterUser("Current", language));
            this.homeAddressLabel.setText(AppUtils.translateRegisterUser("Home Address", language));
            this.workAddressLabel.setText(AppUtils.translateRegisterUser("Work Address", language));
            this.privacyText.setText(AppUtils.translateRegisterUser("I have read and agree to the terms of use and the privacy policy by Mile Solutions", language));
            this.signUpButton.setText(AppUtils.translateRegisterUser("Sign Up", language));
        }
    }

    protected void startLocationIfPermitted() {
        // Does nothing without the permission. Builds the client on first use and connects it if
        // needed; GoogleApiClient connects asynchronously, so onConnected continues the chain.
        if (PermissionUtils.hasLocationPermission(this)) {
            if (this.googleApiClient == null) {
                connectGoogleApi();
            }
            if (this.googleApiClient != null && !this.googleApiClient.isConnected()) {
                this.googleApiClient.connect();
            }
        }
    }

    /**
     * With no client yet it restarts the permission chain, which can build and start connecting
     * one; updates are requested only if the client is already connected, otherwise onConnected
     * and the settings check request them later.
     */
    protected void requestLocationUpdates() {
        if (this.googleApiClient == null) {
            checkLocationPermission();
        }
        if (this.googleApiClient != null && this.googleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.requestLocationUpdates(this.googleApiClient, this.locationRequest, this);
        }
    }

    @Override
    protected void onDestroy() {
        // Updates are removed before disconnecting, because removal needs a connected client.
        stopLocationUpdates();
        if (this.googleApiClient != null) {
            this.googleApiClient.disconnect();
        }
        super.onDestroy();
    }

    protected void stopLocationUpdates() {
        if (this.googleApiClient != null && this.googleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(this.googleApiClient, this);
        }
    }

    @Override
    protected void hideProgressDialog() {
        // Skipped while finishing; dismisses only the most recent dialog from showProgressDialog.
        if (!isFinishing() && this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
    }

    /**
     * The picker opens at currentLocation when one has arrived, else at its own start. The
     * request code, 1001 or 1002, comes back to onActivityResult to choose home or work.
     */
    private void openAddressPicker(int requestCode) {
        String language = this.preferences.getAppLanguage(this);
        String searchHint = AppUtils.translateRegisterUser("Search Address", language);
        String confirmHint = AppUtils.translateRegisterUser("Confirm Address", language);
        b_2 builder = new b_2();
        builder.a(getString(R.string.map_key));
        // Without a current location no start point is passed to the builder.
        if (this.currentLocation != null) {
            builder.a(this.currentLocation.getLatitude(), this.currentLocation.getLongitude());
        }
        builder.a(19.0f);
        builder.a(true);
        builder.c(R.color.reject);
        builder.b(R.color.black);
        builder.a(R.color.mile_tone_1);
        builder.d(R.color.white);
        builder.e(R.color.white);
        builder.b(searchHint);
        builder.c(confirmHint);
        // builder.a(this) yields the Intent that is started; the request code comes back unchanged
        // to onActivityResult.
        startActivityForResult(builder.a(this), requestCode);
    }

    @Override
    protected void showProgressDialog(String message, boolean isCancelable) {
        // Each call creates a new dialog and replaces the reference, so hideProgressDialog reaches
        // only the newest one.
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage(message);
        this.progressDialog.setCancelable(isCancelable);
        this.progressDialog.show();
    }

    /**
     * Finds and wires every view. Both spinner listeners are attached before any adapter is set,
     * and the country spinner gets its adapter from cache only when the cached countries and the
     * cached states for country id 1 are both non-empty; otherwise loadCountriesAndStates fills it
     * from the server.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        this.logoView = findViewById(R.id.logo);
        this.regularTypeface = Typeface.createFromAsset(getResources().getAssets(), "Poppins-Regular.ttf");
        this.boldTypeface = Typeface.createFromAsset(getResources().getAssets(), "Poppins-Bold.ttf");
        this.nameLayout = findViewById(R.id.tl_name);
        this.usernameLayout = findViewById(R.id.tl_user_name);
        this.mobileLayout = findViewById(R.id.tl_mobile);
        this.passwordLayout = findViewById(R.id.tl_password);
        this.confirmPasswordLayout = findViewById(R.id.tl_confirm_password);
        this.houseNoLayout = findViewById(R.id.tl_house_no);
        this.customerAddressLayout = findViewById(R.id.tl_customer_address);
        this.officeNoLayout = findViewById(R.id.tl_office_no);
        this.officeAddressLayout = findViewById(R.id.tl_office_address);
        this.countryLabel = findViewById(R.id.tvCountry);
        this.stateLabel = findViewById(R.id.tvState);
        this.homeAddressLabel = findViewById(R.id.txt_home_address);
        this.workAddressLabel = findViewById(R.id.txt_work_address);
        this.updateLocationLabel = findViewById(R.id.tvUpdateLocation);
        this.pickLocationLabel = findViewById(R.id.tvpickLocation);
        this.updateWorkLocationLabel = findViewById(R.id.tvUpdateWorkLocation);
        this.pickWorkLocationLabel = findViewById(R.id.tvpickWorkLocation);
        this.confirmPasswordField = findViewById(R.id.confirm_password);
        this.passwordField = findViewById(R.id.password);
        this.nameField = findViewById(R.id.etName);
        this.usernameField = findViewById(R.id.etUserName);
        this.mobileField = findViewById(R.id.etMobile);
        this.countryCodePicker = findViewById(R.id.ccp_loadFullNumber);
        this.countryCodePicker.setTypeFace(this.regularTypeface);
        // A known company's country sets the dialing code, and a company without a country leaves
        // the picker's default; with no company the picker starts at the "AE" name code.
        if (this.company != null) {
            if (this.company.getCo_country() != null) {
                this.countryCodePicker.setCountryForNameCode(this.company.getCo_country().getIsoalpha2());
            }
        } else {
            this.countryCodePicker.setCountryForNameCode("AE");
        }
        this.houseNoField = findViewById(R.id.txt_house_no);
        this.officeNoField = findViewById(R.id.txt_office_no);
        // Both Locations exist from here on, so the picker and resolver update them in place and
        // attemptSignup always sends coordinates.
        this.homeLocation = new Location("");
        this.workLocation = new Location("");
        this.privacyCheckBox = findViewById(R.id.cb_privacy);
        this.termsAccepted = false;
        this.privacyCheckBox.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Each tap flips termsAccepted and swaps the checkbox image to match.
                if (!SignupActivity.this.termsAccepted) {
                    SignupActivity.this.termsAccepted = true;
                    SignupActivity.this.privacyCheckBox.setImageResource(R.drawable.ic_check_box_black_24dp);
                    return;
                }
                SignupActivity.this.termsAccepted = false;
                SignupActivity.this.privacyCheckBox.setImageResource(R.drawable.ic_check_box_outline_blank_black_24dp);
            }
        });
        this.homeCheckBox = findViewById(R.id.cb_home_address);
        this.homeChecked = false;
        this.homeCheckBox.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Checking home unchecks work, and the work listener below does the reverse;
                // tapping a checked box unchecks it, which can leave neither checked.
                if (!SignupActivity.this.homeChecked) {
                    SignupActivity.this.homeChecked = true;
                    SignupActivity.this.workChecked = false;
                    SignupActivity.this.homeCheckBox.setImageResource(R.drawable.ic_check_box_black_24dp);
                    SignupActivity.this.workCheckBox.setImageResource(R.drawable.ic_check_box_outline_blank_black_24dp);
                    return;
                }
                SignupActivity.this.homeChecked = false;
                SignupActivity.this.homeCheckBox.setImageResource(R.drawable.ic_check_box_outline_blank_black_24dp);
            }
        });
        this.workCheckBox = findViewById(R.id.cb_work_address);
        this.workChecked = false;
        this.workCheckBox.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                if (!SignupActivity.this.workChecked) {
                    SignupActivity.this.workChecked = true;
                    SignupActivity.this.homeChecked = false;
                    SignupActivity.this.workCheckBox.setImageResource(R.drawable.ic_check_box_black_24dp);
                    SignupActivity.this.homeCheckBox.setImageResource(R.drawable.ic_check_box_outline_blank_black_24dp);
                    return;
                }
                SignupActivity.this.workChecked = false;
                SignupActivity.this.workCheckBox.setImageResource(R.drawable.ic_check_box_outline_blank_black_24dp);
            }
        });
        this.privacyText = findViewById(R.id.txt_privacy);
        this.privacyText.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                SignupActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.app-vendor.example/privacy/")));
            }
        });
        this.confirmPasswordField.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // Only IME_NULL submits. Other editor actions keep their default handling.
                if (id != EditorInfo.IME_NULL) {
                    return false;
                }
                SignupActivity.this.attemptSignup();
                return true;
            }
        });
        this.countries = new ArrayList<>();
        this.states = new ArrayList<>();
        this.signUpButton = findViewById(R.id.email_sign_up_button);
        this.signUpButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                SignupActivity.this.attemptSignup();
            }
        });
        this.countrySpinner = findViewById(R.id.spCountry);
        this.countrySpinner.setOnItemSelectedListener(this.countrySelectedListener);
        // Country 1 is used only to look up cached states for the check at the end; a real
        // selection replaces it.
        this.selectedCountryId = 1;
        this.stateSpinner = findViewById(R.id.spState);
        this.stateSpinner.setOnItemSelectedListener(this.stateSelectedListener);
        this.countries = this.dataManager.getCountries();
        this.states = this.dataManager.getStatesByCountry(this.selectedCountryId);
        LinearLayout homeAddressLayout = findViewById(R.id.ll_home_address);
        LinearLayout workAddressLayout = findViewById(R.id.ll_work_address);
        this.homeAddressField = findViewById(R.id.rg_customer_address);
        // The address fields are display-only; their text comes from the picker or from the
        // current-location lookup.
        this.homeAddressField.setClickable(false);
        this.homeAddressField.setEnabled(false);
        this.workAddressField = findViewById(R.id.rg_work_address);
        this.workAddressField.setClickable(false);
        this.workAddressField.setEnabled(false);
        this.homeLocationLayout = findViewById(R.id.ll_home_location);
        this.homeLocationLayout.setOnClickListener(this);
        this.homeSelectLayout = findViewById(R.id.ll_home_select);
        this.homeSelectLayout.setOnClickListener(this);
        this.workLocationLayout = findViewById(R.id.ll_work_location);
        this.workLocationLayout.setOnClickListener(this);
        this.workSelectLayout = findViewById(R.id.ll_work_select);
        this.workSelectLayout.setOnClickListener(this);
        this.centerText = findViewById(R.id.text_center);
        this.centerText.setTypeface(this.regularTypeface);
        this.companyText = findViewById(R.id.text_company);
        this.companyText.setTypeface(this.boldTypeface);
        this.bottomLayout = findViewById(R.id.ll_bottom);
        this.bottomLayout.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                SignupActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.app-vendor.example/")));
            }
        });
        // Both cached lists must be non-empty to skip the network; if either is empty, both are
        // fetched again.
        if (this.countries.size() != 0 && this.states.size() != 0) {
            this.countries = this.dataManager.getCountries();
            this.countrySpinner.setAdapter(new CountriesAdapter(this, this.countries, null));
            return;
        }
        loadCountriesAndStates();
    }

    @Override
    public void onDisplayAddressResolved(String address) {
        // Target -1 drops the text. Coordinates are copied from currentLocation as it stands when
        // the address arrives.
        if (pendingLocationTarget == 0) {
            this.homeAddressField.setText(address);
            this.homeAddress = address;
            this.homeLocation.setLatitude(this.currentLocation.getLatitude());
            this.homeLocation.setLongitude(this.currentLocation.getLongitude());
        } else if (pendingLocationTarget == 1) {
            this.workAddressField.setText(address);
            this.workAddress = address;
            this.workLocation.setLatitude(this.currentLocation.getLatitude());
            this.workLocation.setLongitude(this.currentLocation.getLongitude());
        }
    }

    /**
     * Asks Play services whether the current settings meet locationRequest. Status 0 starts
     * updates and notifies BaseApplication; status 6 starts the system resolution dialog, whose
     * answer returns to onActivityResult with code 501; 8502 stops updates; any other code does
     * nothing.
     */
    protected void checkLocationSettings(GoogleApiClient mGoogleApiClient) {
        if (mGoogleApiClient != null) {
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(this.locationRequest);
            LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build()).setResultCallback(new ResultCallback<LocationSettingsResult>() {

                public void onResult(LocationSettingsResult locationSettingsResult) {
                    Status status = locationSettingsResult.getStatus();
                    int statusCode = status.getStatusCode();
                    if (statusCode != 0) {
                        if (statusCode != 6) {
                            if (statusCode == 8502) {
                                SignupActivity.this.stopLocationUpdates();
                            }
                        } else {
                            try {
                                // A failure to launch the dialog is only printed, leaving location
                                // updates off.
                                status.startResolutionForResult(SignupActivity.this, 501);
                            } catch (IntentSender.SendIntentException e) {
                                System.out.println(e.toString());
                            }
                        }
                    } else {
                        SignupActivity.this.requestLocationUpdates();
                        BaseApplication.getInstance().onLocationSettingsSatisfied();
                    }
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signup;
    }
}
