/*
 * Pairs a list of Countries with a list of StatesProvinces; the getters return the list references
 * as stored, which are null if never assigned.
 */
package com.belnono.app.models;

import java.util.List;

public class CountriesStates {
    private List<Countries> countriesList;
    private List<StatesProvinces> statesList;

    public List<Countries> getCountriesList() {
        return countriesList;
    }

    public List<StatesProvinces> getStatesList() {
        return statesList;
    }
}
