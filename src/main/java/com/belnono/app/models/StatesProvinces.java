/*
 * A state or province with its id, its name and the country_id of the country it belongs to.
 */
package com.belnono.app.models;

public class StatesProvinces {
    private long id;
    private long country_id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getCountry_id() {
        return country_id;
    }
}
