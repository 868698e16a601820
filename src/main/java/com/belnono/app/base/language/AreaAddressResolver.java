/*
 * Resolves a coordinate into a short area name built from sublocality and locality, using the
 * Android geocoder first and the web geocoding endpoint when that lookup fails or no platform
 * geocoder exists. resolve saves the coordinate in a field shared with both inner tasks and starts
 * one of them. GeocoderTask's main-thread completion either reports the area it found or starts
 * ReverseGeocodeTask, which reports the full formatted address or "No Location Found". So after a
 * fallback the listener gets a full address, not an area. It is called at most once per resolve,
 * and not at all for a null coordinate.
 */
package com.belnono.app.base.language;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.belnono.app.BaseApplication;
import com.belnono.app.gofer.R;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AreaAddressResolver {

    /**
     * May be null; each callback site checks it first.
     */
    private AreaAddressListener listener;
    /**
     * Read by GeocoderTask when it runs, so a later resolve call replaces the coordinate that task
     * will use.
     */
    private com.google.maps.model.LatLng location;


    /**
     * Called on the main thread with an area name, a full web address, or "No Location Found".
     */
    public interface AreaAddressListener {
        void onAddressResolved(String address);
    }

    public AreaAddressResolver(AreaAddressListener listener) {
        this.listener = listener;
    }

    /**
     * Returns at once; the answer comes only through the listener.
     */
    public void resolve(com.google.maps.model.LatLng location) {
        this.location = location;
        if (Geocoder.isPresent()) {
            // Prefer the platform geocoder, fall back to the web geocoding API otherwise
            new AreaAddressResolver.GeocoderTask().execute();
        } else {
            if (location != null) {
                // The key is read from the map_key resource; the coordinate is handed to the task
                // as params[0] now.
                new AreaAddressResolver.ReverseGeocodeTask(BaseApplication.getInstance().getString(R.string.map_key)).execute(location);
            }
        }
    }

    /**
     * Performs the platform lookup in the background. It returns null if the Geocoder cannot be
     * built, an error resource string on failure, or the joined area text.
     */
    public class GeocoderTask extends AsyncTask<Location, Void, String> {


        /**
         * The loc arguments are unused; the coordinate comes from the outer field.
         */
        protected String doInBackground(Location... loc) {
            Geocoder geocoder;
            List<Address> addresses = null;
            try {
                geocoder = new Geocoder(BaseApplication.getInstance(), Locale.getDefault());
            } catch (Exception e) {
                // Null makes onPostExecute start the web lookup directly.
                return null;
            }
            try {
                // A null coordinate leaves addresses null, which leads to the no_address_found
                // result.
                if (location != null) {
                    addresses = geocoder.getFromLocation(location.lat, location.lng, 1);
                }
            } catch (IOException ioException) {
                // Catch network or other I/O problems.
                String errorMessage = BaseApplication.getInstance().getString(R.string.service_not_available);
                Log.e("GeoLocationArea", errorMessage, ioException);

                // onPostExecute recognises this exact text as a failure.
                return errorMessage;
            } catch (IllegalArgumentException illegalArgumentException) {
                // Catch invalid latitude or longitude values.
                String errorMessage = BaseApplication.getInstance().getString(R.string.invalid_lat_long_used);
                Log.e("GeoLocationArea", errorMessage + ". " +
                        "Latitude = " + location.lat +
                        ", Longitude = " + location.lng, illegalArgumentException);

                return errorMessage;
            }

            // Handle case where no address was found.
            if (addresses == null || addresses.size() == 0) {
                String errorMessage = BaseApplication.getInstance().getString(R.string.no_address_found);
                Log.e("GeoLocationArea", errorMessage);
                return errorMessage;
            } else {
                // At most one address was requested, so this is the only one.
                Address address = addresses.get(0);
                ArrayList<String> addressFragments = new ArrayList<>();
                if (!TextUtils.isEmpty(address.getSubLocality())) {
                    addressFragments.add(address.getSubLocality());
                }
                if (!TextUtils.isEmpty(address.getLocality())) {
                    addressFragments.add(address.getLocality());
                }
                // Joined with a bare comma. For example, sublocality "Downtown" and locality
                // "Springfield" give "Downtown,Springfield", and only locality gives
                // "Springfield". If both are empty the result is "", which is passed to the
                // listener as found.
                return TextUtils.join(",", addressFragments);

            }
        }

        /**
         * Runs on the main thread. A match, ignoring case, with any of the three error resources
         * triggers the web lookup, so these must stay the same strings doInBackground returns.
         */
        protected void onPostExecute(String result) {
            if (result == null) {
                if (location != null) {
                    new AreaAddressResolver.ReverseGeocodeTask(BaseApplication.getInstance().getString(R.string.map_key)).execute(location);
                }
            } else if (result.equalsIgnoreCase(BaseApplication.getInstance().getString(R.string.service_not_available)) ||
                    result.equalsIgnoreCase(BaseApplication.getInstance().getString(R.string.invalid_lat_long_used)) ||
                    result.equalsIgnoreCase(BaseApplication.getInstance().getString(R.string.no_address_found))) {
                if (location != null) {
                    new AreaAddressResolver.ReverseGeocodeTask(BaseApplication.getInstance().getString(R.string.map_key)).execute(location);
                }
            } else if (listener != null) {
                // Only a found address is told here; after a fallback the listener hears the web
                // result alone.
                listener.onAddressResolved(result);
            }
        }
    }

    /**
     * Fetches the web geocoding JSON for params[0] and returns the first formatted address, the
     * literal "No Location Found" for an empty result list, or null on any other failure.
     */
    public class ReverseGeocodeTask extends AsyncTask<com.google.maps.model.LatLng, Void, String> {


        private String apiKey;

        public ReverseGeocodeTask(String key) {
            apiKey = key;
        }

        @Override
        protected String doInBackground(com.google.maps.model.LatLng... params) {
            // A missing key fails the task in the background instead of sending a request without
            // one.
            if (apiKey == null) {
                throw new IllegalStateException("Pass in a geocode api key in the ReverseGeoCoder constructor");
            }
            com.google.maps.model.LatLng latLng = params[0];

            String urlStr = "https://maps.googleapis.com/maps/api/geocode/json?"
                    + "latlng=" + latLng.lat + "," + latLng.lng
                    + "&key=" + apiKey;

            // The API key is left out of the log
            Log.d(" ", "Requesting gecoding endpoint : " + "https://maps.googleapis.com/maps/api/geocode/json?"
                    + "latlng=" + latLng.lat + "," + latLng.lng);
            try {
                URL url = null;
                try {
                    url = new URL(urlStr);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                HttpURLConnection urlConnection = null;
                try {
                    urlConnection = (HttpURLConnection) url.openConnection();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // The request happens when this stream is read; I/O failures jump to the outer
                // catch and give null.
                InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                BufferedReader br = new BufferedReader(new InputStreamReader(in));
                StringBuilder jsonStr = new StringBuilder();
                String inputLine;
                while ((inputLine = br.readLine()) != null) {
                    // Lines are concatenated without separators, which the JSON parser tolerates.
                    jsonStr.append(inputLine);
                }
                br.close();
                urlConnection.disconnect();

                JSONObject topLevel = null;
                try {
                    topLevel = new JSONObject(jsonStr.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                    return null;
                }
                // Only "OK" continues; any other status returns null.
                String status = topLevel.getString("status");
                if (status.equals("OK")) {
                    JSONArray results = topLevel.getJSONArray("results");
                    int num_results = results.length();
                    if (num_results > 0) {
                        // just grab the first one.
                        JSONObject firstResult = results.getJSONObject(0);
                        String fullAddress = firstResult.getString("formatted_address");
                        Log.d(" ", "First result's address : " + fullAddress);
                        return fullAddress;

                    } else {
                        Log.d(" ", "There were no results.");
                        // This matches the text onPostExecute uses for null, so the listener sees
                        // one failure message.
                        return "No Location Found";
                    }
                } else {
                    Log.w(" ", "Geocode request status not OK, it was " + status);
                    Log.w(" ", "Did you enable the geocode in the google cloud api console? Is it the right api key?");
                    return null;
                }
            } catch (IOException | JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String address) {
            super.onPostExecute(address);
            // Null from malformed JSON, a bad status or I/O errors becomes "No Location Found", so
            // every completed run of this task calls a non-null listener once.
            if (address != null) {
                if (listener != null) {
                    listener.onAddressResolved(address);
                }
            } else {
                Log.d(" ", "Did not find an address, UI not being updated");
                if (listener != null) {
                    listener.onAddressResolved("No Location Found");
                }
            }
        }
    }
}
