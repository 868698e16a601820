/*
 * A customer invoice stored in Realm: id, the amount, tax and after-tax amounts, the remaining
 * invoice_balance, cod, a creation ServerDate and links to its Order and Company. Each getter
 * reads through the matching realmGet$ accessor, which a managed Realm proxy overrides to read the
 * database, and the realmSet$ accessors are the only writers.
 */
package com.belnono.app.models.local;

import com.belnono.app.models.Company;
import com.belnono.app.models.Order;
import com.belnono.app.models.ServerDate;
import io.realm.InvoicesRealmProxyInterface;
import io.realm.RealmObject;

public class Invoices extends RealmObject implements InvoicesRealmProxyInterface {
    /**
     * No primary key is declared on id, so Realm keeps invoices with equal ids as separate
     * objects.
     */
    private Integer id;
    /**
     * Boxed types let Realm store null; unboxing a null amount or id into a double or int throws
     * NullPointerException, so callers must check before doing arithmetic.
     */
    private Double amount;
    /**
     * The three amounts are stored independently, and nothing here derives the after-tax amount
     * from amount plus tax_amount.
     */
    private Double amount_after_tax;
    private Double tax_amount;
    private Double invoice_balance;
    /**
     * These are links to other Realm objects: on a managed invoice each getter returns a managed
     * object, or null when nothing was linked.
     */
    private ServerDate createdOn;
    private Order order;
    private Company company;
    private Double cod;

    public Integer getId() {
        return realmGet$id();
    }

    public Double getAmount() {
        return realmGet$amount();
    }

    public Double getAmount_after_tax() {
        return realmGet$amount_after_tax();
    }

    public Double getTax_amount() {
        return realmGet$tax_amount();
    }

    public Double getInvoice_balance() {
        return realmGet$invoice_balance();
    }

    public ServerDate getCreatedOn() {
        return realmGet$createdOn();
    }

    public Order getOrder() {
        return realmGet$order();
    }

    public Company getCompany() {
        return realmGet$company();
    }

    public Double getCod() {
        return realmGet$cod();
    }

    @Override
    public Integer realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(Integer value) {
        this.id = value;
    }

    @Override
    public Double realmGet$amount() {
        return amount;
    }

    @Override
    public void realmSet$amount(Double value) {
        this.amount = value;
    }

    @Override
    public Double realmGet$amount_after_tax() {
        return amount_after_tax;
    }

    @Override
    public void realmSet$amount_after_tax(Double value) {
        this.amount_after_tax = value;
    }

    @Override
    public Double realmGet$tax_amount() {
        return tax_amount;
    }

    @Override
    public void realmSet$tax_amount(Double value) {
        this.tax_amount = value;
    }

    @Override
    public Double realmGet$invoice_balance() {
        return invoice_balance;
    }

    @Override
    public void realmSet$invoice_balance(Double value) {
        this.invoice_balance = value;
    }

    @Override
    public ServerDate realmGet$createdOn() {
        return createdOn;
    }

    @Override
    public void realmSet$createdOn(ServerDate value) {
        this.createdOn = value;
    }

    @Override
    public Order realmGet$order() {
        return order;
    }

    @Override
    public void realmSet$order(Order value) {
        this.order = value;
    }

    @Override
    public Company realmGet$company() {
        return company;
    }

    @Override
    public void realmSet$company(Company value) {
        this.company = value;
    }

    @Override
    public Double realmGet$cod() {
        return cod;
    }

    @Override
    public void realmSet$cod(Double value) {
        this.cod = value;
    }
}
