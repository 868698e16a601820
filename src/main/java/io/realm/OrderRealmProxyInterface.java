/*
 * Declares a read and a write accessor for each stored Order field, in realmGet$/realmSet$ pairs.
 * Each setter takes the same type its getter returns, so a value read from one Order can be passed
 * straight to another Order's setter.
 */
package io.realm;

/** The accessors Realm adds to Order; the model and its proxy implement them. */
public interface OrderRealmProxyInterface {
    long realmGet$id();

    void realmSet$id(long value);

    String realmGet$idOrMId();

    void realmSet$idOrMId(String value);

    String realmGet$tracking_no();

    void realmSet$tracking_no(String value);

    /**
     * order_total_amount is a String, while afterTax, totalAfterDiscount, totalTax and the coupon
     * amounts below are double. Nothing here converts between the two forms.
     */
    String realmGet$order_total_amount();

    void realmSet$order_total_amount(String value);

    double realmGet$afterTax();

    void realmSet$afterTax(double value);

    double realmGet$totalAfterDiscount();

    void realmSet$totalAfterDiscount(double value);

    double realmGet$totalTax();

    void realmSet$totalTax(double value);

    double realmGet$order_coupon_payment_without_tax();

    void realmSet$order_coupon_payment_without_tax(double value);

    double realmGet$order_coupon_payment_tax_amount();

    void realmSet$order_coupon_payment_tax_amount(double value);

    double realmGet$order_coupon_payment_with_tax();

    void realmSet$order_coupon_payment_with_tax(double value);

    double realmGet$receivedPayment();

    void realmSet$receivedPayment(double value);

    /**
     * to_be_received_cod is also a String, unlike receivedPayment, which is a double.
     */
    String realmGet$to_be_received_cod();

    void realmSet$to_be_received_cod(String value);

    /**
     * ispickup, is_order_pickup and is_redeliver are ints, not booleans. This interface does not
     * limit them to 0 or 1; any int value can be stored.
     */
    int realmGet$ispickup();

    void realmSet$ispickup(int value);

    int realmGet$is_order_pickup();

    void realmSet$is_order_pickup(int value);

    int realmGet$is_redeliver();

    void realmSet$is_redeliver(int value);

    String realmGet$pickup_address();

    void realmSet$pickup_address(String value);

    /**
     * Each place (pickup, receiver, create) keeps its latitude and longitude as two separate
     * Strings.
     */
    String realmGet$pickup_latitude();

    void realmSet$pickup_latitude(String value);

    String realmGet$pickup_longitude();

    void realmSet$pickup_longitude(String value);

    String realmGet$pickup_phone();

    void realmSet$pickup_phone(String value);

    String realmGet$receiver_address();

    void realmSet$receiver_address(String value);

    String realmGet$receiver_latitude();

    void realmSet$receiver_latitude(String value);

    String realmGet$receiver_longitude();

    void realmSet$receiver_longitude(String value);

    String realmGet$receiver_phone();

    void realmSet$receiver_phone(String value);

    String realmGet$create_address();

    void realmSet$create_address(String value);

    String realmGet$create_latitude();

    void realmSet$create_latitude(String value);

    String realmGet$create_longitude();

    void realmSet$create_longitude(String value);

    /**
     * Dates and the from/to times are separate Strings. Nothing here makes sure that "from" comes
     * before "to".
     */
    String realmGet$pickup_date();

    void realmSet$pickup_date(String value);

    String realmGet$pickup_time_from();

    void realmSet$pickup_time_from(String value);

    String realmGet$pickup_time_to();

    void realmSet$pickup_time_to(String value);

    String realmGet$delivery_date();

    void realmSet$delivery_date(String value);

    String realmGet$delivery_time_from();

    void realmSet$delivery_time_from(String value);

    String realmGet$delivery_time_to();

    void realmSet$delivery_time_to(String value);
}
