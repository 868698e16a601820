/*
 * Adapts cities to NamedItemSpinnerAdapter, giving each city's name for its row and its city id as
 * the item id; the company passed in tints the closed spinner's text.
 */
package com.belnono.app.adapters;

import android.content.Context;

import com.belnono.app.models.Cities;
import com.belnono.app.models.Company;

import java.util.List;

/** Spinner of the company's charge cities, by name; the id is the city id. */
public class CitySpinnerAdapter extends NamedItemSpinnerAdapter<Cities> {

    public CitySpinnerAdapter(Context context, List<Cities> cities, Company company) {
        super(context, cities, company);
    }

    @Override
    protected String getName(Cities city) {
        return city.getCity_name();
    }

    @Override
    protected long getId(Cities city) {
        return city.getCity_id();
    }
}
