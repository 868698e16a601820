/*
 * Realm-persisted order with several groups of data: ids, money totals, pickup, receiver and
 * creation addresses with coordinates, pickup and delivery dates with time windows, and int flags.
 * Scalar fields are read through getters that delegate to the realmGet$ methods of
 * OrderRealmProxyInterface. The nested objects and lists (delivery date, customer, assignee,
 * items, transactions, coupon books, scan states) are @Ignore and are read straight from their
 * fields. As a result, an order read back from Realm keeps only its scalar columns, and the nested
 * parts exist only on the in-memory instance they were filled on. There are no public setters, so
 * scalar values enter only through realmSet$.
 */
package com.belnono.app.models;

import io.realm.OrderRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import java.util.List;

public class Order extends RealmObject implements OrderRealmProxyInterface {
    private long id;
    /**
     * idOrMId is a string kept separately from the numeric id; nothing here derives one from the
     * other.
     */
    private String idOrMId;
    private String tracking_no;
    /**
     * order_total_amount is a string while afterTax, totalAfterDiscount and totalTax are doubles,
     * so comparing or adding the total requires parsing it first.
     */
    private String order_total_amount;
    private double afterTax;
    private double totalAfterDiscount;
    private double totalTax;
    /**
     * The three coupon payment fields hold the amount without tax, its tax and the amount with
     * tax, each stored as given. This class never checks that without_tax plus tax_amount equals
     * with_tax: for example, 10.0 and 0.5 stored beside 10.6 stay exactly as they are.
     */
    private double order_coupon_payment_without_tax;
    private double order_coupon_payment_tax_amount;
    private double order_coupon_payment_with_tax;
    /**
     * receivedPayment is a double while to_be_received_cod is a string, so the two cannot be
     * compared without parsing.
     */
    private double receivedPayment;
    private String to_be_received_cod;
    /**
     * ispickup, is_order_pickup and is_redeliver are separate int flags; each is read on its own,
     * and none is derived from another here.
     */
    private int ispickup;
    private int is_order_pickup;
    private int is_redeliver;
    /**
     * Pickup, receiver and creation locations each have an address, latitude and longitude as
     * strings, and pickup and receiver also carry a phone. The coordinates need parsing before any
     * distance or map use.
     */
    private String pickup_address;
    private String pickup_latitude;
    private String pickup_longitude;
    private String pickup_phone;
    private String receiver_address;
    private String receiver_latitude;
    private String receiver_longitude;
    private String receiver_phone;
    private String create_address;
    private String create_latitude;
    private String create_longitude;
    /**
     * Dates and time windows are strings in whatever format they were stored with; no parsing or
     * from-before-to check happens here.
     */
    private String pickup_date;
    private String pickup_time_from;
    private String pickup_time_to;
    private String delivery_date;
    private String delivery_time_from;
    private String delivery_time_to;
    @Ignore
    private FormattedDate deliverOn;
    @Ignore
    private Customer customer;
    @Ignore
    private DeliverBy deliverBy;
    /**
     * The ignored lists default to null, so their getters return null rather than an empty list on
     * an order where they were never filled.
     */
    @Ignore
    private List<OrderItem> orderItems;
    @Ignore
    private List<OrderTransaction> transactions;
    @Ignore
    private List<CouponBook> couponBooks;
    @Ignore
    private List<ScanState> scan_state;

    /**
     * Each scalar getter below calls its realmGet$ counterpart instead of reading the field, so
     * the same call works for a plain instance and for one managed by Realm.
     */
    public long getId() {
        return realmGet$id();
    }

    public String getIdOrMId() {
        return realmGet$idOrMId();
    }

    public String getTracking_no() {
        return realmGet$tracking_no();
    }

    public String getOrder_total_amount() {
        return realmGet$order_total_amount();
    }

    public double getAfterTax() {
        return realmGet$afterTax();
    }

    public double getTotalAfterDiscount() {
        return realmGet$totalAfterDiscount();
    }

    public double getTotalTax() {
        return realmGet$totalTax();
    }

    public double getOrder_coupon_payment_without_tax() {
        return realmGet$order_coupon_payment_without_tax();
    }

    public double getOrder_coupon_payment_tax_amount() {
        return realmGet$order_coupon_payment_tax_amount();
    }

    public double getOrder_coupon_payment_with_tax() {
        return realmGet$order_coupon_payment_with_tax();
    }

    public double getReceivedPayment() {
        return realmGet$receivedPayment();
    }

    public String getTo_be_received_cod() {
        return realmGet$to_be_received_cod();
    }

    public int getIspickup() {
        return realmGet$ispickup();
    }

