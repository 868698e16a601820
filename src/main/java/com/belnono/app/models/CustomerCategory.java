/*
 * Holds a long id and a name; only the id is readable through a getter.
 */
package com.belnono.app.models;

public class CustomerCategory {
    private long id;
    private String name;

    public long getId() {
        return id;
    }
}
