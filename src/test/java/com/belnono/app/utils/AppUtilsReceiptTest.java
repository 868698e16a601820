/*
 * Tests the plain-text receipts that AppUtils builds for printing: invoices from an Order, and
 * asset receipts from a customer, an AssetDTO and the sale and unsale serial lists. Fixtures are
 * parsed by Gson from single-quoted JSON. The company and user preference are saved only in tests
 * that expect the saved header; the others get the fallback header. The default time zone is set
 * to UTC before each test and restored afterwards, so date formatting always sees the same zone.
 * body() cuts the receipt from "Route Code: " onward and requires every newline-separated segment
 * to be a whole number of 32-column rows, since rows are joined without separators.
 */
package com.belnono.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belnono.app.data.db.DataManager;
import com.belnono.app.models.AssetsSerialNo;
import com.belnono.app.models.Company;
import com.belnono.app.models.Customer;
import com.belnono.app.models.Order;
import com.belnono.app.models.dto.AssetDTO;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shawnlin.preferencesmanager.PreferencesManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.TimeZone;

/** The invoice and asset receipts: 32-column rows, the company header, the fallbacks and "Error in data.". */
@RunWith(RobolectricTestRunner.class)
public class AppUtilsReceiptTest {
    /**
     * Category id 1 prints as a cash payment term, the mobile number is empty so the phone number
     * is printed, and the escaped newline in the address is printed as a space.
     */
    private static final String CUSTOMER = "{'name':'Amal Stores','mobileNumber':'','phoneNumber':'045550123',"
            + "'address':'Shop 4, Al Barsha\\nDubai','vatId':'VAT-88','customerCategory':{'id':1}}";
    /**
     * Captured when the test instance is created, before setUp replaces it.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @After
    public void restore() {
        TimeZone.setDefault(zone);
    }

    private static <T> T json(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }

    private static void saveCompanyAndUser() {
        new DataManager(RuntimeEnvironment.getApplication()).saveCompanies(json("{'shortName':'BELNONO','fullName':'Belnono Water Trading LLC',"
                + "'landLine1':'+971 4 555 0101','fax':'+97145550102','email':'sales@belnono.test','trnId':'100200300'}", Company.class));
        PreferencesManager.putString("user_pref", "{'mobileNumber':'R-07','salesmanName':'Omar'}");
    }

    private static Order order(String customer, String transactions, String couponBooks) {
        // Line totals 78.75 and 2.25, order totals 77, 4 and 81, 50 received, and coupon amounts
        // 40, 2 and 42, which replace the totals when coupon books are present.
        return json("{'id':5001,'deliverOn':{'date':'02-05-2024 10:30:00','timestamp':1714645800},'customer':" + customer
                + ",'orderItems':[{'product':{'name':'Water 5 Gallon Bottle'},'unitPrice':7.5,'quantity':10,'afterTax':78.75},"
                + "{'product':{'name':'Cups'},'unitPrice':2.0,'quantity':1,'afterTax':2.25}],'transactions':" + transactions
                + ",'couponBooks':" + couponBooks + ",'totalAfterDiscount':77.0,'totalTax':4.0,'afterTax':81.0,'receivedPayment':50.0,"
                + "'order_coupon_payment_without_tax':40.0,'order_coupon_payment_tax_amount':2.0,'order_coupon_payment_with_tax':42.0}", Order.class);
    }

    private static String row(String text) {
        // Left-aligned to 32 columns; longer text is not cut.
        return String.format("%-32s", text);
    }

    private static String right(String label, String value) {
        // The label is on the left and the value is right-aligned in the remaining columns; "Sub
        // Total: " is 11 characters, so the value fills 21.
        return label + String.format("%" + (32 - label.length()) + "s", value);
    }

    /** Everything from the salesman header on is laid out in whole 32-column rows. */
    private static String body(String receipt) {
        String body = receipt.substring(receipt.indexOf("Route Code: "));
        for (String segment : body.split("\n")) {
            // The message includes the length and text of the segment, so a misaligned row can be
            // found from the failure.
            assertEquals("row of " + segment.length() + ": [" + segment + "]", 0, segment.length() % 32);
        }
        return body;
    }

    private static ArrayList<AssetsSerialNo> serials(String json) {
        // The anonymous TypeToken subclass keeps the generic list type for Gson.
        return new Gson().fromJson(json, new TypeToken<ArrayList<AssetsSerialNo>>() { }.getType());
    }