    public int getIs_order_pickup() {
        return realmGet$is_order_pickup();
    }

    public int getIs_redeliver() {
        return realmGet$is_redeliver();
    }

    public String getPickup_address() {
        return realmGet$pickup_address();
    }

    public String getPickup_latitude() {
        return realmGet$pickup_latitude();
    }

    public String getPickup_longitude() {
        return realmGet$pickup_longitude();
    }

    public String getPickup_phone() {
        return realmGet$pickup_phone();
    }

    public String getReceiver_address() {
        return realmGet$receiver_address();
    }

    public String getReceiver_latitude() {
        return realmGet$receiver_latitude();
    }

    public String getReceiver_longitude() {
        return realmGet$receiver_longitude();
    }

    public String getReceiver_phone() {
        return realmGet$receiver_phone();
    }

    public String getCreate_address() {
        return realmGet$create_address();
    }

    public String getCreate_latitude() {
        return realmGet$create_latitude();
    }

    public String getCreate_longitude() {
        return realmGet$create_longitude();
    }

    public String getPickup_date() {
        return realmGet$pickup_date();
    }

    public String getPickup_time_from() {
        return realmGet$pickup_time_from();
    }

    public String getPickup_time_to() {
        return realmGet$pickup_time_to();
    }

    public String getDelivery_date() {
        return realmGet$delivery_date();
    }

    public String getDelivery_time_from() {
        return realmGet$delivery_time_from();
    }

    public String getDelivery_time_to() {
        return realmGet$delivery_time_to();
    }

    /**
     * Ignored-field getters return the raw reference; a null here means the field was never filled
     * on this instance.
     */
    public FormattedDate getDeliverOn() {
        return deliverOn;
    }

    public Customer getCustomer() {
        return customer;
    }

    public DeliverBy getDeliverBy() {
        return deliverBy;
    }

    /**
     * Returns the stored list reference itself, so a caller's changes to it affect this order's
     * list.
     */
    public List<OrderItem> getOrderItems() {
        return orderItems;
    }

    public List<OrderTransaction> getTransactions() {
        return transactions;
    }

    public List<CouponBook> getCouponBooks() {
        return couponBooks;
    }

    public List<ScanState> getScan_state() {
        return scan_state;
    }

    /**
     * The realmGet$ and realmSet$ pairs from here on implement OrderRealmProxyInterface; on a
     * plain instance they only read or write the field.
     */
    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(long value) {
        this.id = value;
    }

    @Override
    public String realmGet$idOrMId() {
        return idOrMId;
    }

    @Override
    public void realmSet$idOrMId(String value) {
        this.idOrMId = value;
    }

    @Override
    public String realmGet$tracking_no() {
        return tracking_no;
    }

    @Override
    public void realmSet$tracking_no(String value) {
        this.tracking_no = value;
    }

    @Override
    public String realmGet$order_total_amount() {
        return order_total_amount;
    }

    /**
     * Accepts any string, including one that is not a number.
     */
    @Override
    public void realmSet$order_total_amount(String value) {
        this.order_total_amount = value;
    }

    @Override
    public double realmGet$afterTax() {
        return afterTax;
    }

    @Override
    public void realmSet$afterTax(double value) {
        this.afterTax = value;
    }

    @Override
    public double realmGet$totalAfterDiscount() {
        return totalAfterDiscount;
    }

    @Override
    public void realmSet$totalAfterDiscount(double value) {
        this.totalAfterDiscount = value;
    }

    @Override
    public double realmGet$totalTax() {
        return totalTax;
    }

    @Override
    public void realmSet$totalTax(double value) {
        this.totalTax = value;
    }

    @Override
    public double realmGet$order_coupon_payment_without_tax() {
        return order_coupon_payment_without_tax;
    }

    @Override
    public void realmSet$order_coupon_payment_without_tax(double value) {
        this.order_coupon_payment_without_tax = value;
    }

    @Override
    public double realmGet$order_coupon_payment_tax_amount() {
        return order_coupon_payment_tax_amount;
    }

    @Override
    public void realmSet$order_coupon_payment_tax_amount(double value) {
        this.order_coupon_payment_tax_amount = value;
    }

    @Override
    public double realmGet$order_coupon_payment_with_tax() {
        return order_coupon_payment_with_tax;
    }

    /**
     * Each amount setter stores its value alone; setting one coupon field leaves the other two
     * unchanged, so callers must keep the three consistent themselves.
     */
    @Override
    public void realmSet$order_coupon_payment_with_tax(double value) {
        this.order_coupon_payment_with_tax = value;
    }

    @Override
    public double realmGet$receivedPayment() {
        return receivedPayment;
    }

