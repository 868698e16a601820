/*
 * Stores app data through BasePreferences' saveValue, getValue and removeValue. Each value is a
 * Gson JSON string under its own key in one preferences file. put writes a whole value, list reads
 * one back as a list of a given class, and clear removes keys. Every public method is one of these
 * under a fixed key, or a read-modify-write of a whole list. Customers also involve the separate
 * customer_pref object in PreferencesManager, which getCustomers merges in and updateCustomer
 * keeps in step.
 */
package com.belnono.app.data.db;

import android.content.Context;

import com.belnono.app.base.language.BasePreferences;
import com.belnono.app.base.util.GsonProvider;
import com.belnono.app.models.Company;
import com.belnono.app.models.Countries;
import com.belnono.app.models.Customer;
import com.belnono.app.models.LocationsLog;
import com.belnono.app.models.Product;
import com.belnono.app.models.StatesProvinces;
import com.google.gson.reflect.TypeToken;
import com.shawnlin.preferencesmanager.PreferencesManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's local store: each list is kept as JSON under its own key in the private "com.belnono.data"
 * preferences file. Every getter returns a detached, mutable list, empty when nothing was saved.
 */
public class DataManager extends BasePreferences {
    private static final String FILE = "com.belnono.data";
    private final Context context;

    public DataManager(Context context) {
        // Keeps the application context when there is one, so a long-held store does not keep a
        // screen alive.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private void put(String key, Object value) {
        // Each save replaces the whole JSON under the key; nothing is merged.
        saveValue(context, FILE, key, GsonProvider.getGson().toJson(value));
    }

    private <T> List<T> list(String key, Class<T> type) {
        // TypeToken.getParameterized builds List<type> at run time, because T is erased. When Gson
        // yields null, an empty ArrayList is returned instead, so callers may add to it.
        List<T> items = GsonProvider.getGson().fromJson(getValue(context, FILE, key),
                TypeToken.getParameterized(List.class, type).getType());
        return items != null ? items : new ArrayList<T>();
    }

    private void clear(String... keys) {
        for (String key : keys) {
            removeValue(context, FILE, key);
        }
    }

    /** What belongs to the last session only: the customers kept while it ran. */
    public void clearSessionCache() {
        // customer_pref is left in place, so getCustomers still returns the logged-in customer
        // after this.
        clear("customers");
    }

    public void clearCartItems() {
        clear("cart_items");
    }

    public void clearOrderDrafts() {
        clear("order_drafts");
    }

    public void clearDeliveryOptions() {
        clear("delivery_options");
    }

    public void clearCustomerOrders() {
        clear("customer_orders");
    }

    public void clearCustomerAddresses() {
        clear("customer_addresses");
    }

    public void clearCustomerRequests() {
        clear("customer_requests");
    }

    public void clearTemporaryData() {
        clear("temporary_data");
    }

    public void saveCategories(List<?> categories) {
        put("categories", categories);
    }

    public void saveStatesProvinces(List<StatesProvinces> states) {
        put("states", states);
    }

    public void saveStates(List<StatesProvinces> states) {
        // Same key as saveStatesProvinces, so getStatesByCountry reads a list saved by either one.
        saveStatesProvinces(states);
    }

    public void saveBrands(List<?> brands) {
        put("brands", brands);
    }

    public void saveVehicle(List<?> vehicleTypes) {
        put("vehicle_types", vehicleTypes);
    }

    public void saveRequestTypes(List<?> requestTypes) {
        put("request_types", requestTypes);
    }

    /** The server sends the customer's one company; it is kept as a list of one. */
    public void saveCompanies(Company company) {
        // Each call replaces the whole list, so only the last company saved is kept; a null
        // company is stored as a list holding null.
        List<Company> companies = new ArrayList<>();
        companies.add(company);
        put("companies", companies);
    }

    public List<Company> getCompanies() {
        return list("companies", Company.class);
    }

    public void saveCustomerTypes(List<?> customerTypes) {
        put("customer_types", customerTypes);
    }

    public void saveCustomerCategories(List<?> customerCategories) {
        put("customer_categories", customerCategories);
    }

    public void saveCouponBooks(List<?> couponBooks) {
        put("coupon_books", couponBooks);
    }

