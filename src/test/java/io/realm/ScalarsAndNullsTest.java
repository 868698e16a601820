/*
 * Each test sets some columns on a new model, copies it with copyToRealm, and checks three things:
 * set values come back, unset object and String columns come back null, and writes on the managed
 * copy take effect. The toString checks pin the proxy's text form: the class name, then each
 * column in a fixed order as {name:value}. The last two tests cover the refusals around
 * LoadoutItem's id: it cannot change once managed and cannot be copied in twice.
 */
package io.realm;

import com.belnono.app.models.Cities;
import com.belnono.app.models.CoCountry;
import com.belnono.app.models.ItemTariff;
import com.belnono.app.models.LoadoutItem;
import com.belnono.app.models.Translations;
import com.belnono.app.models.Truck;
import com.belnono.app.models.dto.AssetHistoryDTO;
import com.belnono.app.models.local.Invoices;

import io.realm.exceptions.RealmException;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** Value columns of the proxies: copied in, read and written while managed, nulls where the column allows them. */
public class ScalarsAndNullsTest extends RealmTestBase {

    @Test
    public void citiesCopiedInReadWrittenAndShown() {
        Cities city = new Cities();
        city.setCity_id(7);
        city.setCity_name("Dubai");
        // charges_id is set but the charges link is not, which is why getCharges reads null after
        // the copy.
        city.realmSet$charges_id(3);
        city.realmSet$charges_tax_amt(1.5);
        city.realmSet$charges_with_tax(31.5);
        Cities managed = realm.copyToRealm(city);
        // copyToRealm gives back a CitiesRealmProxy, not the object passed in.
        assertTrue(managed instanceof CitiesRealmProxy);
        assertEquals(7, managed.getCity_id());
        assertEquals("Dubai", managed.getCity_name());
        assertNull(managed.getCharges());
        assertEquals(31.5, managed.getCharges_with_tax(), 0);
        managed.setCity_name(null);
        managed.setCity_id(9);
        // The original still holds Dubai: writes on the managed copy do not flow back to the
        // unmanaged object it came from.
        assertEquals("Dubai", city.getCity_name());
        assertEquals("Cities = proxy[{city_id:9},{city_name:null},{charges_id:3},{charges:null},"
                + "{charges_tax_amt:1.5},{charges_with_tax:31.5}]", managed.toString());
    }

    @Test
    public void invoicesBoxedColumnsHoldNull() {
        Invoices invoice = new Invoices();
        invoice.realmSet$amount(12.5);
        Invoices managed = realm.copyToRealm(invoice);
        // Invoices uses boxed columns, so id and cod, never set, read back as null instead of 0.
        assertNull(managed.getId());
        assertNull(managed.getCod());
        assertEquals(12.5, managed.getAmount(), 0);
        // Unlike LoadoutItem's id, this id accepts a change after the copy, and amount takes null.
        managed.realmSet$id(5);
        managed.realmSet$amount(null);
        managed.realmSet$cod(2.0);
        assertEquals(Integer.valueOf(5), managed.getId());
        assertNull(managed.getAmount());
        assertEquals(2.0, managed.getCod(), 0);
    }

    @Test
    public void stringIntAndLongModels() {
        CoCountry country = new CoCountry();
        country.realmSet$countryId(971);
        country.realmSet$isoalpha2("AE");
        ItemTariff tariff = new ItemTariff();
        // threshold1 is a String column, so the number travels as the text 10.
        tariff.realmSet$threshold1("10");
        Translations translation = translation(4, "Name");
        AssetHistoryDTO history = new AssetHistoryDTO();
        history.setCustomer_id(88);
        CoCountry c = realm.copyToRealm(country);
        ItemTariff t = realm.copyToRealm(tariff);
        Translations tr = realm.copyToRealm(translation);
        AssetHistoryDTO h = realm.copyToRealm(history);
        assertEquals(971, c.getCountryId());
        assertEquals("AE", c.getIsoalpha2());
        assertNull(c.getCountryName());
        assertEquals("10", t.getThreshold1());
        assertNull(t.getAdditional_charges2());
        assertEquals(4, tr.getId());
        // A String column written with null reads back as null, not as empty.
        tr.realmSet$translation_text(null);
        assertNull(tr.getTranslation_text());
        assertEquals(88, h.getCustomer_id());
        h.setCustomer_id(89);
        // setCustomer_id and realmGet$customer_id reach the same column: 89 written through one is
        // read through the other.
        assertEquals(89, h.realmGet$customer_id());
        // countryName and countryCode were never set and print as null, while countryId 971 prints
        // as a plain number.
        assertEquals("CoCountry = proxy[{countryId:971},{countryName:null},{countryCode:null},{isoalpha2:AE}]", c.toString());
    }

    @Test
    public void truckAndLoadoutItemValues() {
        Truck truck = new Truck();
        truck.realmSet$id(3);
        truck.realmSet$capacity(12);
        truck.realmSet$number("D 1234");
        Truck managedTruck = realm.copyToRealm(truck);
        // capacity goes from 12 to 14 on the managed copy, while number and the unset modal are
        // untouched.
        managedTruck.realmSet$capacity(14);
        assertEquals(14, managedTruck.getCapacity());
        assertEquals("D 1234", managedTruck.getNumber());
        assertNull(managedTruck.getModal());

        LoadoutItem item = new LoadoutItem();
        item.realmSet$id(11);
        item.realmSet$quantity(4);
        item.realmSet$status(2);
        LoadoutItem managed = realm.copyToRealm(item);
        assertEquals(11, managed.getId());
        assertEquals(4, managed.getQuantity());
        assertEquals(2, managed.getStatus());
        assertNull(managed.getType());
        managed.realmSet$type("sale");
        assertEquals("sale", managed.getType());
        try {
            // Changing id on the managed item throws RealmException and leaves 11 in place, as the
            // catch checks.
            managed.realmSet$id(12);
            fail("the primary key changed");
        } catch (RealmException expected) {
            assertEquals(11, managed.getId());
        }
    }

    @Test(expected = IllegalArgumentException.class)
    public void duplicatePrimaryKeyRefused() {
        LoadoutItem item = new LoadoutItem();
        item.realmSet$id(1);
        // The first copy stores id 1. Copying the same unmanaged item again meets that id, and the
        // test expects IllegalArgumentException from the second call.
        realm.copyToRealm(item);
        realm.copyToRealm(item);
    }
}
