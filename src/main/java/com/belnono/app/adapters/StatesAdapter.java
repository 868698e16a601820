/*
 * Adapts states to NamedItemSpinnerAdapter with each state's name and its id, passing no company,
 * so the closed spinner's text keeps the layout's color.
 */
package com.belnono.app.adapters;

import android.content.Context;

import com.belnono.app.models.StatesProvinces;

import java.util.List;

/** Spinner of a country's states, by name; the id is the state id. */
public class StatesAdapter extends NamedItemSpinnerAdapter<StatesProvinces> {

    public StatesAdapter(Context context, List<StatesProvinces> states) {
        super(context, states, null);
    }

    @Override
    protected String getName(StatesProvinces state) {
        return state.getName();
    }

    @Override
    protected long getId(StatesProvinces state) {
        return state.getId();
    }
}
