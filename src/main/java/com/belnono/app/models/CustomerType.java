/*
 * Holds a long id and a name; only the name has a getter.
 */
package com.belnono.app.models;

public class CustomerType {
    private long id;
    private String name;

    public String getName() {
        return name;
    }
}
