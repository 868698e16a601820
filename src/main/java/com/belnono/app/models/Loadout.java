/*
 * Holds a list of LoadoutItem entries in a private field with no accessor.
 */
package com.belnono.app.models;

import java.util.List;

public class Loadout {
    private List<LoadoutItem> items;
}
