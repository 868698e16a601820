/*
 * Checks how Realm proxies keep object identity. copyToRealm writes one row per distinct object it
 * reaches, even when two links point at it, and copyFromRealm restores that sharing with a single
 * detached instance. Managed equality and hashCode follow the table row, read through rowOf from
 * RealmTestBase, rather than field values. A round trip across every model checks that class,
 * toString and row identity survive copying out and back in. The last test pins exact proxy
 * toString text, and the Object form for a proxy without one.
 */
package io.realm;

import com.belnono.app.models.AppTranslation;
import com.belnono.app.models.Cities;
import com.belnono.app.models.LabelTranslations;
import com.belnono.app.models.Labels;
import com.belnono.app.models.SourceLanguage;

import com.belnono.app.models.CoCountry;
import com.belnono.app.models.ItemTariff;
import com.belnono.app.models.LoadoutItem;
import com.belnono.app.models.Order;
import com.belnono.app.models.Product;
import com.belnono.app.models.ServerDate;
import com.belnono.app.models.Truck;
import com.belnono.app.models.User;
import com.belnono.app.models.VehicleType;
import com.belnono.app.models.dto.AssetHistoryDTO;
import com.belnono.app.models.local.Invoices;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** One row per object reached, equality and hash by row, toString where the proxy has one. */
public class IdentityTest extends RealmTestBase {

    @Test
    public void objectReachedTwiceBecomesOneRow() {
        // One SourceLanguage instance is set as both source and target.
        SourceLanguage arabic = language("ar", "Arabic");
        AppTranslation appTranslation = new AppTranslation();
        appTranslation.setSourceLanguage(arabic);
        appTranslation.setTargetLanguage(arabic);
        Labels shared = label("Name", translation(1, "Nom"));
        RealmList<LabelTranslations> screens = new RealmList<>();
        // The same label appears twice in one list.
        screens.add(screen("Login", shared, shared));
        appTranslation.setLabelTranslations(screens);
        AppTranslation managed = realm.copyToRealm(appTranslation);

        assertEquals(managed.getSourceLanguage(), managed.getTargetLanguage());
        // Both links share row 0, and a different language copied in later lands on row 1, so no
        // second row was written for the shared one.
        assertEquals(0, rowOf(managed.getTargetLanguage()));
        assertEquals(1, rowOf(realm.copyToRealm(language("fr", "French"))));
        RealmList<Labels> labels = managed.getLabelTranslations().get(0).getLabels();
        assertEquals(labels.get(0), labels.get(1));
        // The shared label's translation was also written once, at row 0 of its table.
        assertEquals(0, rowOf(labels.get(1).getTranslation()));

        AppTranslation detached = realm.copyFromRealm(managed);
        // assertSame, not equals: where the managed graph had one row, the detached graph reuses
        // one object.
        assertSame(detached.getSourceLanguage(), detached.getTargetLanguage());
        RealmList<Labels> detachedLabels = detached.getLabelTranslations().get(0).getLabels();
        assertSame(detachedLabels.get(0), detachedLabels.get(1));
    }

    @Test
    public void equalsAndHashCodeFollowTheRow() {
        Cities city = new Cities();
        city.setCity_name("Ajman");
        // Copying the same plain city twice writes two rows, so first and second differ; a proxy
        // also never equals its plain source.
        Cities first = realm.copyToRealm(city);
        Cities second = realm.copyToRealm(city);
        assertNotEquals(first, second);
        assertNotEquals(first, city);
        Cities again = realm.a(Cities.class, rowOf(first), false, Collections.<String>emptyList());
        // again was obtained for first's row. It is a separate instance, yet it equals first and
        // has the same hash.
        assertTrue(again != first);
        assertEquals(first, again);
        assertEquals(first.hashCode(), again.hashCode());
        // Renaming second leaves first's row unchanged, so the two rows are independent.
        second.setCity_name("Ajman 2");
        assertEquals("Ajman", again.getCity_name());
        // Copying in an object that is already managed returns that same proxy instead of writing
        // a new row.
        assertSame(first, realm.copyToRealm(first));
    }

    @Test
    public void everyModelRoundTrips() {
        // Each model gets one field set, so the round trip carries data besides defaults.
        Cities city = new Cities();
        city.setCity_id(2);
        CoCountry country = new CoCountry();
        country.realmSet$countryName("Oman");
        ItemTariff tariff = new ItemTariff();
        tariff.realmSet$threshold2("5");
        AssetHistoryDTO history = new AssetHistoryDTO();
        history.setCustomer_id(3);
        Invoices invoice = new Invoices();
        invoice.realmSet$tax_amount(0.5);
        LoadoutItem item = new LoadoutItem();
        item.realmSet$status(1);
        Truck truck = new Truck();
        truck.realmSet$modal("2019");
        ServerDate date = new ServerDate();
        date.realmSet$timestamp(9);
        Order order = new Order();
        order.realmSet$pickup_address("Deira");
        Product product = new Product();
        product.setInStock(4);
        User user = new User();
        user.realmSet$mobileNumber("050");
        VehicleType type = new VehicleType();
        type.realmSet$image("van.png");
        for (RealmModel model : Arrays.asList(city, country, tariff, history, invoice, item, truck, date, order, product,
                user, type, language("en", "English"), translation(1, "One"), label("One", null), screen("Home"),
                company("Belnono", "AE"))) {
            RealmModel managed = realm.copyToRealm(model);
            RealmModel detached = realm.copyFromRealm(managed);
            assertSame(model.getClass(), detached.getClass());
            // Every model in this list has a proxy toString of the form Name = proxy[...].
            assertTrue(managed.toString().startsWith(model.getClass().getSimpleName() + " = proxy["));
            // The detached LoadoutItem keeps the id of the row already written. copyOrUpdate with
            // update true writes over that row rather than inserting it again.
            RealmModel back = detached instanceof LoadoutItem
                    ? LoadoutItemRealmProxy.copyOrUpdate(realm, (LoadoutItem) detached, true, new HashMap<>())
                    : realm.copyToRealm(detached);
            // The object copied back in prints the same as the first managed one, field for field.
            assertEquals(managed.toString(), back.toString());
            RealmModel again = realm.a(model.getClass(), rowOf(managed), false, Collections.<String>emptyList());
            // The proxy obtained for managed's row equals it and hashes the same.
            assertEquals(managed, again);
            assertEquals(managed.hashCode(), again.hashCode());
        }
    }

    @Test
    public void toStringShowsFieldsWhereTheProxyHasOne() {
        Labels managed = realm.copyToRealm(label("Name", translation(3, "Nom")));
        // A link prints as the linked class's simple name, not its contents.
        assertEquals("Labels = proxy[{label:Name},{translation:Translations}]", managed.toString());
        // Unset fields print as null.
        assertEquals("Translations = proxy[{id:3},{language_name:null},{language_position:null},{translation_text:Nom}]",
                managed.getTranslation().toString());
        // A null name also prints as null.
        assertEquals("SourceLanguage = proxy[{code:ar},{name:null}]", realm.copyToRealm(language("ar", null)).toString());
        AppTranslation noToString = realm.copyToRealm(new AppTranslation());
        // AppTranslation's proxy has no field-listing toString, so Object's class@hash form
        // appears.
        assertTrue(noToString.toString().startsWith(AppTranslationRealmProxy.class.getName() + "@"));
    }
}
