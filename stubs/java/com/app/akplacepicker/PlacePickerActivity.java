// Stand-in for the AKPlacePicker library's picker screen: shows the start position on a map with its address, and returns it as the picked place.
package com.app.akplacepicker;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.app.akplacepicker.models.AddressData;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PlacePickerActivity extends Activity {

    public static final String EXTRA_LATITUDE = "latitude";
    public static final String EXTRA_LONGITUDE = "longitude";
    public static final String EXTRA_ZOOM = "zoom";
    public static final String EXTRA_ADDRESS_REQUIRED = "address_required";
    public static final String EXTRA_BUTTON_COLOR = "button_color";
    public static final String EXTRA_TEXT_COLOR = "text_color";
    public static final String EXTRA_PIN_COLOR = "pin_color";
    public static final String EXTRA_BUTTON_TEXT_COLOR = "button_text_color";
    public static final String EXTRA_FIELD_COLOR = "field_color";
    public static final String EXTRA_SEARCH_HINT = "search_hint";
    public static final String EXTRA_CONFIRM_TEXT = "confirm_text";

    private double latitude;
    private double longitude;
    private List<Address> addresses = new ArrayList<>();
    private EditText addressField;
    private MapView mapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        latitude = intent.getDoubleExtra(EXTRA_LATITUDE, 0);
        longitude = intent.getDoubleExtra(EXTRA_LONGITUDE, 0);

        addressField = new EditText(this);
        addressField.setHint(intent.getStringExtra(EXTRA_SEARCH_HINT));
        addressField.setTextColor(color(intent, EXTRA_TEXT_COLOR, Color.BLACK));
        addressField.setBackgroundColor(color(intent, EXTRA_FIELD_COLOR, Color.WHITE));
        addressField.setText(lookUpAddress());

        mapView = new MapView(this);
        mapView.onCreate(savedInstanceState);
        float[] pin = new float[3];
        Color.colorToHSV(color(intent, EXTRA_PIN_COLOR, Color.RED), pin);
        float zoom = intent.getFloatExtra(EXTRA_ZOOM, 15f);
        mapView.getMapAsync(map -> {
            LatLng place = new LatLng(latitude, longitude);
            map.addMarker(new MarkerOptions().position(place).icon(BitmapDescriptorFactory.defaultMarker(pin[0])));
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(place, zoom));
        });

        Button confirm = new Button(this);
        String confirmText = intent.getStringExtra(EXTRA_CONFIRM_TEXT);
        confirm.setText(confirmText != null ? confirmText : "Confirm");
        confirm.setBackgroundColor(color(intent, EXTRA_BUTTON_COLOR, Color.DKGRAY));
        confirm.setTextColor(color(intent, EXTRA_BUTTON_TEXT_COLOR, Color.WHITE));
        confirm.setOnClickListener(v -> confirm());

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(addressField, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(mapView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(confirm, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    /** A colour given as a colour resource id, or as an ARGB value when it names no resource. */
    private int color(Intent intent, String key, int fallback) {
        if (!intent.hasExtra(key)) {
            return fallback;
        }
        int value = intent.getIntExtra(key, fallback);
        try {
            return getResources().getColor(value, getTheme());
        } catch (Resources.NotFoundException e) {
            return value;
        }
    }

    /** The Geocoder's address lines for the start position joined with ", ", or "" when it knows none. */
    private String lookUpAddress() {
        try {
            List<Address> found = new Geocoder(this, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            if (found != null && !found.isEmpty()) {
                addresses = found;
                Address first = found.get(0);
                StringBuilder text = new StringBuilder();
                for (int i = 0; i <= first.getMaxAddressLineIndex(); i++) {
                    text.append(i > 0 ? ", " : "").append(first.getAddressLine(i));
                }
                return text.toString();
            }
        } catch (IOException | IllegalArgumentException e) {
            addressField.setError(e.getMessage());
        }
        return "";
    }

    /** Returns the place under "ADDRESS_INTENT"; with an address required, an empty text is refused. */
    private void confirm() {
        String text = addressField.getText().toString().trim();
        if (text.isEmpty() && getIntent().getBooleanExtra(EXTRA_ADDRESS_REQUIRED, false)) {
            addressField.setError(addressField.getHint());
            return;
        }
        // In this stub, latitude and longitude come only from the intent, so the result always
        // carries the start position with whatever text the field holds; in the library's picker,
        // the user chooses the place on the map.
        setResult(RESULT_OK, new Intent().putExtra("ADDRESS_INTENT", new AddressData(latitude, longitude, text, addresses)));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }
}
