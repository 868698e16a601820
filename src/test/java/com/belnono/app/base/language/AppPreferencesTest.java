/*
 * Round-trips each stored value through AppPreferences. Reads use a second instance over the same
 * application context, so they come from storage rather than from the writer's fields. Models are
 * built from JSON with Gson, and lists are compared as Gson JSON, so equality means the same
 * serialized fields rather than the same objects.
 */
package com.belnono.app.base.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.belnono.app.models.Brand;
import com.belnono.app.models.Category;
import com.belnono.app.models.Company;
import com.belnono.app.models.Order;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The pending order, categories, brands, customer company and app language, saved and read back. */
@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Gson gson = new Gson();

    @Test
    public void savedValuesReadBackAsSaved() {
        AppPreferences preferences = new AppPreferences(context);
        // The order carries a nested customer and an item list, so the test shows that nested
        // parts survive storage, not only top-level fields.
        preferences.saveOrder(gson.fromJson("{'id':5001,'tracking_no':'TRK-12','afterTax':81.0,'customer':{'name':'Amal Stores'},"
                + "'orderItems':[{'quantity':2,'product':{'id':3,'name':'Water'}}]}", Order.class));
        // The TypeToken keeps the element type, so Gson builds Category objects rather than maps.
        List<Category> categories = gson.fromJson("[{'id':1,'name':'Water'},{'id':2,'name':'Cups'}]", new TypeToken<List<Category>>() { }.getType());
        preferences.saveCategories(categories);
        List<Brand> brands = gson.fromJson("[{'id':4,'name':'Belnono'}]", new TypeToken<List<Brand>>() { }.getType());
        preferences.saveBrands(brands);
        // is_chat_enabled is given under its JSON field name; the getter below must return it as
        // 1.
        preferences.saveCustomerCompany(gson.fromJson("{'shortName':'BELNONO','colorPrimary':'#123456','is_chat_enabled':1}", Company.class));
        preferences.setAppLanguage(context, "ar");

        // A fresh instance proves the values were persisted and not just held in memory by the
        // first one.
        AppPreferences later = new AppPreferences(context);
        Order order = later.getPendingOrder();
        assertEquals(5001, order.getId());
        assertEquals("TRK-12", order.getTracking_no());
        assertEquals(81.0, order.getAfterTax(), 0);
        assertEquals("Amal Stores", order.getCustomer().getName());
        assertEquals("Water", order.getOrderItems().get(0).getProduct().getName());
        assertEquals(gson.toJson(categories), gson.toJson(later.getCategories()));
        // Checks that the elements read back are real Category objects, which the JSON comparison
        // alone would not show.
        assertEquals(Category.class, later.getCategories().get(1).getClass());
        assertEquals(gson.toJson(brands), gson.toJson(later.getBrands()));
        Company company = later.getCustomerCompany();
        assertEquals("BELNONO", company.getShortName());
        assertEquals("#123456", company.getColorPrimary());
        assertEquals(1, company.getIs_chat_enabled());
        assertEquals("ar", later.getAppLanguage(context));
    }

    @Test
    public void beforeSavingEachReadsNullAndTheLanguageEmpty() {
        AppPreferences preferences = new AppPreferences(context);
        assertNull(preferences.getPendingOrder());
        assertNull(preferences.getCategories());
        assertNull(preferences.getBrands());
        assertNull(preferences.getCustomerCompany());
        // The language defaults to an empty string, not null.
        assertEquals("", preferences.getAppLanguage(context));

        // Saving brands leaves categories unset, showing each value is kept under its own key.
        preferences.saveBrands(gson.fromJson("[{'id':4,'name':'Belnono'}]", new TypeToken<List<Brand>>() { }.getType()));
        assertNull(preferences.getCategories());
        preferences.saveOrder(gson.fromJson("{'id':5002}", Order.class));
        // Clearing right after a save makes the order read back as null again.
        preferences.clearPendingOrder();
        assertNull(preferences.getPendingOrder());
    }
}
