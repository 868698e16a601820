/*
 * Read-only holder pairing a serial number string with an int asset id and a serial type string.
 */
package com.belnono.app.models;

public class AssetsSerialNo {
    private String serialNo;
    private int assetId;
    private String serialType;

    public String getSerialNo() {
        return serialNo;
    }

    public int getAssetId() {
        return assetId;
    }

    public String getSerialType() {
        return serialType;
    }
}
