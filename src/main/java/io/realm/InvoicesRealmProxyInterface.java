/*
 * Declares getter and setter pairs for an invoice's fields, so shared code can copy values between
 * a plain model and its proxy through one type. Every numeric field uses boxed Integer or Double
 * and so can hold null, unlike the primitive accessors of the other models; createdOn, order and
 * company reach other models.
 */
package io.realm;

import com.belnono.app.models.Company;
import com.belnono.app.models.Order;
import com.belnono.app.models.ServerDate;

/** The accessors Realm adds to Invoices; the model and its proxy implement them. */
public interface InvoicesRealmProxyInterface {
    Integer realmGet$id();

    void realmSet$id(Integer value);

    Double realmGet$amount();

    void realmSet$amount(Double value);

    Double realmGet$amount_after_tax();

    void realmSet$amount_after_tax(Double value);

    Double realmGet$tax_amount();

    void realmSet$tax_amount(Double value);

    Double realmGet$invoice_balance();

    void realmSet$invoice_balance(Double value);

    ServerDate realmGet$createdOn();

    void realmSet$createdOn(ServerDate value);

    Order realmGet$order();

    void realmSet$order(Order value);

    Company realmGet$company();

    void realmSet$company(Company value);

    Double realmGet$cod();

    void realmSet$cod(Double value);
}
