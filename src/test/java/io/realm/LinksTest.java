/*
 * Exercises link fields on managed proxies. copyToRealm writes linked plain objects along with
 * their owner, getters follow links to managed proxies, and realmSet$ relinks or clears them.
 * Setters refuse an unmanaged target, or one from another Realm, with IllegalArgumentException,
 * and the old link stays. LoadoutItem is also overwritten through copyOrUpdate, which replaces its
 * links as well as its plain fields.
 */
package io.realm;

import com.belnono.app.models.AppTranslation;
import com.belnono.app.models.Company;
import com.belnono.app.models.Labels;
import com.belnono.app.models.LoadoutItem;
import com.belnono.app.models.Order;
import com.belnono.app.models.Product;
import com.belnono.app.models.ServerDate;
import com.belnono.app.models.Truck;
import com.belnono.app.models.User;
import com.belnono.app.models.VehicleType;
import com.belnono.app.models.local.Invoices;

import org.junit.Test;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** Links to other models: copied in with their targets, followed, relinked and cleared while managed. */
public class LinksTest extends RealmTestBase {

    @Test
    public void invoiceLinksFollowedAndChanged() {
        Invoices invoice = new Invoices();
        ServerDate date = new ServerDate();
        // 86_400_000 ms is one day after the epoch; getDate on the proxy gives back a Date with
        // the same millisecond time.
        date.realmSet$timestamp(86_400_000L);
        Order order = new Order();
        order.realmSet$id(42);
        order.realmSet$afterTax(10.5);
        invoice.realmSet$createdOn(date);
        invoice.realmSet$order(order);
        invoice.realmSet$company(company("Belnono Trading", "AE"));
        // One call writes the invoice, its date, its order, its company and the company's country.
        Invoices managed = realm.copyToRealm(invoice);

        // Getters return proxies, not the plain objects that were set before copying.
        assertTrue(managed.getCreatedOn() instanceof ServerDateRealmProxy);
        assertEquals(86_400_000L, managed.getCreatedOn().getDate().getTime());
        assertEquals(42, managed.getOrder().getId());
        assertEquals(10.5, managed.getOrder().getAfterTax(), 0);
        assertEquals("Belnono Trading", managed.getCompany().getFullName());
        assertEquals("AE", managed.getCompany().getCo_country().getIsoalpha2());

        Order other = new Order();
        other.realmSet$id(43);
        // A new target must already be managed, so other is copied in before it is linked.
        managed.realmSet$order(realm.copyToRealm(other));
        assertEquals(43, managed.getOrder().getId());
        // Setting null clears the link.
        managed.realmSet$company(null);
        assertNull(managed.getCompany());
        try {
            // An unmanaged Order is refused, and the link to order 43 remains.
            managed.realmSet$order(new Order());
            fail("an unmanaged object was linked");
        } catch (IllegalArgumentException expected) {
            assertEquals(43, managed.getOrder().getId());
        }
        // Links print by class name and cleared or unset ones as null, so company reads null after
        // the clear.
        assertEquals("Invoices = proxy[{id:null},{amount:null},{amount_after_tax:null},{tax_amount:null},"
                + "{invoice_balance:null},{createdOn:ServerDate},{order:Order},{company:null},{cod:null}]", managed.toString());
    }

    @Test
    public void labelTruckAndTranslationLinks() {
        Labels managedLabel = realm.copyToRealm(label("Name", translation(1, "Nom")));
        assertEquals("Nom", managedLabel.getTranslation().getTranslation_text());
        // Clearing works the same way on a Labels proxy.
        managedLabel.realmSet$translation(null);
        assertNull(managedLabel.getTranslation());

        Truck truck = new Truck();
        VehicleType type = new VehicleType();
        type.realmSet$name("Van");
        type.realmSet$volume("3 m3");
        truck.realmSet$vehicleType(type);
        // Copying the truck brings its vehicle type in with it.
        Truck managedTruck = realm.copyToRealm(truck);
        assertEquals("Van", managedTruck.getVehicleType().getName());
        assertEquals("3 m3", managedTruck.getVehicleType().getVolume());

        AppTranslation appTranslation = new AppTranslation();
        appTranslation.setTargetLanguage(language("ar", "Arabic"));
        AppTranslation managed = realm.copyToRealm(appTranslation);
        assertNull(managed.getSourceLanguage());
        assertEquals("ar", managed.getTargetLanguage().getCode());
        // Relinking to an object already managed in the same Realm is allowed, so source and
        // target now read the same language.
        managed.setSourceLanguage(managed.getTargetLanguage());
        assertEquals("Arabic", managed.getSourceLanguage().getName());
    }

    @Test
    public void loadoutItemLinksAndUpdateByPrimaryKey() {
        LoadoutItem item = new LoadoutItem();
        item.realmSet$id(5);
        item.realmSet$quantity(1);
        Product product = new Product();
        product.realmSet$name("Water 5G");
        item.realmSet$product(product);
        User driver = new User();
        driver.realmSet$salesmanName("Sam");
        item.realmSet$driver(driver);
        LoadoutItem managed = realm.copyToRealm(item);
        assertEquals("Water 5G", managed.getProduct().getName());
        assertEquals("Sam", managed.getDriver().getSalesmanName());
        assertNull(managed.getCreatedOn());

        LoadoutItem newer = new LoadoutItem();
        newer.realmSet$id(5);
        newer.realmSet$quantity(9);
        // newer shares id 5 with the stored item. copyOrUpdate with update true writes newer's
        // values over that row and returns a proxy equal to managed.
        LoadoutItem updated = LoadoutItemRealmProxy.copyOrUpdate(realm, newer, true, new HashMap<>());
        assertEquals(managed, updated);
        assertEquals(9, managed.getQuantity());
        // newer had no product, so the update also clears the product link.
        assertNull(managed.getProduct());
        assertEquals("LoadoutItem = proxy[{id:5},{quantity:9},{product:null},{createdOn:null},{driver:null},"
                + "{status:0},{type:null}]", managed.toString());
    }

    @Test
    public void linkToAnotherRealmRefused() {
        Company here = realm.copyToRealm(company("Here", "AE"));
        // A second Realm opened by name. The finally block closes it even when an assertion fails.
        Realm other = Realm.getInstance("links-other");
        try {
            Company there = other.copyToRealm(company("There", "OM"));
            // A link to an object managed by another Realm is refused, and the AE country link
            // stays in place.
            here.realmSet$co_country(there.getCo_country());
            fail("a link across Realms was written");
        } catch (IllegalArgumentException expected) {
            assertEquals("AE", here.getCo_country().getIsoalpha2());
        } finally {
            other.close();
        }
        // here is still managed by realm, so copying it in returns the same proxy.
        assertSame(here, realm.copyToRealm(here));
    }
}