    /**
     * Overwrites receivedPayment instead of adding to it: recording a payment of 5.0 after 20.0
     * leaves 5.0, not 25.0.
     */
    @Override
    public void realmSet$receivedPayment(double value) {
        this.receivedPayment = value;
    }

    @Override
    public String realmGet$to_be_received_cod() {
        return to_be_received_cod;
    }

    @Override
    public void realmSet$to_be_received_cod(String value) {
        this.to_be_received_cod = value;
    }

    @Override
    public int realmGet$ispickup() {
        return ispickup;
    }

    /**
     * Stores any int; nothing limits the flag to 0 or 1.
     */
    @Override
    public void realmSet$ispickup(int value) {
        this.ispickup = value;
    }

    @Override
    public int realmGet$is_order_pickup() {
        return is_order_pickup;
    }

    @Override
    public void realmSet$is_order_pickup(int value) {
        this.is_order_pickup = value;
    }

    @Override
    public int realmGet$is_redeliver() {
        return is_redeliver;
    }

    @Override
    public void realmSet$is_redeliver(int value) {
        this.is_redeliver = value;
    }

    @Override
    public String realmGet$pickup_address() {
        return pickup_address;
    }

    @Override
    public void realmSet$pickup_address(String value) {
        this.pickup_address = value;
    }

    @Override
    public String realmGet$pickup_latitude() {
        return pickup_latitude;
    }

    /**
     * Coordinates are set one at a time, so updating pickup_latitude without pickup_longitude
     * leaves a mixed location.
     */
    @Override
    public void realmSet$pickup_latitude(String value) {
        this.pickup_latitude = value;
    }

    @Override
    public String realmGet$pickup_longitude() {
        return pickup_longitude;
    }

    @Override
    public void realmSet$pickup_longitude(String value) {
        this.pickup_longitude = value;
    }

    @Override
    public String realmGet$pickup_phone() {
        return pickup_phone;
    }

    @Override
    public void realmSet$pickup_phone(String value) {
        this.pickup_phone = value;
    }

    @Override
    public String realmGet$receiver_address() {
        return receiver_address;
    }

    @Override
    public void realmSet$receiver_address(String value) {
        this.receiver_address = value;
    }

    @Override
    public String realmGet$receiver_latitude() {
        return receiver_latitude;
    }

    @Override
    public void realmSet$receiver_latitude(String value) {
        this.receiver_latitude = value;
    }

    @Override
    public String realmGet$receiver_longitude() {
        return receiver_longitude;
    }

    @Override
    public void realmSet$receiver_longitude(String value) {
        this.receiver_longitude = value;
    }

    @Override
    public String realmGet$receiver_phone() {
        return receiver_phone;
    }

    @Override
    public void realmSet$receiver_phone(String value) {
        this.receiver_phone = value;
    }

    @Override
    public String realmGet$create_address() {
        return create_address;
    }

    @Override
    public void realmSet$create_address(String value) {
        this.create_address = value;
    }

    @Override
    public String realmGet$create_latitude() {
        return create_latitude;
    }

    @Override
    public void realmSet$create_latitude(String value) {
        this.create_latitude = value;
    }

    @Override
    public String realmGet$create_longitude() {
        return create_longitude;
    }

    @Override
    public void realmSet$create_longitude(String value) {
        this.create_longitude = value;
    }

    @Override
    public String realmGet$pickup_date() {
        return pickup_date;
    }

    @Override
    public void realmSet$pickup_date(String value) {
        this.pickup_date = value;
    }

    @Override
    public String realmGet$pickup_time_from() {
        return pickup_time_from;
    }

    /**
     * The from and to values are set separately, so nothing keeps from earlier than to.
     */
    @Override
    public void realmSet$pickup_time_from(String value) {
        this.pickup_time_from = value;
    }

    @Override
    public String realmGet$pickup_time_to() {
        return pickup_time_to;
    }

    @Override
    public void realmSet$pickup_time_to(String value) {
        this.pickup_time_to = value;
    }

    @Override
    public String realmGet$delivery_date() {
        return delivery_date;
    }

    @Override
    public void realmSet$delivery_date(String value) {
        this.delivery_date = value;
    }

    @Override
    public String realmGet$delivery_time_from() {
        return delivery_time_from;
    }

    @Override
    public void realmSet$delivery_time_from(String value) {
        this.delivery_time_from = value;
    }

    @Override
    public String realmGet$delivery_time_to() {
        return delivery_time_to;
    }

    @Override
    public void realmSet$delivery_time_to(String value) {
        this.delivery_time_to = value;
    }
}
