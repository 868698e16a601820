/*
 * Customer record with contact details, home coordinates as doubles, work coordinates as strings,
 * an approval flag, a balance, and linked category, type and route objects. Only is_approved and
 * balance have setters, so these are the two values callers can change on a customer in place.
 * Everything else is read-only through getters. DeactivateCustomerResponse and Order each carry a
 * Customer.
 */
package com.belnono.app.models;

public class Customer {
    private long id;
    private String name;
    private String username;
    private String phoneNumber;
    private String mobileNumber;
    private String address;
    private String contactPerson;
    private String vatId;
    private double latitude;
    private double longitude;
    /**
     * Work coordinates are strings while latitude and longitude are doubles, so callers must parse
     * the work values before using them as numbers.
     */
    private String work_address;
    private String work_latitude;
    private String work_longitude;
    /**
     * is_approved is an int, and setIs_approved stores whatever value is passed without checking
     * it.
     */
    private int is_approved;
    private double balance;
    private CustomerCategory customerCategory;
    private CustomerType customerType;
    private Route route;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUsername() {
        return username;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getAddress() {
        return address;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public String getVatId() {
        return vatId;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getWork_address() {
        return work_address;
    }

    public String getWork_latitude() {
        return work_latitude;
    }

    public String getWork_longitude() {
        return work_longitude;
    }

    public int getIs_approved() {
        return is_approved;
    }

    public void setIs_approved(int is_approved) {
        this.is_approved = is_approved;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public CustomerCategory getCustomerCategory() {
        return customerCategory;
    }

    public CustomerType getCustomerType() {
        return customerType;
    }

    public Route getRoute() {
        return route;
    }
}
