/*
 * Holds a long id and a String name as private fields, with no accessors declared.
 */
package com.belnono.app.models;

public class Brand {
    private long id;
    private String name;
}
