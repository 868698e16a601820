/*
 * Read-only holder for a currency code string, linked from Company without Realm persistence.
 */
package com.belnono.app.models;

public class CompanyCurrency {
    private String currencyCode;

    public String getCurrencyCode() {
        return currencyCode;
    }
}
