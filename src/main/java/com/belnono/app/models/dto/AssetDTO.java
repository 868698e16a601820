/*
 * An asset entry with asset_id, an int transactionType code, a long quantity and a double deposit,
 * read only through getters.
 */
package com.belnono.app.models.dto;

public class AssetDTO {
    private int asset_id;
    private int transactionType;
    private long quantity;
    private double deposit;

    public int getAsset_id() {
        return asset_id;
    }

    public int getTransactionType() {
        return transactionType;
    }

    public long getQuantity() {
        return quantity;
    }

    public double getDeposit() {
        return deposit;
    }
}
