/*
 * Declares a matching getter and setter for every stored company field, so shared code can read
 * one Company and write another through the same calls whether it holds a plain model or a proxy.
 * The is_ and isCourier style values are plain ints rather than booleans, colours and contact
 * details are strings, and two accessors lead to other models instead of holding values.
 */
package io.realm;

import com.belnono.app.models.Cities;
import com.belnono.app.models.CoCountry;

/** The accessors Realm adds to Company; the model and its proxy implement them. */
public interface CompanyRealmProxyInterface {
    int realmGet$is_mile_now();

    void realmSet$is_mile_now(int value);

    String realmGet$companyLogo();

    void realmSet$companyLogo(String value);

    String realmGet$logoUrl();

    void realmSet$logoUrl(String value);

    String realmGet$shortName();

    void realmSet$shortName(String value);

    String realmGet$fullName();

    void realmSet$fullName(String value);

    String realmGet$landLine1();

    void realmSet$landLine1(String value);

    String realmGet$fax();

    void realmSet$fax(String value);

    String realmGet$email();

    void realmSet$email(String value);

    String realmGet$trnId();

    void realmSet$trnId(String value);

    String realmGet$colorPrimary();

    void realmSet$colorPrimary(String value);

    String realmGet$primaryTextColour();

    void realmSet$primaryTextColour(String value);

    String realmGet$secondaryTextColour();

    void realmSet$secondaryTextColour(String value);

    String realmGet$buttonsBackgroundColour();

    void realmSet$buttonsBackgroundColour(String value);

    int realmGet$isCourier();

    void realmSet$isCourier(int value);

    int realmGet$isMLKitenable();

    void realmSet$isMLKitenable(int value);

    int realmGet$is_chat_enabled();

    void realmSet$is_chat_enabled(int value);

    /**
     * The single link to another model: the getter returns a CoCountry object and the setter takes
     * one.
     */
    CoCountry realmGet$co_country();

    void realmSet$co_country(CoCountry value);

    /**
     * Typed as Realm's own RealmList of Cities rather than a plain java.util.List, so the setter
     * needs a RealmList from the caller.
     */
    RealmList<Cities> realmGet$charge_cities();

    void realmSet$charge_cities(RealmList<Cities> value);
}
