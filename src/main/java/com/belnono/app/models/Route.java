/*
 * A route with an id and a name; only the name has a getter.
 */
package com.belnono.app.models;

public class Route {
    private long id;
    private String name;

    public String getName() {
        return name;
    }
}
