/*
 * Persists an order, a customer company, categories and brands as JSON in the "com.belnono"
 * preferences file through BasePreferences, and stores the app language as plain text. Each save
 * and get pair shares a key. Each pair also uses the same kind of Gson instance, so a value is
 * read back with the settings it was written with.
 */
package com.belnono.app.base.language;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belnono.app.base.util.GsonProvider;
import com.belnono.app.models.Brand;
import com.belnono.app.models.Category;
import com.belnono.app.models.Company;
import com.belnono.app.models.Order;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Keeps app state as JSON strings in the "com.belnono" preferences file. Each getter returns
 * null when its key was never saved: the stored default is "", and Gson reads empty input as null.
 */
public class AppPreferences extends BasePreferences {
    /**
     * Used for every key except the language, whose methods take their own Context.
     */
    private final Context context;

    public AppPreferences(Context context) {
        this.context = context;
    }


    public void saveOrder(Order order){
        Gson gson = GsonProvider.getGson();
        String json = gson.toJson(order);
        saveValue(context,"com.belnono","pending_order",json);
    }


    public void saveCategories(List<Category> categories){
        // A plain Gson instance, unlike the GsonProvider one used for orders and companies;
        // getCategories must keep matching it.
        Gson gson = new Gson();
        String json = gson.toJson(categories);
        saveValue(context,"com.belnono","categories",json);
    }


    /**
     * After this, getPendingOrder returns null, since the missing key reads back as "".
     */
    public void clearPendingOrder(){
        removeValue(context,"com.belnono","pending_order");
    }

    public Company getCustomerCompany(){
        Gson gson = GsonProvider.getGson();
        String json = getValue(context,"com.belnono", "customer_company");
        return gson.fromJson(json,Company.class);

    }

    public Order getPendingOrder(){
        Gson gson = GsonProvider.getGson();
        String json = getValue(context,"com.belnono","pending_order");
        return gson.fromJson(json,Order.class);
    }

    public void saveCustomerCompany(Company company){
        Gson gson = GsonProvider.getGson();
        String json = gson.toJson(company);
        saveValue(context,"com.belnono","customer_company",json);
    }


    public List<Category> getCategories(){
        Gson gson = new Gson();
        String json = getValue(context,"com.belnono","categories");

        Type type = new TypeToken<List<Category>>(){}.getType();
        return gson.fromJson(json,type);
    }

    /**
     * Stored under "brand", the key getBrands reads.
     */
    public void saveBrands(List<Brand> brands){
        Gson gson = new Gson();
        String json = gson.toJson(brands);
        saveValue(context,"com.belnono","brand",json);
    }

    public List<Brand> getBrands(){
        Gson gson = new Gson();
        String json = getValue(context,"com.belnono","brand");

        Type type = new TypeToken<List<Brand>>(){}.getType();
        return gson.fromJson(json,type);
    }

    /**
     * Writes with apply, so unlike saveValue the write finishes in the background and this method
     * does not wait for it.
     */
    public void setAppLanguage(Context c, String language) {
        SharedPreferences prefs = c.getSharedPreferences("com.belnono", Context.MODE_PRIVATE);
        if (prefs == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("app_language", language);
        editor.apply();
    }

    /**
     * Not parsed by Gson, so an unset language comes back as "" rather than null.
     */
    public String getAppLanguage(Context c) {

        return getValue(c,"com.belnono","app_language");
    }

}
