/*
 * Id, name and stock count in private fields with no accessors.
 */
package com.belnono.app.models;

public class ProductOffline {
    private long id;
    private String name;
    private long inStock;
}