    public void saveAssetsWithBarCodes(List<?> assets) {
        put("assets_with_barcodes", assets);
    }

    public void saveCountries(List<Countries> countries) {
        put("countries", countries);
    }

    public List<Countries> getCountries() {
        return list("countries", Countries.class);
    }

    public List<StatesProvinces> getStatesByCountry(int countryId) {
        // Filters every saved state by country id, in stored order; an unknown id or no saved
        // states gives an empty list.
        List<StatesProvinces> states = new ArrayList<>();
        for (StatesProvinces state : list("states", StatesProvinces.class)) {
            if (state.getCountry_id() == countryId) {
                states.add(state);
            }
        }
        return states;
    }

    public void saveVehiclesList(List<?> trucks) {
        put("trucks", trucks);
    }

    public void saveGoTroveProducts(List<?> products) {
        put("gotrove_products", products);
    }

    /** The stock counted on the device for a product already saved; 0 for a product not yet saved. */
    public long getInStock(long productId) {
        // A linear search in saved order; the first product with the id wins.
        for (Product product : list("products", Product.class)) {
            if (product.getId() == productId) {
                return product.getInStock();
            }
        }
        return 0;
    }

    public void saveProducts(List<Product> products) {
        put("products", products);
    }

    public void saveOfflineProducts(List<?> products) {
        put("offline_products", products);
    }

    public void savePaytabsDetails(List<?> details) {
        put("paytabs_details", details);
    }

    public void savePaypalDetails(List<?> details) {
        put("paypal_details", details);
    }

    public void saveCustomerRooms(List<?> rooms) {
        put("customer_rooms", rooms);
    }

    public void saveChargeCities(List<?> cities) {
        put("charge_cities", cities);
    }

    /** The customers kept here, the logged-in one (customer_pref) first. */
    public List<Customer> getCustomers() {
        List<Customer> customers = list("customers", Customer.class);
        Customer loggedIn = PreferencesManager.getObject("customer_pref", Customer.class);
        // The logged-in customer is put first only when no kept customer has its id. When one
        // does, the kept copy is returned in its stored place and is not moved to the front.
        if (loggedIn != null && indexOf(customers, loggedIn.getId()) < 0) {
            customers.add(0, loggedIn);
        }
        return customers;
    }

    public Customer getCustomerById(long customerId) {
        // Searches the merged list, so the logged-in customer is found even if it was never kept;
        // null when no customer has the id.
        List<Customer> customers = getCustomers();
        int index = indexOf(customers, customerId);
        return index < 0 ? null : customers.get(index);
    }

    /** Replaces the kept customer of the same id; the logged-in customer's saved copy follows. */
    public void updateCustomer(Customer customer) {
        // Works on the merged list, so saving also writes the logged-in customer into the kept
        // list when it was missing. Example: kept [A(2)], logged-in L(1); updating B(3) stores [L,
        // A, B].
        List<Customer> customers = getCustomers();
        int index = indexOf(customers, customer.getId());
        if (index < 0) {
            customers.add(customer);
        } else {
            customers.set(index, customer);
        }
        put("customers", customers);
        Customer loggedIn = PreferencesManager.getObject("customer_pref", Customer.class);
        // customer_pref changes only when it already holds this id; a customer with another id
        // never becomes the logged-in one here.
        if (loggedIn != null && loggedIn.getId() == customer.getId()) {
            PreferencesManager.putObject("customer_pref", customer);
        }
    }

    /**
     * A linear scan by id; -1 means absent, which the callers test with < 0.
     */
    private static int indexOf(List<Customer> customers, long customerId) {
        for (int i = 0; i < customers.size(); i++) {
            if (customers.get(i).getId() == customerId) {
                return i;
            }
        }
        return -1;
    }

    public void saveLocationsLog(LocationsLog log) {
        // Reads and rewrites the whole log list for each new entry, so the work grows with the
        // number of logs kept.
        List<LocationsLog> logs = getLocationsLogs();
        logs.add(log);
        put("locations_logs", logs);
    }

    public List<LocationsLog> getLocationsLogs() {
        return list("locations_logs", LocationsLog.class);
    }
}
