/*
 * Turns a map coordinate into a display address string and hands it to a listener, trying the
 * on-device Android geocoder first and the web geocoding endpoint second. resolve stores the
 * coordinate in a field that both inner tasks read, then starts one of them. When GeocoderTask
 * finishes on the main thread it either reports the address it found or, after any failure, starts
 * ReverseGeocodeTask, which reports either an address or the literal "No Location Found". The
 * listener is therefore called at most once per resolve. When the coordinate is null, it is not
 * called at all.
 */
package com.belnono.app.base.language;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.google.maps.model.LatLng;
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

public class AddressResolver {
    /**
     * May be null; every callback site checks it before calling.
     */
    private AddressListener listener;
    /**
     * Last coordinate passed to resolve. GeocoderTask reads this field instead of its own
     * arguments, so it looks up whatever coordinate the latest resolve stored.
     */
    private LatLng location;


    /**
     * Called on the main thread from a task's onPostExecute. The string is the joined fragments
     * from GeocoderTask, the web formatted address, or the literal "No Location Found".
     */
    public interface AddressListener {
        void onDisplayAddressResolved(String address);
    }

    public AddressResolver(AddressListener listener) {
        this.listener = listener;
    }

    /**
     * Returns at once; the result arrives later through the listener. Geocoder.isPresent only says
     * a platform backend exists, so the lookup can still fail and fall back to the web task.
     */
    public void resolve(LatLng location) {
        this.location = location;
        if (Geocoder.isPresent()) {
            // Prefer the platform geocoder, fall back to the web geocoding API otherwise
            new GeocoderTask().execute();
        } else {
            if (location != null) {
                // The web key comes from the map_key string resource, and this coordinate becomes
                // params[0] of the task, captured now.
                new AddressResolver.ReverseGeocodeTask(BaseApplication.getInstance().getString(R.string.map_key)).execute(location);
            }
        }
    }

    /**
     * Runs the platform reverse lookup off the main thread. Its return value encodes the outcome:
     * null when the Geocoder could not be built, one of three error resource strings on failure,
     * otherwise the joined address.
     */
    public class GeocoderTask extends AsyncTask<Location, Void, String> {

        /**
         * The loc arguments are ignored; execute() is called with none and the coordinate comes
         * from the outer field.
         */
        protected String doInBackground(Location... loc) {
            Geocoder geocoder;
            List<Address> addresses = null;
            try {
                geocoder = new Geocoder(BaseApplication.getInstance(), Locale.getDefault());
            } catch (Exception e) {
                // Null here is the signal onPostExecute uses to go straight to the web lookup.
                return null;
            }
            try {
                // With a null coordinate, addresses stays null and the no_address_found branch
                // below is taken.
                if (location != null) {
                    addresses = geocoder.getFromLocation(location.lat, location.lng, 1);
                }
            } catch (IOException ioException) {
                // Catch network or other I/O problems.
                String errorMessage = BaseApplication.getInstance().getString(R.string.service_not_available);
                Log.e("GeoLocation", errorMessage, ioException);

                // Returning the resource text lets onPostExecute recognise this failure by string
                // comparison.
                return errorMessage;
            } catch (IllegalArgumentException illegalArgumentException) {
                // Catch invalid latitude or longitude values.
                String errorMessage = BaseApplication.getInstance().getString(R.string.invalid_lat_long_used);
                Log.e("GeoLocation", errorMessage + ". " +
                        "Latitude = " + location.lat +
                        ", Longitude = " + location.lng, illegalArgumentException);

                return errorMessage;
            }

            // Handle case where no address was found.
            if (addresses == null || addresses.size() == 0) {
                String errorMessage = BaseApplication.getInstance().getString(R.string.no_address_found);
                Log.e("GeoLocation", errorMessage);
                return errorMessage;
            } else {
                // Only one result was requested, so index 0 is the sole candidate.
                Address address = addresses.get(0);
                ArrayList<String> addressFragments = new ArrayList<>();
                if (!TextUtils.isEmpty(address.getFeatureName())) {
                    addressFragments.add(address.getFeatureName());
                }

                if (!TextUtils.isEmpty(address.getSubLocality())) {
                    addressFragments.add(address.getSubLocality());
                }
                if (!TextUtils.isEmpty(address.getLocality())) {
                    addressFragments.add(address.getLocality());
                }
                // Empty parts are skipped. For example, feature "12", no sublocality and locality
                // "Springfield" give "12 Springfield". If all three are empty the result is "",
                // which onPostExecute passes on as a found address.
                return TextUtils.join(" ", addressFragments);
            }
        }

        /**
         * Runs on the main thread. A result equal, ignoring case, to one of the three error
         * strings counts as a failure, so these comparisons must use the same resources that
         * doInBackground returns.
         */
        protected void onPostExecute(String result) {
            if (result == null) {
                if (location != null) {
                    new AddressResolver.ReverseGeocodeTask(BaseApplication.getInstance().getString(R.string.map_key)).execute(location);
                }
            } else if (result.equalsIgnoreCase(BaseApplication.getInstance().getString(R.string.service_not_available)) ||
                    result.equalsIgnoreCase(BaseApplication.getInstance().getString(R.string.invalid_lat_long_used)) ||
                    result.equalsIgnoreCase(BaseApplication.getInstance().getString(R.string.no_address_found))) {
                if (location != null) {
                    new AddressResolver.ReverseGeocodeTask(BaseApplication.getInstance().getString(R.string.map_key)).execute(location);
                }
            } else if (listener != null) {
                // Only a found address is told here. After a failure the web lookup, when started,
                // tells the listener once it finishes.
                listener.onDisplayAddressResolved(result);
            }
        }
    }

    /**
     * Queries the web geocoding JSON endpoint for the coordinate passed to execute and reduces the
     * reply to one address string or null.
     */
    public class ReverseGeocodeTask extends AsyncTask<LatLng, Void, String> {

        private String apiKey;

        public ReverseGeocodeTask(String key) {
            apiKey = key;
        }

        @Override
        protected String doInBackground(LatLng... params) {
            // Without a key the task fails in the background rather than sending a keyless
            // request.
            if (apiKey == null) {
                throw new IllegalStateException("Pass in a geocode api key in the ReverseGeoCoder constructor");
            }
            LatLng latLng = params[0];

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

                // Reading the stream performs the request; a connection or read failure here is an
                // IOException caught below, and the task returns null.
                InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                BufferedReader br = new BufferedReader(new InputStreamReader(in));
                StringBuilder jsonStr = new StringBuilder();
                String inputLine;
                while ((inputLine = br.readLine()) != null) {
                    // Lines are joined without separators, which JSON parsing does not need.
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
                // Any status other than "OK" yields null; only "OK" with an empty results array
                // yields the literal text below.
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
                        // This is the same text onPostExecute substitutes for null, so the
                        // listener sees one failure message either way.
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
            // Null covers malformed JSON, a non-OK status and I/O errors. All of them are reported
            // as "No Location Found", so once this task completes the listener hears back.
            if (address != null) {
                if (listener != null) {
                    listener.onDisplayAddressResolved(address);
                }
            } else {
                Log.d(" ", "Did not find an address, UI not being updated");
                if (listener != null) {
                    listener.onDisplayAddressResolved("No Location Found");
                }
            }
        }
    }
}
