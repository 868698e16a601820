/*
 * Groups reference data in one object: a customer and a company record plus lists of categories,
 * brands, states, vehicle types, trucks, customer types and categories, coupon books, barcoded
 * assets, countries, products, cities and languages with label translations. Every member is read
 * by a getter and none is assigned here, so any of them may be null and callers must check before
 * iterating.
 */
package com.belnono.app.models;

import io.realm.RealmList;

import java.util.List;

public class PreReqData {
    /**
     * Holds a single Customer, not a list, and companies likewise holds a single Company.
     */
    private Customer customers;
    private Company companies;
    private List<Category> categories;
    private List<Brand> brands;
    /**
     * Each entry carries a country_id linking it to a country, so states can be matched to entries
     * of countriesList.
     */
    private List<StatesProvinces> emiratesStatesProvincesList;
    /**
     * vehicle lists VehicleType entries, while vehiclesList holds Truck entries that each link to
     * their own VehicleType.
     */
    private List<VehicleType> vehicle;
    private List<Truck> vehiclesList;
    /**
     * The List<Object> members carry no element type here, so a reader must cast each element
     * before using it.
     */
    private List<Object> requestTypes;
    private List<CustomerType> customerTypes;
    private List<CustomerCategory> customerCategories;
    private List<CouponBook> couponBooks;
    private List<AssetsSerialNo> assetsWithbarCodes;
    private List<Countries> countriesList;
    private List<Object> gotrove_products;
    private List<Product> productsDynamic;
    private List<Object> paytabs_detail;
    private List<Object> paypal_details;
    private List<Object> customer_room;
    private List<Cities> charge_cities;
    /**
     * Both languages use the SourceLanguage type; only the field tells the source from the target.
     */
    private SourceLanguage sourceLanguage;
    private SourceLanguage targetLanguage;
    /**
     * Unlike the other members, this one is a RealmList, the list type Realm uses for its object
     * links.
     */
    private RealmList<LabelTranslations> labelTranslations;

    public Customer getCustomers() {
        return customers;
    }

    public Company getCompanies() {
        return companies;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public List<Brand> getBrands() {
        return brands;
    }

    public List<StatesProvinces> getEmiratesStatesProvincesList() {
        return emiratesStatesProvincesList;
    }

    public List<VehicleType> getVehicle() {
        return vehicle;
    }

    public List<Truck> getVehiclesList() {
        return vehiclesList;
    }

    public List<Object> getRequestTypes() {
        return requestTypes;
    }

    public List<CustomerType> getCustomerTypes() {
        return customerTypes;
    }

    public List<CustomerCategory> getCustomerCategories() {
        return customerCategories;
    }

    public List<CouponBook> getCouponBooks() {
        return couponBooks;
    }

    public List<AssetsSerialNo> getAssetsWithbarCodes() {
        return assetsWithbarCodes;
    }

    public List<Countries> getCountriesList() {
        return countriesList;
    }

    public List<Object> getGotrove_products() {
        return gotrove_products;
    }

    public List<Product> getProductsDynamic() {
        return productsDynamic;
    }

    public List<Object> getPaytabs_detail() {
        return paytabs_detail;
    }

    public List<Object> getPaypal_details() {
        return paypal_details;
    }

    public List<Object> getCustomer_room() {
        return customer_room;
    }

    public List<Cities> getCharge_cities() {
        return charge_cities;
    }

    public SourceLanguage getSourceLanguage() {
        return sourceLanguage;
    }

    public SourceLanguage getTargetLanguage() {
        return targetLanguage;
    }

    public RealmList<LabelTranslations> getLabelTranslations() {
        return labelTranslations;
    }
}
