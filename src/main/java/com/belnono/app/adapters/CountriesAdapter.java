/*
 * Adapts countries to NamedItemSpinnerAdapter, giving each country's name for its row and its id
 * as the item id; the company passed in tints the closed spinner's text.
 */
package com.belnono.app.adapters;

import android.content.Context;

import com.belnono.app.models.Company;
import com.belnono.app.models.Countries;

import java.util.List;

/** Spinner of countries, by name; the id is the country id. */
public class CountriesAdapter extends NamedItemSpinnerAdapter<Countries> {

    public CountriesAdapter(Context context, List<Countries> countries, Company company) {
        super(context, countries, company);
    }

    @Override
    protected String getName(Countries country) {
        return country.getName();
    }

    @Override
    protected long getId(Countries country) {
        return country.getId();
    }
}
