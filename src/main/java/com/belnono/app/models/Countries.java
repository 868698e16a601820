/*
 * Read-only country entry with a long id, a name and an isoalpha2 string, collected in
 * CountriesStates.
 */
package com.belnono.app.models;

public class Countries {
    private long id;
    private String name;
    private String isoalpha2;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIsoalpha2() {
        return isoalpha2;
    }
}
