/*
 * Plain holder for a long id and a String name, with no accessors declared.
 */
package com.belnono.app.models;

public class Category {
    private long id;
    private String name;
}
