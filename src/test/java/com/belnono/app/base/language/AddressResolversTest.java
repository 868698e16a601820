/*
 * Checks the two address resolvers against a shadowed device Geocoder, whose presence, answer and
 * failure are static fields that each test sets. Both resolvers do their work as AsyncTasks. setUp
 * sends every task into the tasks list instead of an executor, so a test decides when the Geocoder
 * task runs and can count what was queued after it. Each resolver's listener appends to heard, so
 * that list's order is the order of delivery. The helpers take for granted that the Geocoder task
 * is queued first and that any web lookup is queued only once it has run.
 */
package com.belnono.app.base.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;

import com.google.maps.model.LatLng;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * AddressResolver and AreaAddressResolver: the device Geocoder's answer joined, its errors followed by the
 * web lookup alone. The web lookup calls an outside host, so its task is only seen queued, never run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AddressResolversTest.DeviceGeocoder.class)
public class AddressResolversTest {
    /**
     * A valid coordinate: the shadow only range-checks it, so its exact value never changes an
     * answer.
     */
    private static final LatLng DUBAI = new LatLng(25.2, 55.27);
    /**
     * Tasks handed to the overridden executor. None runs until a test calls run, which is how the
     * web lookup stays queued but never executes.
     */
    private final List<Runnable> tasks = new ArrayList<>();
    private final List<String> heard = new ArrayList<>();

    /** The device's Geocoder: present or not, answering the addresses or the failure a test sets. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        /**
         * These are static because Robolectric creates the shadow instances itself. setUp resets
         * all three before each test so no value leaks into the next one.
         */
        static boolean present;
        static List<Address> found;
        static IOException failure;

        @Implementation
        protected static boolean isPresent() {
            return present;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) throws IOException {
            // A failure that has been set takes precedence over the range check and over any
            // addresses in found.
            if (failure != null) {
                throw failure;
            }
            // The test with latitude 95 reaches this throw and expects it to lead to the web
            // lookup, just as an IOException does.
            if (Math.abs(latitude) > 90 || Math.abs(longitude) > 180) {
                throw new IllegalArgumentException("latitude " + latitude);
            }
            // Returns at most max entries. When found is empty, as setUp leaves it, the result is
            // an empty list, which the error test shows also queues the web lookup.
            return found.subList(0, Math.min(max, found.size()));
        }
    }

    @Before
    public void setUp() {
        DeviceGeocoder.present = true;
        DeviceGeocoder.found = new ArrayList<>();
        DeviceGeocoder.failure = null;
        // From here on every AsyncTask executed is appended to tasks rather than run.
        ShadowPausedAsyncTask.overrideExecutor(tasks::add);
    }

    private static Address address(String feature, String subLocality, String locality) {
        Address address = new Address(Locale.US);
        address.setFeatureName(feature);
        address.setSubLocality(subLocality);
        address.setLocality(locality);
        return address;
    }

    /** Runs the queued Geocoder task and delivers its result. */
    private void runDeviceLookup() {
        // Takes the oldest task, the Geocoder one queued by resolve, and runs its background work.
        // Idling the main looper then delivers the result, so heard is filled only after both
        // steps.
        tasks.remove(0).run();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addressJoinsFeatureSubLocalityAndLocalityWithSpaces() {
        // A null sub-locality drops out of the join, so "221" and "Springfield" give "221
        // Springfield".
        DeviceGeocoder.found.add(address("221", null, "Springfield"));
        new AddressResolver(heard::add).resolve(DUBAI);
        runDeviceLookup();
        // set(0, ...) replaces the only answer, so the second resolver sees all three parts.
        DeviceGeocoder.found.set(0, address("Tower 3", "Al Barsha", "Dubai"));
        new AddressResolver(heard::add).resolve(DUBAI);
        runDeviceLookup();

        assertEquals(List.of("221 Springfield", "Tower 3 Al Barsha Dubai"), heard);
        // No web lookup was queued, because the Geocoder answered both times.
        assertTrue(tasks.isEmpty());
    }

    @Test
    public void areaJoinsSubLocalityAndLocalityWithAComma() {
        DeviceGeocoder.found.add(address("221", "Midtown", "Springfield"));
        new AreaAddressResolver(heard::add).resolve(DUBAI);
        runDeviceLookup();
        // An empty sub-locality is skipped like a null one, leaving the locality alone with no
        // leading comma.
        DeviceGeocoder.found.set(0, address("221", "", "Springfield"));
        new AreaAddressResolver(heard::add).resolve(DUBAI);
        runDeviceLookup();

        assertEquals(List.of("Midtown,Springfield", "Springfield"), heard);
        assertTrue(tasks.isEmpty());
    }

    @Test
    public void eachGeocoderErrorQueuesTheWebLookupAndIsNotToldAsAnAddress() {
        // found is empty here, so the Geocoder gives no address and the web lookup is queued.
        new AreaAddressResolver(heard::add).resolve(DUBAI);
        runDeviceLookup();
        assertEquals(1, tasks.size());

        // Cleared so that each case counts only the task it queued itself.
        tasks.clear();
        new AddressResolver(heard::add).resolve(new LatLng(95.0, 55.27));
        runDeviceLookup();
        assertEquals(1, tasks.size());

        tasks.clear();
        DeviceGeocoder.failure = new IOException("offline");
        new AddressResolver(heard::add).resolve(DUBAI);
        runDeviceLookup();
        assertEquals(1, tasks.size());
        // Nothing was delivered in any of the three cases, because the queued web tasks never run.
        assertTrue(heard.isEmpty());
    }

    @Test
    public void withoutAGeocoderOnlyACoordinateStartsTheWebLookup() {
        DeviceGeocoder.present = false;
        // With no Geocoder, a null coordinate queues nothing at all.
        new AddressResolver(heard::add).resolve(null);
        new AreaAddressResolver(heard::add).resolve(null);
        assertTrue(tasks.isEmpty());

        new AddressResolver(heard::add).resolve(DUBAI);
        new AreaAddressResolver(heard::add).resolve(DUBAI);
        // Without a Geocoder each resolver queues the web lookup directly: one task each, with no
        // Geocoder task before it.
        assertEquals(2, tasks.size());
        assertTrue(heard.isEmpty());
    }

    @Test
    public void theWebLookupNeedsAKeyAndReportsAMissAsNoLocationFound() {
        AddressResolver resolver = new AddressResolver(heard::add);
        // The background step rejects a null key with IllegalStateException.
        assertThrows(IllegalStateException.class, () -> resolver.new ReverseGeocodeTask(null).doInBackground(DUBAI));
        // onPostExecute is called directly. A null result reaches the listener as the fixed text,
        // while any other string passes through unchanged; the area resolver's task treats null
        // the same way.
        resolver.new ReverseGeocodeTask("key").onPostExecute(null);
        resolver.new ReverseGeocodeTask("key").onPostExecute("Dubai Mall, Dubai");
        AreaAddressResolver area = new AreaAddressResolver(heard::add);
        area.new ReverseGeocodeTask("key").onPostExecute(null);

        assertEquals(List.of("No Location Found", "Dubai Mall, Dubai", "No Location Found"), heard);
    }
}
