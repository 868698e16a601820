// Stand-in for the AKPlacePicker library's intent builder, under the obfuscated name com.app.akplacepicker.utilities.b_2 that the app calls.
package com.app.akplacepicker.utilities;

import android.app.Activity;
import android.content.Intent;

import com.app.akplacepicker.PlacePickerActivity;

public class b_2 {

    private final Intent extras = new Intent();

    /** The Maps API key: the stand-in calls no Google service, so it needs none. */
    public b_2 a(String apiKey) {
        return this;
    }

    /** The position the picker starts at. */
    public b_2 a(double latitude, double longitude) {
        extras.putExtra(PlacePickerActivity.EXTRA_LATITUDE, latitude);
        extras.putExtra(PlacePickerActivity.EXTRA_LONGITUDE, longitude);
        return this;
    }

    public b_2 a(float zoom) {
        extras.putExtra(PlacePickerActivity.EXTRA_ZOOM, zoom);
        return this;
    }

    /** Whether an address text is required to confirm. */
    public b_2 a(boolean addressRequired) {
        extras.putExtra(PlacePickerActivity.EXTRA_ADDRESS_REQUIRED, addressRequired);
        return this;
    }

    /** Colour (a colour resource id or an ARGB value) of the confirm button. */
    public b_2 a(int color) {
        extras.putExtra(PlacePickerActivity.EXTRA_BUTTON_COLOR, color);
        return this;
    }

    /** Colour of the address text. */
    public b_2 b(int color) {
        extras.putExtra(PlacePickerActivity.EXTRA_TEXT_COLOR, color);
        return this;
    }

    /** Colour of the place's pin. */
    public b_2 c(int color) {
        extras.putExtra(PlacePickerActivity.EXTRA_PIN_COLOR, color);
        return this;
    }

    /** Colour of the confirm button's text. */
    public b_2 d(int color) {
        extras.putExtra(PlacePickerActivity.EXTRA_BUTTON_TEXT_COLOR, color);
        return this;
    }

    /** Background colour of the address field. */
    public b_2 e(int color) {
        extras.putExtra(PlacePickerActivity.EXTRA_FIELD_COLOR, color);
        return this;
    }

    /** Hint of the address field. */
    public b_2 b(String hint) {
        extras.putExtra(PlacePickerActivity.EXTRA_SEARCH_HINT, hint);
        return this;
    }

    /** Text of the confirm button. */
    public b_2 c(String text) {
        extras.putExtra(PlacePickerActivity.EXTRA_CONFIRM_TEXT, text);
        return this;
    }

    /** The intent that opens the picker; its result carries an AddressData under "ADDRESS_INTENT". */
    public Intent a(Activity activity) {
        return new Intent(extras).setClass(activity, PlacePickerActivity.class);
    }
}
