/*
 * Binds the Order model to stored data: each realmGet$ and realmSet$ pair reads or writes one of
 * 32 columns through the row held in proxyState, using a column index kept in OrderColumnInfo. A
 * proxy works only after realm$injectObjectContext has filled columnInfo and proxyState, because
 * every accessor reads both. The static helpers build the expected schema for the same 32 columns,
 * copy a plain Order into a Realm and make a detached plain copy back out. equals and hashCode
 * identify an object by the same three values taken from proxyState.
 */
package io.realm;

import com.belnono.app.models.Order;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.Collections;
import java.util.Map;

/**
 * Subclasses Order so a stored object can stand wherever an Order is expected; every accessor is
 * overridden to go through proxyState instead of Order's own implementation.
 */
public class OrderRealmProxy extends Order
    implements RealmObjectProxy, OrderRealmProxyInterface {

    /**
     * Holds one column index per Order field, looked up by column name; the accessors pass these
     * numbers to the row instead of names. When a column is added or removed, its index field, the
     * super(32) count, the names in createExpectedObjectSchemaInfo and the lines in copy must all
     * be changed together.
     */
    static final class OrderColumnInfo extends ColumnInfo {
        /**
         * Like every field below, this keeps the value addColumnDetails returned for its column
         * name, until copy overwrites it.
         */
        long idIndex;
        long idOrMIdIndex;
        long tracking_noIndex;
        long order_total_amountIndex;
        long afterTaxIndex;
        long totalAfterDiscountIndex;
        long totalTaxIndex;
        long order_coupon_payment_without_taxIndex;
        long order_coupon_payment_tax_amountIndex;
        long order_coupon_payment_with_taxIndex;
        long receivedPaymentIndex;
        long to_be_received_codIndex;
        long ispickupIndex;
        long is_order_pickupIndex;
        long is_redeliverIndex;
        long pickup_addressIndex;
        long pickup_latitudeIndex;
        long pickup_longitudeIndex;
        long pickup_phoneIndex;
        long receiver_addressIndex;
        long receiver_latitudeIndex;
        long receiver_longitudeIndex;
        long receiver_phoneIndex;
        long create_addressIndex;
        long create_latitudeIndex;
        long create_longitudeIndex;
        long pickup_dateIndex;
        long pickup_time_fromIndex;
        long pickup_time_toIndex;
        long delivery_dateIndex;
        long delivery_time_fromIndex;
        long delivery_time_toIndex;

        /**
         * Fills the fields in the same column order the builder uses; each name passed here has to
         * match a column registered for "Order", because the name is what each addColumnDetails
         * call receives to pick its column.
         */
        OrderColumnInfo(OsSchemaInfo schemaInfo) {
            // 32 equals the number of addColumnDetails calls below and the column count given to
            // the schema builder.
            super(32);
            // All lookups below use this one "Order" entry, the same name the builder and
            // getSimpleClassName use.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Order");
            this.idIndex = addColumnDetails("id", objectSchemaInfo);
            this.idOrMIdIndex = addColumnDetails("idOrMId", objectSchemaInfo);
            this.tracking_noIndex = addColumnDetails("tracking_no", objectSchemaInfo);
            this.order_total_amountIndex = addColumnDetails("order_total_amount", objectSchemaInfo);
            this.afterTaxIndex = addColumnDetails("afterTax", objectSchemaInfo);
            this.totalAfterDiscountIndex = addColumnDetails("totalAfterDiscount", objectSchemaInfo);
            this.totalTaxIndex = addColumnDetails("totalTax", objectSchemaInfo);
            this.order_coupon_payment_without_taxIndex = addColumnDetails("order_coupon_payment_without_tax", objectSchemaInfo);
            this.order_coupon_payment_tax_amountIndex = addColumnDetails("order_coupon_payment_tax_amount", objectSchemaInfo);
            this.order_coupon_payment_with_taxIndex = addColumnDetails("order_coupon_payment_with_tax", objectSchemaInfo);
            this.receivedPaymentIndex = addColumnDetails("receivedPayment", objectSchemaInfo);
            this.to_be_received_codIndex = addColumnDetails("to_be_received_cod", objectSchemaInfo);
            this.ispickupIndex = addColumnDetails("ispickup", objectSchemaInfo);
            this.is_order_pickupIndex = addColumnDetails("is_order_pickup", objectSchemaInfo);
            this.is_redeliverIndex = addColumnDetails("is_redeliver", objectSchemaInfo);
            this.pickup_addressIndex = addColumnDetails("pickup_address", objectSchemaInfo);
            this.pickup_latitudeIndex = addColumnDetails("pickup_latitude", objectSchemaInfo);
            this.pickup_longitudeIndex = addColumnDetails("pickup_longitude", objectSchemaInfo);
            this.pickup_phoneIndex = addColumnDetails("pickup_phone", objectSchemaInfo);
            this.receiver_addressIndex = addColumnDetails("receiver_address", objectSchemaInfo);
            this.receiver_latitudeIndex = addColumnDetails("receiver_latitude", objectSchemaInfo);
            this.receiver_longitudeIndex = addColumnDetails("receiver_longitude", objectSchemaInfo);
            this.receiver_phoneIndex = addColumnDetails("receiver_phone", objectSchemaInfo);
            this.create_addressIndex = addColumnDetails("create_address", objectSchemaInfo);
            this.create_latitudeIndex = addColumnDetails("create_latitude", objectSchemaInfo);
            this.create_longitudeIndex = addColumnDetails("create_longitude", objectSchemaInfo);
            this.pickup_dateIndex = addColumnDetails("pickup_date", objectSchemaInfo);
            this.pickup_time_fromIndex = addColumnDetails("pickup_time_from", objectSchemaInfo);
            this.pickup_time_toIndex = addColumnDetails("pickup_time_to", objectSchemaInfo);
            this.delivery_dateIndex = addColumnDetails("delivery_date", objectSchemaInfo);
            this.delivery_time_fromIndex = addColumnDetails("delivery_time_from", objectSchemaInfo);
            this.delivery_time_toIndex = addColumnDetails("delivery_time_to", objectSchemaInfo);
        }

        /**
         * Overwrites every index in rawDst with the one in rawSrc; both must be OrderColumnInfo
         * instances or the casts throw ClassCastException. An index left out of this list would
         * keep dst's old value.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final OrderColumnInfo src = (OrderColumnInfo) rawSrc;
            final OrderColumnInfo dst = (OrderColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.idOrMIdIndex = src.idOrMIdIndex;
            dst.tracking_noIndex = src.tracking_noIndex;
            dst.order_total_amountIndex = src.order_total_amountIndex;
            dst.afterTaxIndex = src.afterTaxIndex;
            dst.totalAfterDiscountIndex = src.totalAfterDiscountIndex;
            dst.totalTaxIndex = src.totalTaxIndex;
            dst.order_coupon_payment_without_taxIndex = src.order_coupon_payment_without_taxIndex;
            dst.order_coupon_payment_tax_amountIndex = src.order_coupon_payment_tax_amountIndex;
            dst.order_coupon_payment_with_taxIndex = src.order_coupon_payment_with_taxIndex;
            dst.receivedPaymentIndex = src.receivedPaymentIndex;
            dst.to_be_received_codIndex = src.to_be_received_codIndex;
            dst.ispickupIndex = src.ispickupIndex;
            dst.is_order_pickupIndex = src.is_order_pickupIndex;
            dst.is_redeliverIndex = src.is_redeliverIndex;
            dst.pickup_addressIndex = src.pickup_addressIndex;
            dst.pickup_latitudeIndex = src.pickup_latitudeIndex;
            dst.pickup_longitudeIndex = src.pickup_longitudeIndex;
            dst.pickup_phoneIndex = src.pickup_phoneIndex;
            dst.receiver_addressIndex = src.receiver_addressIndex;
            dst.receiver_latitudeIndex = src.receiver_latitudeIndex;
            dst.receiver_longitudeIndex = src.receiver_longitudeIndex;
            dst.receiver_phoneIndex = src.receiver_phoneIndex;
            dst.create_addressIndex = src.create_addressIndex;
            dst.create_latitudeIndex = src.create_latitudeIndex;
            dst.create_longitudeIndex = src.create_longitudeIndex;
            dst.pickup_dateIndex = src.pickup_dateIndex;
            dst.pickup_time_fromIndex = src.pickup_time_fromIndex;
            dst.pickup_time_toIndex = src.pickup_time_toIndex;
            dst.delivery_dateIndex = src.delivery_dateIndex;
            dst.delivery_time_fromIndex = src.delivery_time_fromIndex;
            dst.delivery_time_toIndex = src.delivery_time_toIndex;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only in realm$injectObjectContext from the context's c() value; it is null until then,
     * so an accessor called earlier fails with NullPointerException.
     */
    private OrderColumnInfo columnInfo;
    /**
     * Also null until realm$injectObjectContext runs; once set it is never replaced, because that
     * method returns early when it is non-null.
     */
    private ProxyState<Order> proxyState;

    OrderRealmProxy() {
        proxyState.i();
    }

    /**
     * Links this proxy to the context taken from BaseRealm.objectContext: it casts the context's
     * column info to OrderColumnInfo, creates a fresh ProxyState for this object and hands it four
     * values from the context, in that order. It must run before any realmGet$ or realmSet$ call.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call keeps the first context instead of taking whatever context is current at
        // that time.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // Throws ClassCastException if the context holds column info for another model.
        this.columnInfo = (OrderColumnInfo) context.c();
        // Created only after columnInfo is assigned, so by the end of this method both fields are
        // set.
        this.proxyState = new ProxyState<Order>(this);
        proxyState.a(context.e());
        proxyState.b(context.f());
        proxyState.a(context.b());
        proxyState.a(context.d());
    }

    /**
     * Returns the state set by realm$injectObjectContext, or null before it runs; copyOrUpdate
     * reads this to find which Realm an object belongs to.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Every getter first calls proxyState.c().c() and then reads its column from the row
     * proxyState.d() returns, passing only the column index; this one returns the long as stored,
     * with no cast.
     */
    @Override
    public long realmGet$id() {
        proxyState.c().c();
        return proxyState.d().b(columnInfo.idIndex);
    }

    /**
     * Every setter follows this shape: when proxyState.f() is true it writes through row.d() with
     * row.a() and a trailing true, and when it is false it calls proxyState.c().c() and writes on
     * the row directly. Each branch returns, so at most one write happens per call.
     */
    @Override
    public void realmSet$id(long value) {
        if (proxyState.f()) {
            // In the f() branch a false proxyState.a() drops the value: the call returns without
            // writing and without raising an error, so the caller gets no sign that the set was
            // skipped.
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            row.d().b(columnInfo.idIndex, row.a(), value, true);
            return;
        }

        // Runs the same proxyState.c().c() call that opens every getter before the direct write.
        proxyState.c().c();
        proxyState.d().b(columnInfo.idIndex, value);
    }

    /**
     * Returns the STRING column as is; the schema builds this column with a final false flag,
     * unlike the numeric columns, and the setter has a null branch for it.
     */
    @Override
    public String realmGet$idOrMId() {
        proxyState.c().c();
        return proxyState.d().n(columnInfo.idOrMIdIndex);
    }

    /**
     * String setters add a null branch on each path: null goes to a call without a value argument
     * instead of the usual write, so a null String is never passed to the value-taking write.
     */
    @Override
    public void realmSet$idOrMId(String value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                // This three-argument form, with no value, is what this path uses for null.
                row.d().a(columnInfo.idOrMIdIndex, row.a(), true);
                return;
            }
            row.d().a(columnInfo.idOrMIdIndex, row.a(), value, true);
            return;
        }

        proxyState.c().c();
        if (value == null) {
            // On the direct path null goes to i(...) with only the column index.
            proxyState.d().i(columnInfo.idOrMIdIndex);
            return;
        }
        proxyState.d().a(columnInfo.idOrMIdIndex, value);
    }

    /**
     * The column is chosen only by tracking_noIndex, so that index has to be the one registered
     * under the name "tracking_no".
     */
    @Override
    public String realmGet$tracking_no() {
        proxyState.c().c();
        return proxyState.d().n(columnInfo.tracking_noIndex);
    }

    /**
     * Same null handling as realmSet$idOrMId; an empty string is not null and goes through the
     * normal write.
     */
    @Override
    public void realmSet$tracking_no(String value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.d().a(columnInfo.tracking_noIndex, row.a(), true);
                return;
            }
            row.d().a(columnInfo.tracking_noIndex, row.a(), value, true);
            return;
        }

        proxyState.c().c();
        if (value == null) {
            proxyState.d().i(columnInfo.tracking_noIndex);
            return;
        }
        proxyState.d().a(columnInfo.tracking_noIndex, value);
    }

    /**
     * The total is kept in a STRING column, so a value such as "12.50" comes back as text and any
     * sum needs the caller to parse it first.
     */
    @Override
    public String realmGet$order_total_amount() {
        proxyState.c().c();
        return proxyState.d().n(columnInfo.order_total_amountIndex);
    }

    /**
     * No format check is made: any string, including one that is not a number, is written as
     * given.
     */
    @Override
    public void realmSet$order_total_amount(String value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.d().a(columnInfo.order_total_amountIndex, row.a(), true);
                return;
            }
            row.d().a(columnInfo.order_total_amountIndex, row.a(), value, true);
            return;
        }

        proxyState.c().c();
        if (value == null) {
            proxyState.d().i(columnInfo.order_total_amountIndex);
            return;
        }
        proxyState.d().a(columnInfo.order_total_amountIndex, value);
    }

    /**
     * Reads a DOUBLE column and returns a primitive double, so unlike the string getters it has no
     * null case.
     */
    @Override
    public double realmGet$afterTax() {
        proxyState.c().c();
        return proxyState.d().k(columnInfo.afterTaxIndex);
    }

    /**
     * No null branch: a primitive double cannot be null, so both paths pass value straight through
     * to the write.
     */
    @Override
    public void realmSet$afterTax(double value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            row.d().a(columnInfo.afterTaxIndex, row.a(), value, true);
            return;
        }

        proxyState.c().c();
        proxyState.d().a(columnInfo.afterTaxIndex, value);
    }

    /**
     * One of seven DOUBLE columns; with afterTax and totalTax it is a plain double, not the string
     * used for order_total_amount.
     */
    @Override
    public double realmGet$totalAfterDiscount() {
        proxyState.c().c();
        return proxyState.d().k(columnInfo.totalAfterDiscountIndex);
    }

    @Override
    public void realmSet$totalAfterDiscount(double value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            row.d().a(columnInfo.totalAfterDiscountIndex, row.a(), value, true);
            return;
        }

        proxyState.c().c();
        proxyState.d().a(columnInfo.totalAfterDiscountIndex, value);
    }

    /**
     * Returns the stored tax as a double; no relation to afterTax or totalAfterDiscount is
     * computed or checked here.
     */
    @Override
    public double realmGet$totalTax() {
        proxyState.c().c();
        return proxyState.d().k(columnInfo.totalTaxIndex);
    }

    @Override
    public void realmSet$totalTax(double value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            row.d().a(columnInfo.totalTaxIndex, row.a(), value, true);
            return;
        }

        proxyState.c().c();
        proxyState.d().a(columnInfo.totalTaxIndex, value);
    }

    /**
     * The three coupon getters read independent columns; nothing here checks that the with-tax
     * value equals the other two added together, so 10.0 and 0.5 stored beside 12.0 come back
     * unchanged.
     */
    @Override
    public double realmGet$order_coupon_payment_without_tax() {
        proxyState.c().c();
        return proxyState.d().k(columnInfo.order_coupon_payment_without_taxIndex);
    }

    /**
     * This method adds no range check, so a negative value or NaN reaches the write unchanged.
     */
    @Override
    public void realmSet$order_coupon_payment_without_tax(double value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            row.d().a(columnInfo.order_coupon_payment_without_taxIndex, row.a(), value, true);
            return;
        }

        proxyState.c().c();
        proxyState.d().a(columnInfo.order_coupon_payment_without_taxIndex, value);
    }

    @Override
    public double realmGet$order_coupon_payment_tax_amount() {
        proxyState.c().c();
        return proxyState.d().k(columnInfo.order_coupon_payment_tax_amountIndex);
    }

    @Override
    public void realmSet$order_coupon_payment_tax_amount(double value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            row.d().a(columnInfo.order_coupon_payment_tax_amountIndex, row.a(), value, true);
            return;
        }

        proxyState.c().c();
        proxyState.d().a(columnInfo.order_coupon_payment_tax_amountIndex, value);
    }

    @Override
    public double realmGet$order_coupon_payment_with_tax() {
        proxyState.c().c();
        return proxyState.d().k(columnInfo.order_coupon_payment_with_taxIndex);
    }

    @Override
    public void realmSet$order_coupon_payment_with_tax(double value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            row.d().a(columnInfo.order_coupon_payment_with_taxIndex, row.a(), value, true);
            return;
        }

        proxyState.c().c();
        proxyState.d().a(columnInfo.order_coupon_payment_with_taxIndex, value);
    }

    /**
     * Reads a DOUBLE column that is independent of to_be_received_cod, which is stored as text.
     */
    @Override
    public double realmGet$receivedPayment() {
        proxyState.c().c();
        return proxyState.d().k(columnInfo.receivedPaymentIndex);
    }

    @Override
    public void realmSet$receivedPayment(double value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            row.d().a(columnInfo.receivedPaymentIndex, row.a(), value, true);
            return;
        }

        proxyState.c().c();
        proxyState.d().a(columnInfo.receivedPaymentIndex, value);
    }

    /**
     * A STRING column, so an amount here needs parsing before it can be compared with
     * receivedPayment, which is a double.
     */
    @Override
    public String realmGet$to_be_received_cod() {
        proxyState.c().c();
        return proxyState.d().n(columnInfo.to_be_received_codIndex);
    }

    @Override
    public void realmSet$to_be_received_cod(String value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.d().a(columnInfo.to_be_received_codIndex, row.a(), true);
                return;
            }
            row.d().a(columnInfo.to_be_received_codIndex, row.a(), value, true);
            return;
        }

        proxyState.c().c();
        if (value == null) {
            proxyState.d().i(columnInfo.to_be_received_codIndex);
            return;
        }
        proxyState.d().a(columnInfo.to_be_received_codIndex, value);
    }

    /**
     * The stored value comes back as a long and is narrowed with (int); a stored 4294967297 would
     * return 1, because the cast keeps only the low 32 bits.
     */
    @Override
    public int realmGet$ispickup() {
        proxyState.c().c();
        return (int) proxyState.d().b(columnInfo.ispickupIndex);
    }

    /**
     * The int widens to long for the write, so any int written here reads back unchanged through
     * realmGet$ispickup.
     */
    @Override
    public void realmSet$ispickup(int value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            row.d().b(columnInfo.ispickupIndex, row.a(), value, true);
            return;
        }

        proxyState.c().c();
        proxyState.d().b(columnInfo.ispickupIndex, value);
    }

    /**
     * Same long-to-int narrowing as realmGet$ispickup; no check limits the value to 0 or 1.
     */
    @Override
    public int realmGet$is_order_pickup() {
        proxyState.c().c();
        return (int) proxyState.d().b(columnInfo.is_order_pickupIndex);
    }

    @Override
    public void realmSet$is_order_pickup(int value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            row.d().b(columnInfo.is_order_pickupIndex, row.a(), value, true);
            return;
        }

        proxyState.c().c();
        proxyState.d().b(columnInfo.is_order_pickupIndex, value);
    }

    /**
     * Another INTEGER column read back through an (int) cast; a value written through
     * realmSet$is_redeliver fits, since it started as an int.
     */
    @Override
    public int realmGet$is_redeliver() {
        proxyState.c().c();
        return (int) proxyState.d().b(columnInfo.is_redeliverIndex);
    }

    @Override
    public void realmSet$is_redeliver(int value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            row.d().b(columnInfo.is_redeliverIndex, row.a(), value, true);
            return;
        }

        proxyState.c().c();
        proxyState.d().b(columnInfo.is_redeliverIndex, value);
    }

    /**
     * Free text in a STRING column; the proxy neither trims nor validates it.
     */
    @Override
    public String realmGet$pickup_address() {
        proxyState.c().c();
        return proxyState.d().n(columnInfo.pickup_addressIndex);
    }

    @Override
    public void realmSet$pickup_address(String value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.d().a(columnInfo.pickup_addressIndex, row.a(), true);
                return;
            }
            row.d().a(columnInfo.pickup_addressIndex, row.a(), value, true);
            return;
        }

        proxyState.c().c();
        if (value == null) {
            proxyState.d().i(columnInfo.pickup_addressIndex);
            return;
        }
        proxyState.d().a(columnInfo.pickup_addressIndex, value);
    }

    /**
     * Coordinates are stored as strings, so "25.20" and "25.2" are different stored values even
     * though they name the same number.
     */
    @Override
    public String realmGet$pickup_latitude() {
        proxyState.c().c();
        return proxyState.d().n(columnInfo.pickup_latitudeIndex);
    }

    /**
     * No numeric check is made on write: a non-numeric string is stored exactly like a valid
     * coordinate.
     */
    @Override
    public void realmSet$pickup_latitude(String value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.d().a(columnInfo.pickup_latitudeIndex, row.a(), true);
                return;
            }
            row.d().a(columnInfo.pickup_latitudeIndex, row.a(), value, true);
            return;
        }

        proxyState.c().c();
        if (value == null) {
            proxyState.d().i(columnInfo.pickup_latitudeIndex);
            return;
        }
        proxyState.d().a(columnInfo.pickup_latitudeIndex, value);
    }

    /**
     * Paired with realmGet$pickup_latitude, but the two columns are read separately, so nothing
     * keeps them both set or both null.
     */
    @Override
    public String realmGet$pickup_longitude() {
        proxyState.c().c();
        return proxyState.d().n(columnInfo.pickup_longitudeIndex);
    }

    @Override
    public void realmSet$pickup_longitude(String value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.d().a(columnInfo.pickup_longitudeIndex, row.a(), true);
                return;
            }
            row.d().a(columnInfo.pickup_longitudeIndex, row.a(), value, true);
            return;
        }

        proxyState.c().c();
        if (value == null) {
            proxyState.d().i(columnInfo.pickup_longitudeIndex);
            return;
        }
        proxyState.d().a(columnInfo.pickup_longitudeIndex, value);
    }

    /**
     * Stored as text, so a leading zero or plus sign stays as written.
     */
    @Override
    public String realmGet$pickup_phone() {
        proxyState.c().c();
        return proxyState.d().n(columnInfo.pickup_phoneIndex);
    }

    @Override
    public void realmSet$pickup_phone(String value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.d().a(columnInfo.pickup_phoneIndex, row.a(), true);
                return;
            }
            row.d().a(columnInfo.pickup_phoneIndex, row.a(), value, true);
            return;
        }

        proxyState.c().c();
        if (value == null) {
            proxyState.d().i(columnInfo.pickup_phoneIndex);
            return;
        }
        proxyState.d().a(columnInfo.pickup_phoneIndex, value);
    }

    /**
     * The receiver address, latitude, longitude and phone mirror the four pickup columns and
     * follow the same string and null rules.
     */
    @Override
    public String realmGet$receiver_address() {
        proxyState.c().c();
        return proxyState.d().n(columnInfo.receiver_addressIndex);
    }

    @Override
    public void realmSet$receiver_address(String value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.d().a(columnInfo.receiver_addressIndex, row.a(), true);
                return;
            }
            row.d().a(columnInfo.receiver_addressIndex, row.a(), value, true);
            return;
        }

        proxyState.c().c();
        if (value == null) {
            proxyState.d().i(columnInfo.receiver_addressIndex);
            return;
        }
        proxyState.d().a(columnInfo.receiver_addressIndex, value);
    }

    @Override
    public String realmGet$receiver_latitude() {
        proxyState.c().c();
        return proxyState.d().n(columnInfo.receiver_latitudeIndex);
    }

    @Override
    public void realmSet$receiver_latitude(String value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.d().a(columnInfo.receiver_latitudeIndex, row.a(), true);
                return;
            }
            row.d().a(columnInfo.receiver_latitudeIndex, row.a(), value, true);
            return;
        }

        proxyState.c().c();
        if (value == null) {
            proxyState.d().i(columnInfo.receiver_latitudeIndex);
            return;
        }
        proxyState.d().a(columnInfo.receiver_latitudeIndex, value);
    }

    /**
     * Read independently of receiver_latitude; a row can hold one coordinate and not the other.
     */
    @Override
    public String realmGet$receiver_longitude() {
        proxyState.c().c();
        return proxyState.d().n(columnInfo.receiver_longitudeIndex);
    }

    @Override
    public void realmSet$receiver_longitude(String value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.d().a(columnInfo.receiver_longitudeIndex, row.a(), true);
                return;
            }
            row.d().a(columnInfo.receiver_longitudeIndex, row.a(), value, true);
            return;
        }

        proxyState.c().c();
        if (value == null) {
            proxyState.d().i(columnInfo.receiver_longitudeIndex);
            return;
        }
        proxyState.d().a(columnInfo.receiver_longitudeIndex, value);
    }

    @Override
    public String realmGet$receiver_phone() {
        proxyState.c().c();
        return proxyState.d().n(columnInfo.receiver_phoneIndex);
    }

    @Override
    public void realmSet$receiver_phone(String value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.d().a(columnInfo.receiver_phoneIndex, row.a(), true);
                return;
            }
            row.d().a(columnInfo.receiver_phoneIndex, row.a(), value, true);
            return;
        }

        proxyState.c().c();
        if (value == null) {
            proxyState.d().i(columnInfo.receiver_phoneIndex);
            return;
        }
        proxyState.d().a(columnInfo.receiver_phoneIndex, value);
    }

    /**
     * Only three create_ columns exist, with no phone, unlike the pickup_ and receiver_ groups.
     */
    @Override
    public String realmGet$create_address() {
        proxyState.c().c();
        return proxyState.d().n(columnInfo.create_addressIndex);
    }

    @Override
    public void realmSet$create_address(String value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.d().a(columnInfo.create_addressIndex, row.a(), true);
                return;
            }
            row.d().a(columnInfo.create_addressIndex, row.a(), value, true);
            return;
        }

        proxyState.c().c();
        if (value == null) {
            proxyState.d().i(columnInfo.create_addressIndex);
            return;
        }
        proxyState.d().a(columnInfo.create_addressIndex, value);
    }

    @Override
    public String realmGet$create_latitude() {
        proxyState.c().c();
        return proxyState.d().n(columnInfo.create_latitudeIndex);
    }

    @Override
    public void realmSet$create_latitude(String value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.d().a(columnInfo.create_latitudeIndex, row.a(), true);
                return;
            }
            row.d().a(columnInfo.create_latitudeIndex, row.a(), value, true);
            return;
        }

        proxyState.c().c();
        if (value == null) {
            proxyState.d().i(columnInfo.create_latitudeIndex);
            return;
        }
        proxyState.d().a(columnInfo.create_latitudeIndex, value);
    }

    @Override
    public String realmGet$create_longitude() {
        proxyState.c().c();
        return proxyState.d().n(columnInfo.create_longitudeIndex);
    }

    @Override
    public void realmSet$create_longitude(String value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.d().a(columnInfo.create_longitudeIndex, row.a(), true);
                return;
            }
            row.d().a(columnInfo.create_longitudeIndex, row.a(), value, true);
            return;
        }

        proxyState.c().c();
        if (value == null) {
            proxyState.d().i(columnInfo.create_longitudeIndex);
            return;
        }
        proxyState.d().a(columnInfo.create_longitudeIndex, value);
    }

    /**
     * The date is a STRING column; no date parsing happens here, so the text keeps whatever format
     * the writer supplied.
     */
    @Override
    public String realmGet$pickup_date() {
        proxyState.c().c();
        return proxyState.d().n(columnInfo.pickup_dateIndex);
    }

    /**
     * Written as given: the proxy does not check that the text is a date or that it comes before
     * delivery_date.
     */
    @Override
    public void realmSet$pickup_date(String value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.d().a(columnInfo.pickup_dateIndex, row.a(), true);
                return;
            }
            row.d().a(columnInfo.pickup_dateIndex, row.a(), value, true);
            return;
        }

        proxyState.c().c();
        if (value == null) {
            proxyState.d().i(columnInfo.pickup_dateIndex);
            return;
        }
        proxyState.d().a(columnInfo.pickup_dateIndex, value);
    }

    /**
     * pickup_time_from and pickup_time_to are separate strings; no check here keeps from before
     * to.
     */
    @Override
    public String realmGet$pickup_time_from() {
        proxyState.c().c();
        return proxyState.d().n(columnInfo.pickup_time_fromIndex);
    }

    @Override
    public void realmSet$pickup_time_from(String value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.d().a(columnInfo.pickup_time_fromIndex, row.a(), true);
                return;
            }
            row.d().a(columnInfo.pickup_time_fromIndex, row.a(), value, true);
            return;
        }

        proxyState.c().c();
        if (value == null) {
            proxyState.d().i(columnInfo.pickup_time_fromIndex);
            return;
        }
        proxyState.d().a(columnInfo.pickup_time_fromIndex, value);
    }

    @Override
    public String realmGet$pickup_time_to() {
        proxyState.c().c();
        return proxyState.d().n(columnInfo.pickup_time_toIndex);
    }

    @Override
    public void realmSet$pickup_time_to(String value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.d().a(columnInfo.pickup_time_toIndex, row.a(), true);
                return;
            }
            row.d().a(columnInfo.pickup_time_toIndex, row.a(), value, true);
            return;
        }

        proxyState.c().c();
        if (value == null) {
            proxyState.d().i(columnInfo.pickup_time_toIndex);
            return;
        }
        proxyState.d().a(columnInfo.pickup_time_toIndex, value);
    }

    /**
     * Like pickup_date, stored and returned as text.
     */
    @Override
    public String realmGet$delivery_date() {
        proxyState.c().c();
        return proxyState.d().n(columnInfo.delivery_dateIndex);
    }

    @Override
    public void realmSet$delivery_date(String value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.d().a(columnInfo.delivery_dateIndex, row.a(), true);
                return;
            }
            row.d().a(columnInfo.delivery_dateIndex, row.a(), value, true);
            return;
        }

        proxyState.c().c();
        if (value == null) {
            proxyState.d().i(columnInfo.delivery_dateIndex);
            return;
        }
        proxyState.d().a(columnInfo.delivery_dateIndex, value);
    }

    @Override
    public String realmGet$delivery_time_from() {
        proxyState.c().c();
        return proxyState.d().n(columnInfo.delivery_time_fromIndex);
    }

    /**
     * Like the other string setters, it writes nothing when proxyState.f() is true and
     * proxyState.a() is false, so a skipped delivery time leaves the earlier text in place.
     */
    @Override
    public void realmSet$delivery_time_from(String value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.d().a(columnInfo.delivery_time_fromIndex, row.a(), true);
                return;
            }
            row.d().a(columnInfo.delivery_time_fromIndex, row.a(), value, true);
            return;
        }

        proxyState.c().c();
        if (value == null) {
            proxyState.d().i(columnInfo.delivery_time_fromIndex);
            return;
        }
        proxyState.d().a(columnInfo.delivery_time_fromIndex, value);
    }

    /**
     * The last of the 32 columns; its index is the final one set in OrderColumnInfo's constructor.
     */
    @Override
    public String realmGet$delivery_time_to() {
        proxyState.c().c();
        return proxyState.d().n(columnInfo.delivery_time_toIndex);
    }

    @Override
    public void realmSet$delivery_time_to(String value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.d().a(columnInfo.delivery_time_toIndex, row.a(), true);
                return;
            }
            row.d().a(columnInfo.delivery_time_toIndex, row.a(), value, true);
            return;
        }

        proxyState.c().c();
        if (value == null) {
            proxyState.d().i(columnInfo.delivery_time_toIndex);
            return;
        }
        proxyState.d().a(columnInfo.delivery_time_toIndex, value);
    }

    /**
     * Declares the 32 columns in the same order as OrderColumnInfo, each with a RealmFieldType and
     * three flags, and returns the built schema. The last flag is true for every INTEGER and
     * DOUBLE column and false for every STRING column, which lines up with only the string setters
     * having null branches.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 32 here has to equal the number of builder.a column calls below: 4 INTEGER, 7 DOUBLE
        // and 21 STRING.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Order", 32, 0);
        // INTEGER, matching the long accessors for id and the int ones for the three pickup and
        // redeliver columns.
        builder.a("id", RealmFieldType.INTEGER, false, false, true);
        builder.a("idOrMId", RealmFieldType.STRING, false, false, false);
        builder.a("tracking_no", RealmFieldType.STRING, false, false, false);
        builder.a("order_total_amount", RealmFieldType.STRING, false, false, false);
        builder.a("afterTax", RealmFieldType.DOUBLE, false, false, true);
        builder.a("totalAfterDiscount", RealmFieldType.DOUBLE, false, false, true);
        builder.a("totalTax", RealmFieldType.DOUBLE, false, false, true);
        builder.a("order_coupon_payment_without_tax", RealmFieldType.DOUBLE, false, false, true);
        builder.a("order_coupon_payment_tax_amount", RealmFieldType.DOUBLE, false, false, true);
        builder.a("order_coupon_payment_with_tax", RealmFieldType.DOUBLE, false, false, true);
        builder.a("receivedPayment", RealmFieldType.DOUBLE, false, false, true);
        builder.a("to_be_received_cod", RealmFieldType.STRING, false, false, false);
        builder.a("ispickup", RealmFieldType.INTEGER, false, false, true);
        builder.a("is_order_pickup", RealmFieldType.INTEGER, false, false, true);
        builder.a("is_redeliver", RealmFieldType.INTEGER, false, false, true);
        builder.a("pickup_address", RealmFieldType.STRING, false, false, false);
        builder.a("pickup_latitude", RealmFieldType.STRING, false, false, false);
        builder.a("pickup_longitude", RealmFieldType.STRING, false, false, false);
        builder.a("pickup_phone", RealmFieldType.STRING, false, false, false);
        builder.a("receiver_address", RealmFieldType.STRING, false, false, false);
        builder.a("receiver_latitude", RealmFieldType.STRING, false, false, false);
        builder.a("receiver_longitude", RealmFieldType.STRING, false, false, false);
        builder.a("receiver_phone", RealmFieldType.STRING, false, false, false);
        builder.a("create_address", RealmFieldType.STRING, false, false, false);
        builder.a("create_latitude", RealmFieldType.STRING, false, false, false);
        builder.a("create_longitude", RealmFieldType.STRING, false, false, false);
        builder.a("pickup_date", RealmFieldType.STRING, false, false, false);
        builder.a("pickup_time_from", RealmFieldType.STRING, false, false, false);
        builder.a("pickup_time_to", RealmFieldType.STRING, false, false, false);
        builder.a("delivery_date", RealmFieldType.STRING, false, false, false);
        builder.a("delivery_time_from", RealmFieldType.STRING, false, false, false);
        builder.a("delivery_time_to", RealmFieldType.STRING, false, false, false);
        // The built schema is what the static field keeps for the life of the class.
        return builder.a();
    }

    /**
     * Returns the same instance on every call; nothing here rebuilds it.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a new OrderColumnInfo on each call, so every call repeats all 32 lookups.
     */
    public static OrderColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new OrderColumnInfo(schemaInfo);
    }

    /**
     * The same "Order" string that the schema builder and OrderColumnInfo use to find this model.
     */
    public static String getSimpleClassName() {
        return "Order";
    }

    /**
     * Returns an object in realm for object: the input itself when it already belongs to a Realm
     * with an equal l() value, an earlier copy from cache, or a fresh one from copy. An object
     * attached to a Realm whose c field differs from realm.c is refused with
     * IllegalArgumentException.
     */
    public static Order copyOrUpdate(Realm realm, Order object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A plain Order fails the instanceof test, and a proxy whose proxyState.c() is null is
        // handled the same way, so both fall through to the cache and copy steps.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().c() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().c();
            // Checked before the l() comparison, so a mismatch throws even when both l() values
            // are equal.
            if (otherRealm.c != realm.c) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Returning the same object means no new object is made and the cache is not touched.
            if (otherRealm.l().equals(realm.l())) {
                return object;
            }
        }
        // Reached for plain objects and for proxies whose Realm has a different l(); a source
        // already seen in this cache returns its earlier copy instead of a second one.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Order) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new Order in realm, sets all 32 fields on it from newObject and returns it; a
     * cache hit returns the earlier result without creating anything.
     */
    public static Order copy(Realm realm, Order newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Order) cachedRealmObject;
        }
        Order realmObject = realm.a(Order.class, false, Collections.<String>emptyList());
        // Registered before the fields are copied, so a later lookup of the same source in this
        // cache returns this object; the cast throws ClassCastException if realm.a returned
        // something that is not a RealmObjectProxy.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        // Both sides are read and written through OrderRealmProxyInterface, so the same code
        // copies from a plain Order or from a proxy; each setter below uses the two-path write
        // described at realmSet$id.
        OrderRealmProxyInterface realmObjectSource = newObject;
        OrderRealmProxyInterface realmObjectCopy = realmObject;
        realmObjectCopy.realmSet$id(realmObjectSource.realmGet$id());
        realmObjectCopy.realmSet$idOrMId(realmObjectSource.realmGet$idOrMId());
        realmObjectCopy.realmSet$tracking_no(realmObjectSource.realmGet$tracking_no());
        realmObjectCopy.realmSet$order_total_amount(realmObjectSource.realmGet$order_total_amount());
        realmObjectCopy.realmSet$afterTax(realmObjectSource.realmGet$afterTax());
        realmObjectCopy.realmSet$totalAfterDiscount(realmObjectSource.realmGet$totalAfterDiscount());
        realmObjectCopy.realmSet$totalTax(realmObjectSource.realmGet$totalTax());
        realmObjectCopy.realmSet$order_coupon_payment_without_tax(realmObjectSource.realmGet$order_coupon_payment_without_tax());
        realmObjectCopy.realmSet$order_coupon_payment_tax_amount(realmObjectSource.realmGet$order_coupon_payment_tax_amount());
        realmObjectCopy.realmSet$order_coupon_payment_with_tax(realmObjectSource.realmGet$order_coupon_payment_with_tax());
        realmObjectCopy.realmSet$receivedPayment(realmObjectSource.realmGet$receivedPayment());
        // A null to_be_received_cod from the source is passed on, and the setter's null branch
        // handles it.
        realmObjectCopy.realmSet$to_be_received_cod(realmObjectSource.realmGet$to_be_received_cod());
        realmObjectCopy.realmSet$ispickup(realmObjectSource.realmGet$ispickup());
        realmObjectCopy.realmSet$is_order_pickup(realmObjectSource.realmGet$is_order_pickup());
        realmObjectCopy.realmSet$is_redeliver(realmObjectSource.realmGet$is_redeliver());
        realmObjectCopy.realmSet$pickup_address(realmObjectSource.realmGet$pickup_address());
        realmObjectCopy.realmSet$pickup_latitude(realmObjectSource.realmGet$pickup_latitude());
        realmObjectCopy.realmSet$pickup_longitude(realmObjectSource.realmGet$pickup_longitude());
        realmObjectCopy.realmSet$pickup_phone(realmObjectSource.realmGet$pickup_phone());
        realmObjectCopy.realmSet$receiver_address(realmObjectSource.realmGet$receiver_address());
        realmObjectCopy.realmSet$receiver_latitude(realmObjectSource.realmGet$receiver_latitude());
        realmObjectCopy.realmSet$receiver_longitude(realmObjectSource.realmGet$receiver_longitude());
        realmObjectCopy.realmSet$receiver_phone(realmObjectSource.realmGet$receiver_phone());
        realmObjectCopy.realmSet$create_address(realmObjectSource.realmGet$create_address());
        realmObjectCopy.realmSet$create_latitude(realmObjectSource.realmGet$create_latitude());
        realmObjectCopy.realmSet$create_longitude(realmObjectSource.realmGet$create_longitude());
        realmObjectCopy.realmSet$pickup_date(realmObjectSource.realmGet$pickup_date());
        realmObjectCopy.realmSet$pickup_time_from(realmObjectSource.realmGet$pickup_time_from());
        realmObjectCopy.realmSet$pickup_time_to(realmObjectSource.realmGet$pickup_time_to());
        realmObjectCopy.realmSet$delivery_date(realmObjectSource.realmGet$delivery_date());
        realmObjectCopy.realmSet$delivery_time_from(realmObjectSource.realmGet$delivery_time_from());
        realmObjectCopy.realmSet$delivery_time_to(realmObjectSource.realmGet$delivery_time_to());
        return realmObject;
    }

    /**
     * Builds a plain Order holding the values of realmObject, using depth limits and a cache
     * shared across one copy run. It returns null past maxDepth or for a null input, reuses an
     * Order already made for the same source, and refills that Order only when the source is now
     * reached at a smaller depth than before.
     */
    public static Order createDetachedCopy(Order realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // With currentDepth 3 and maxDepth 2 this returns null; with 2 and 2 the copy still goes
        // ahead.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Order unmanagedObject;
        // First visit: the new Order is cached with currentDepth as its depth before any field is
        // read.
        if (cachedObject == null) {
            unmanagedObject = new Order();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy already made at the same or a smaller depth is reused as is; for example,
            // cached at depth 1 and reached again at depth 3, the cached Order returns without
            // rereading fields.
            if (currentDepth >= cachedObject.minDepth) {
                return (Order) cachedObject.object;
            }
            // Cached at depth 2 and reached at depth 1: the same Order is kept, minDepth drops to
            // 1, and all fields are copied again below.
            unmanagedObject = (Order) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // Reads go through the interface on realmSource, so each getter runs its
        // proxyState.c().c() call before reading.
        OrderRealmProxyInterface unmanagedCopy = unmanagedObject;
        OrderRealmProxyInterface realmSource = realmObject;
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$idOrMId(realmSource.realmGet$idOrMId());
        unmanagedCopy.realmSet$tracking_no(realmSource.realmGet$tracking_no());
        unmanagedCopy.realmSet$order_total_amount(realmSource.realmGet$order_total_amount());
        unmanagedCopy.realmSet$afterTax(realmSource.realmGet$afterTax());
        unmanagedCopy.realmSet$totalAfterDiscount(realmSource.realmGet$totalAfterDiscount());
        unmanagedCopy.realmSet$totalTax(realmSource.realmGet$totalTax());
        unmanagedCopy.realmSet$order_coupon_payment_without_tax(realmSource.realmGet$order_coupon_payment_without_tax());
        unmanagedCopy.realmSet$order_coupon_payment_tax_amount(realmSource.realmGet$order_coupon_payment_tax_amount());
        unmanagedCopy.realmSet$order_coupon_payment_with_tax(realmSource.realmGet$order_coupon_payment_with_tax());
        unmanagedCopy.realmSet$receivedPayment(realmSource.realmGet$receivedPayment());
        unmanagedCopy.realmSet$to_be_received_cod(realmSource.realmGet$to_be_received_cod());
        unmanagedCopy.realmSet$ispickup(realmSource.realmGet$ispickup());
        unmanagedCopy.realmSet$is_order_pickup(realmSource.realmGet$is_order_pickup());
        unmanagedCopy.realmSet$is_redeliver(realmSource.realmGet$is_redeliver());
        unmanagedCopy.realmSet$pickup_address(realmSource.realmGet$pickup_address());
        unmanagedCopy.realmSet$pickup_latitude(realmSource.realmGet$pickup_latitude());
        unmanagedCopy.realmSet$pickup_longitude(realmSource.realmGet$pickup_longitude());
        unmanagedCopy.realmSet$pickup_phone(realmSource.realmGet$pickup_phone());
        unmanagedCopy.realmSet$receiver_address(realmSource.realmGet$receiver_address());
        unmanagedCopy.realmSet$receiver_latitude(realmSource.realmGet$receiver_latitude());
        unmanagedCopy.realmSet$receiver_longitude(realmSource.realmGet$receiver_longitude());
        unmanagedCopy.realmSet$receiver_phone(realmSource.realmGet$receiver_phone());
        unmanagedCopy.realmSet$create_address(realmSource.realmGet$create_address());
        unmanagedCopy.realmSet$create_latitude(realmSource.realmGet$create_latitude());
        unmanagedCopy.realmSet$create_longitude(realmSource.realmGet$create_longitude());
        unmanagedCopy.realmSet$pickup_date(realmSource.realmGet$pickup_date());
        unmanagedCopy.realmSet$pickup_time_from(realmSource.realmGet$pickup_time_from());
        unmanagedCopy.realmSet$pickup_time_to(realmSource.realmGet$pickup_time_to());
        unmanagedCopy.realmSet$delivery_date(realmSource.realmGet$delivery_date());
        unmanagedCopy.realmSet$delivery_time_from(realmSource.realmGet$delivery_time_from());
        unmanagedCopy.realmSet$delivery_time_to(realmSource.realmGet$delivery_time_to());

        return unmanagedObject;
    }

    /**
     * Prints "Invalid object" for an object that fails RealmObject.isValid; otherwise it prints
     * every field in column order, like "Order = proxy[{id:5},{idOrMId:null},...]", with commas
     * between the braces and none before the closing bracket.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first so no getter runs on an object that is not valid.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Order = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{idOrMId:");
        // Each string getter is called twice, once for the null test and once for the value; a
        // null column prints as the text null.
        stringBuilder.append(realmGet$idOrMId() != null ? realmGet$idOrMId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tracking_no:");
        stringBuilder.append(realmGet$tracking_no() != null ? realmGet$tracking_no() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{order_total_amount:");
        stringBuilder.append(realmGet$order_total_amount() != null ? realmGet$order_total_amount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{afterTax:");
        // Doubles and ints are appended directly, since primitives cannot be null.
        stringBuilder.append(realmGet$afterTax());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalAfterDiscount:");
        stringBuilder.append(realmGet$totalAfterDiscount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalTax:");
        stringBuilder.append(realmGet$totalTax());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{order_coupon_payment_without_tax:");
        stringBuilder.append(realmGet$order_coupon_payment_without_tax());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{order_coupon_payment_tax_amount:");
        stringBuilder.append(realmGet$order_coupon_payment_tax_amount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{order_coupon_payment_with_tax:");
        stringBuilder.append(realmGet$order_coupon_payment_with_tax());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{receivedPayment:");
        stringBuilder.append(realmGet$receivedPayment());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{to_be_received_cod:");
        stringBuilder.append(realmGet$to_be_received_cod() != null ? realmGet$to_be_received_cod() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ispickup:");
        stringBuilder.append(realmGet$ispickup());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_order_pickup:");
        stringBuilder.append(realmGet$is_order_pickup());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_redeliver:");
        stringBuilder.append(realmGet$is_redeliver());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pickup_address:");
        stringBuilder.append(realmGet$pickup_address() != null ? realmGet$pickup_address() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pickup_latitude:");
        stringBuilder.append(realmGet$pickup_latitude() != null ? realmGet$pickup_latitude() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pickup_longitude:");
        stringBuilder.append(realmGet$pickup_longitude() != null ? realmGet$pickup_longitude() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pickup_phone:");
        stringBuilder.append(realmGet$pickup_phone() != null ? realmGet$pickup_phone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{receiver_address:");
        stringBuilder.append(realmGet$receiver_address() != null ? realmGet$receiver_address() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{receiver_latitude:");
        stringBuilder.append(realmGet$receiver_latitude() != null ? realmGet$receiver_latitude() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{receiver_longitude:");
        stringBuilder.append(realmGet$receiver_longitude() != null ? realmGet$receiver_longitude() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{receiver_phone:");
        stringBuilder.append(realmGet$receiver_phone() != null ? realmGet$receiver_phone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{create_address:");
        stringBuilder.append(realmGet$create_address() != null ? realmGet$create_address() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{create_latitude:");
        stringBuilder.append(realmGet$create_latitude() != null ? realmGet$create_latitude() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{create_longitude:");
        stringBuilder.append(realmGet$create_longitude() != null ? realmGet$create_longitude() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pickup_date:");
        stringBuilder.append(realmGet$pickup_date() != null ? realmGet$pickup_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pickup_time_from:");
        stringBuilder.append(realmGet$pickup_time_from() != null ? realmGet$pickup_time_from() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pickup_time_to:");
        stringBuilder.append(realmGet$pickup_time_to() != null ? realmGet$pickup_time_to() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{delivery_date:");
        stringBuilder.append(realmGet$delivery_date() != null ? realmGet$delivery_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{delivery_time_from:");
        stringBuilder.append(realmGet$delivery_time_from() != null ? realmGet$delivery_time_from() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{delivery_time_to:");
        stringBuilder.append(realmGet$delivery_time_to() != null ? realmGet$delivery_time_to() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the three values that equals compares: the string from proxyState.c().l(), the string
     * from the row's d().e(), and the long from proxyState.d().a(). The result starts at 17 and is
     * multiplied by 31 before each value is added; a null string adds 0.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.c().l();
        String tableName = proxyState.d().d().e();
        long rowIndex = proxyState.d().a();

        // With both strings null and index 5: 17, then 527, then 16337, then 31 times 16337 plus
        // 5, which is 506452.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long into an int by XOR with its upper half; index 4294967297 XOR 1 gives
        // 4294967296, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when their class matches and the proxyState.c().l() strings, the row's
     * d().e() strings and the proxyState.d().a() values all match; the same three values feed
     * hashCode, so equal objects hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass, so a plain Order or another class is never equal to this proxy, even with
        // identical field values.
        if (o == null || getClass() != o.getClass()) return false;
        OrderRealmProxy aOrder = (OrderRealmProxy) o;

        String path = proxyState.c().l();
        String otherPath = aOrder.proxyState.c().l();
        // Two null strings count as equal here; one null and one non-null do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.d().d().e();
        String otherTableName = aOrder.proxyState.d().d().e();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Compared with != on primitive longs, so the values themselves are compared.
        if (proxyState.d().a() != aOrder.proxyState.d().a()) return false;

        return true;
    }
}