    @Test
    public void invoiceReceiptPrintsTheCompanyCustomerItemsAndTotals() {
        saveCompanyAndUser();
        String receipt = AppUtils.buildInvoiceReceipt(order(CUSTOMER, "[{'invoice_id':'INV-9001'}]", "[]"));

        // The header centres the short name and removes the spaces from the landline number.
        assertTrue(receipt.startsWith("           BELNONO            Belnono Water Trading LLC\nTel : +97145550101      \n"
                + "Fax : +97145550102\nE-mail: sales@belnono.test\nTRN VAT# 100200300\n\n"));
        String body = body(receipt);
        assertTrue(body.startsWith(row("Route Code: R-07") + row("Salesman: Omar") + "\n"
                + row("Date: May-02-2024 10:30 AM") + row("Customer: Amal Stores") + row("Customer VAT ID: VAT-88")
                + row("Contact#: 045550123") + row("Payment Term: Cash") + row("Address: Shop 4, Al Barsha Dubai") + "\n\n"
                + row("Order Id: 5001") + row("Invoice Id: INV-9001") + "\n"));
        // Item columns are 12, 6, 3 and 8 wide with single spaces, 32 in total; the name is cut to
        // 12 characters.
        assertTrue(body.contains("Item          Prc  Qty  SubTotal"
                + String.format("%-12s %-6s %-3s %8s", "Water 5 Gall", "7.5", "10", "78.75")
                + String.format("%-12s %-6s %-3s %8s", "Cups", "2.0", "1", "2.25") + "\n"));
        // With no coupon books the billed amount equals the total with VAT.
        assertTrue(body.contains(right("Sub Total: ", "77.0") + "\n" + right("Total VAT: ", "4.0") + "\n"
                + right("Total w VAT: ", "81.0") + "\n" + right("Billed Amount: ", "81.0") + "\n"
                + right("Collected Amount: ", "50.0") + "\n" + row("           Signature")));
        assertFalse(body.contains("Coupon Order Detail"));
    }

    @Test
    public void couponBooksAreListedAndTheirPaymentReplacesTheTotals() {
        String receipt = AppUtils.buildInvoiceReceipt(order(CUSTOMER, "[]",
                "[{'name':'Book of 20 coupons','unitPrice':40.0,'priceAfterTax':42.0}]"));

        String body = body(receipt);
        // Coupon rows are 12, 7, 2 and 8 wide with spaces, 32 in total, and the quantity is always
        // 1.
        assertTrue(body.contains(row("     Coupon Order Detail") + " Book#     Price   Qty  SubTotal"
                + String.format("%-12s %-7s %-2s %8s", "Book of 20 c", "40.0", "1", "42.0")
                + "--------------------------------" + right("Total w VAT: ", "42.0") + "\n\n"));
        // The subtotal, VAT and total take the coupon values 40, 2 and 42, while Billed Amount is
        // the order's 81 plus the coupon's 42, giving 123.
        assertTrue(body.contains(right("Sub Total: ", "40.0") + "\n" + right("Total VAT: ", "2.0") + "\n"
                + right("Total w VAT: ", "42.0") + "\n" + right("Billed Amount: ", "123.0") + "\n"));
    }

    @Test
    public void invoiceReceiptFallsBackWhereDataIsMissingOrLong() {
        String address = "Warehouse 12, Street 7, Al Quoz Industrial Area 3, Dubai";
        String receipt = AppUtils.buildInvoiceReceipt(order("{'name':'Omar Cafe','mobileNumber':'0501112222','phoneNumber':'045550999',"
                + "'address':'" + address + "','vatId':'','customerCategory':{'id':9}}", "[]", "[]"));

        // With no saved company, the fallback header is printed.
        assertTrue(receipt.startsWith("         S A M P L E            SAMPLE Beverage Trading Company \n"));
        String body = body(receipt);
        // With no user preference, the route code and salesman are empty but still padded to full
        // rows.
        assertTrue(body.startsWith(row("Route Code: ") + row("Salesman: ") + "\n"));
        assertFalse(body.contains("Customer VAT ID"));
        // A non-empty mobile number is printed instead of the phone number, category 9 gives an
        // empty payment term, and the address is split into 23-character pieces after the 9-column
        // "Address: " prefix and its indent, with a blank line expected right after the second
        // piece.
        assertTrue(body.contains(row("Contact#: 0501112222") + row("Payment Term: ")
                + "Address: " + address.substring(0, 23) + "         " + address.substring(23, 46) + "\n\n"));
        // An order with no transactions prints "N/A" as its invoice id.
        assertTrue(body.contains(row("Invoice Id: N/A")));
    }

