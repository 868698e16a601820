// Stand-in for the AKPlacePicker library's com.app.akplacepicker.models.AddressData (obfuscated names as the app calls them): the picked place.
package com.app.akplacepicker.models;

import android.location.Address;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AddressData implements Parcelable {

    private final double latitude;
    private final double longitude;
    private final String address;
    private final List<Address> addresses;

    public AddressData(double latitude, double longitude, String address, List<Address> addresses) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.addresses = addresses;
    }

    private AddressData(Parcel in) {
        latitude = in.readDouble();
        longitude = in.readDouble();
        address = in.readString();
        addresses = in.createTypedArrayList(Address.CREATOR);
    }

    /** The Geocoder's addresses for the place (may be empty). */
    public List<Address> a() {
        return addresses;
    }

    /** Latitude. */
    public double b() {
        return latitude;
    }

    /** Longitude. */
    public double c() {
        return longitude;
    }

    /** The address text. */
    public String d() {
        return address;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(address);
        dest.writeTypedList(addresses);
    }

    public static final Creator<AddressData> CREATOR = new Creator<AddressData>() {
        @Override
        public AddressData createFromParcel(Parcel in) {
            return new AddressData(in);
        }

        @Override
        public AddressData[] newArray(int size) {
            return new AddressData[size];
        }
    };
}
