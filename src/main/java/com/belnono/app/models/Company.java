/*
 * Realm-persisted company profile holding several kinds of data: logo and colour strings, contact
 * details, int feature flags, a linked CoCountry, and a RealmList of Cities with per-city charges.
 * Public getters delegate to the realmGet$ methods from CompanyRealmProxyInterface, so
 * Realm-managed and plain instances are read the same way, and values are written only through
 * realmSet$. company_currency is the exception: it is marked @Ignore, so Realm does not persist it
 * and its getter reads the field directly. There are no public setters, so callers can read a
 * company's configuration but cannot change it through this class.
 */
package com.belnono.app.models;

import io.realm.CompanyRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;

public class Company extends RealmObject implements CompanyRealmProxyInterface {
    /**
     * is_mile_now, isCourier, isMLKitenable and is_chat_enabled are stored as ints rather than
     * booleans, so each reader decides which values count as enabled.
     */
    private int is_mile_now;
    private String companyLogo;
    private String logoUrl;
    private String shortName;
    private String fullName;
    private String landLine1;
    private String fax;
    private String email;
    private String trnId;
    /**
     * Colour fields are kept as strings; nothing here parses or checks their format, so any stored
     * string is passed through unchanged.
     */
    private String colorPrimary;
    private String primaryTextColour;
    private String secondaryTextColour;
    private String buttonsBackgroundColour;
    private int isCourier;
    private int isMLKitenable;
    private int is_chat_enabled;
    /**
     * Typing these as CoCountry and RealmList<Cities> makes them links to other Realm objects, so
     * reading them from a managed company follows the stored references.
     */
    private CoCountry co_country;
    private RealmList<Cities> charge_cities;
    @Ignore
    private CompanyCurrency company_currency;

    public int getIs_mile_now() {
        return realmGet$is_mile_now();
    }

    public String getCompanyLogo() {
        return realmGet$companyLogo();
    }

    public String getLogoUrl() {
        return realmGet$logoUrl();
    }

    public String getShortName() {
        return realmGet$shortName();
    }

    public String getFullName() {
        return realmGet$fullName();
    }

    public String getLandLine1() {
        return realmGet$landLine1();
    }

    public String getFax() {
        return realmGet$fax();
    }

    public String getEmail() {
        return realmGet$email();
    }

    public String getTrnId() {
        return realmGet$trnId();
    }

    public String getColorPrimary() {
        return realmGet$colorPrimary();
    }

    public String getPrimaryTextColour() {
        return realmGet$primaryTextColour();
    }

    public String getSecondaryTextColour() {
        return realmGet$secondaryTextColour();
    }

    public String getButtonsBackgroundColour() {
        return realmGet$buttonsBackgroundColour();
    }

    public int getIsCourier() {
        return realmGet$isCourier();
    }

    public int getIsMLKitenable() {
        return realmGet$isMLKitenable();
    }

    public int getIs_chat_enabled() {
        return realmGet$is_chat_enabled();
    }

    public CoCountry getCo_country() {
        return realmGet$co_country();
    }

    /**
     * Returns the list reference itself, not a copy, so changes a caller makes to it act on the
     * company's own list.
     */
    public RealmList<Cities> getCharge_cities() {
        return realmGet$charge_cities();
    }

    public CompanyCurrency getCompany_currency() {
        return company_currency;
    }

    @Override
    public int realmGet$is_mile_now() {
        return is_mile_now;
    }

    @Override
    public void realmSet$is_mile_now(int value) {
        this.is_mile_now = value;
    }

    @Override
    public String realmGet$companyLogo() {
        return companyLogo;
    }

    @Override
    public void realmSet$companyLogo(String value) {
        this.companyLogo = value;
    }

    @Override
    public String realmGet$logoUrl() {
        return logoUrl;
    }

    @Override
    public void realmSet$logoUrl(String value) {
        this.logoUrl = value;
    }

    @Override
    public String realmGet$shortName() {
        return shortName;
    }

    @Override
    public void realmSet$shortName(String value) {
        this.shortName = value;
    }

    @Override
    public String realmGet$fullName() {
        return fullName;
    }

    @Override
    public void realmSet$fullName(String value) {
        this.fullName = value;
    }

    @Override
    public String realmGet$landLine1() {
        return landLine1;
    }

    @Override
    public void realmSet$landLine1(String value) {
        this.landLine1 = value;
    }

    @Override
    public String realmGet$fax() {
        return fax;
    }

    @Override
    public void realmSet$fax(String value) {
        this.fax = value;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public void realmSet$email(String value) {
        this.email = value;
    }

    @Override
    public String realmGet$trnId() {
        return trnId;
    }

    @Override
    public void realmSet$trnId(String value) {
        this.trnId = value;
    }

    @Override
    public String realmGet$colorPrimary() {
        return colorPrimary;
    }

    @Override
    public void realmSet$colorPrimary(String value) {
        this.colorPrimary = value;
    }

    @Override
    public String realmGet$primaryTextColour() {
        return primaryTextColour;
    }

    @Override
    public void realmSet$primaryTextColour(String value) {
        this.primaryTextColour = value;
    }

    @Override
    public String realmGet$secondaryTextColour() {
        return secondaryTextColour;
    }

    @Override
    public void realmSet$secondaryTextColour(String value) {
        this.secondaryTextColour = value;
    }

    @Override
    public String realmGet$buttonsBackgroundColour() {
        return buttonsBackgroundColour;
    }

    @Override
    public void realmSet$buttonsBackgroundColour(String value) {
        this.buttonsBackgroundColour = value;
    }

    @Override
    public int realmGet$isCourier() {
        return isCourier;
    }

    @Override
    public void realmSet$isCourier(int value) {
        this.isCourier = value;
    }

    @Override
    public int realmGet$isMLKitenable() {
        return isMLKitenable;
    }

    @Override
    public void realmSet$isMLKitenable(int value) {
        this.isMLKitenable = value;
    }

    @Override
    public int realmGet$is_chat_enabled() {
        return is_chat_enabled;
    }

    @Override
    public void realmSet$is_chat_enabled(int value) {
        this.is_chat_enabled = value;
    }

    @Override
    public CoCountry realmGet$co_country() {
        return co_country;
    }

    @Override
    public void realmSet$co_country(CoCountry value) {
        this.co_country = value;
    }

    @Override
    public RealmList<Cities> realmGet$charge_cities() {
        return charge_cities;
    }

    /**
     * Replaces the whole list reference rather than adding to it.
     */
    @Override
    public void realmSet$charge_cities(RealmList<Cities> value) {
        this.charge_cities = value;
    }
}