    @Test
    public void receiptsWithMissingDataSayErrorInData() {
        // The order inputs are: no customer, no transactions list, an order with only a customer,
        // and a customer with no vatId key at all (an empty vatId only hides the line); the asset
        // receipt lacks either its customer or its asset.
        assertEquals("Error in data.", AppUtils.buildInvoiceReceipt(order("null", "[]", "[]")));
        assertEquals("Error in data.", AppUtils.buildInvoiceReceipt(order(CUSTOMER, "null", "[]")));
        assertEquals("Error in data.", AppUtils.buildInvoiceReceipt(json("{'customer':" + CUSTOMER + "}", Order.class)));
        assertEquals("Error in data.", AppUtils.buildInvoiceReceipt(order(CUSTOMER.replace("'vatId':'VAT-88',", ""), "[]", "[]")));
        assertEquals("Error in data.", AppUtils.buildAssetReceipt(null, json("{'asset_id':2}", AssetDTO.class), null, null));
        assertEquals("Error in data.", AppUtils.buildAssetReceipt(json(CUSTOMER, Customer.class), null, null, null));
    }

    @Test
    public void assetReceiptPrintsTheAssetAndBothSerialTablesOfAReplacement() {
        saveCompanyAndUser();
        // Transaction type 2 prints both serial tables; each serial's asset name comes from its
        // own assetId, not from the receipt's asset.
        String receipt = AppUtils.buildAssetReceipt(json(CUSTOMER, Customer.class),
                json("{'asset_id':2,'transactionType':2,'quantity':3,'deposit':10.5}", AssetDTO.class),
                serials("[{'serialNo':'CD-001','assetId':2,'serialType':'New'}]"),
                serials("[{'serialNo':'BT-077','assetId':1,'serialType':'Used'}]"));

        assertTrue(receipt.startsWith("           BELNONO            Belnono Water Trading LLC\n"));
        String body = body(receipt);
        assertTrue(body.contains(row("Customer: Amal Stores") + row("Customer VAT ID: VAT-88") + row("Contact#: 045550123")
                + row("Address: Shop 4, Al Barsha Dubai") + "\n" + row("         Asset Details") + "\n\n"
                + right("Asset Type: ", "Cooler Dispenser") + right("Trans Type: ", "Replace")
                + right("Asset Count: ", "3") + right("Amount: ", "10.5") + "\n\n"));
        assertTrue(body.contains(row("       Sale Serials Data") + "\n\nSerial#     AssetName   Condtion"
                + String.format("%-10s %-11s %9s", "CD-001", "Cooler Disp", "New") + "\n\n"));
        assertTrue(body.contains(row("      UnSale Serials Data") + "\n\nSerial#     AssetName   Condtion"
                + String.format("%-10s %-11s %9s", "BT-077", "5 Gallon Bo", "Used") + "\n\n"));
        // Total is the quantity times the deposit: 3 × 10.5 = 31.5.
        assertTrue(body.contains("--------------------------------" + right("Total: ", "31.5") + "\n"));
    }

    @Test
    public void serialTablesFollowTheAssetAndTransactionType() {
        Customer customer = json(CUSTOMER, Customer.class);
        ArrayList<AssetsSerialNo> sale = serials("[{'serialNo':'CD-001','assetId':2,'serialType':'New'}]");
        ArrayList<AssetsSerialNo> unsale = serials("[{'serialNo':'CD-002','assetId':2,'serialType':'Used'}]");

        // Type 1 prints only the sale table, type 3 only the unsale table, asset 1 prints no
        // serial table, and an unknown asset and type print "--" and an empty type.
        String issue = AppUtils.buildAssetReceipt(customer, json("{'asset_id':2,'transactionType':1}", AssetDTO.class), sale, unsale);
        assertTrue(issue.contains("       Sale Serials Data"));
        assertFalse(issue.contains("UnSale"));
        String retrieve = AppUtils.buildAssetReceipt(customer, json("{'asset_id':2,'transactionType':3}", AssetDTO.class), sale, unsale);
        assertFalse(retrieve.contains("       Sale Serials Data"));
        assertTrue(retrieve.contains("CD-002"));
        String bottles = AppUtils.buildAssetReceipt(customer, json("{'asset_id':1,'transactionType':2}", AssetDTO.class), sale, unsale);
        assertTrue(bottles.contains(right("Asset Type: ", "5 Gallon Bottle")));
        assertFalse(bottles.contains("Serials Data"));
        String unknown = AppUtils.buildAssetReceipt(customer, json("{'asset_id':7,'transactionType':9}", AssetDTO.class), sale, unsale);
        assertTrue(unknown.contains(right("Asset Type: ", "--") + right("Trans Type: ", "")));
    }
}
