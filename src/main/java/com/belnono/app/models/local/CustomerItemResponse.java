/*
 * Groups a customer's history in one object: payment details, invoices, invoice transactions,
 * assets and coupon codes. The last three lists hold OrderItemDetail rows whose dates turn into
 * days through dayOf. Nothing here assigns any member, so each may be null.
 */
package com.belnono.app.models.local;

import java.util.List;

public class CustomerItemResponse {
    private PaymentDetails paymentDetails;
    private List<Invoices> invoices;
    private List<InvoicesTransaction> invoicesTransactions;
    private List<CustomerAsset> customerAssets;
    private List<CustomerCouponCode> customerCouponCodes;

    public PaymentDetails getPaymentDetails() {
        return paymentDetails;
    }

    public List<Invoices> getInvoices() {
        return invoices;
    }

    public List<InvoicesTransaction> getInvoicesTransactions() {
        return invoicesTransactions;
    }

    public List<CustomerAsset> getCustomerAssets() {
        return customerAssets;
    }

    public List<CustomerCouponCode> getCustomerCouponCodes() {
        return customerCouponCodes;
    }
}
