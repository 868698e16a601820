/*
 * Each test builds an object graph with the shared builders from RealmTestBase, copies it into
 * that test's Realm with copyToRealm, and then checks the managed copy through its getters.
 * managedTranslation gives every list test the same starting graph, so the tests stay independent
 * even though each one changes it. The tests rely on one rule: a RealmList read from a managed
 * object stays live, so changes made through any other path show in it.
 */
package io.realm;

import com.belnono.app.models.AppTranslation;
import com.belnono.app.models.Cities;
import com.belnono.app.models.Company;
import com.belnono.app.models.LabelTranslations;
import com.belnono.app.models.Labels;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** Link lists: copied in item by item, read through the managed RealmList, changed in place and replaced. */
public class ListsTest extends RealmTestBase {

    /**
     * Builds two screens in this order: Login with the labels User and Password (translation ids 1
     * and 2), then Home with an empty label list. copyToRealm returns the managed copy, not the
     * unmanaged object built here.
     */
    private AppTranslation managedTranslation() {
        AppTranslation appTranslation = new AppTranslation();
        RealmList<LabelTranslations> screens = new RealmList<>();
        screens.add(screen("Login", label("User", translation(1, "Utilisateur")), label("Password", translation(2, "Mot de passe"))));
        screens.add(screen("Home"));
        appTranslation.setLabelTranslations(screens);
        return realm.copyToRealm(appTranslation);
    }

    @Test
    public void nestedListsReadWhileManaged() {
        AppTranslation managed = managedTranslation();
        RealmList<LabelTranslations> screens = managed.getLabelTranslations();
        assertTrue(screens.a());
        // The getter hands back the same list object each time, which is why the screens variable
        // in the other tests still shows changes made after it was read.
        assertSame(screens, managed.getLabelTranslations());
        assertEquals(2, screens.size());
        assertEquals("Login", screens.get(0).getScreen_name());
        // Home was built with no labels, and screen() stores an empty list rather than none, so
        // the managed list has size 0.
        assertEquals(0, screens.get(1).getLabels().size());
        Labels password = screens.get(0).getLabels().get(1);
        assertEquals("Password", password.getLabel());
        assertEquals("Mot de passe", password.getTranslation().getTranslation_text());
        // The builder never sets screen, so it prints as null. A list column prints as its element
        // type and size, not as its items.
        assertEquals("LabelTranslations = proxy[{screen:null},{screen_name:Login},{labels:RealmList<Labels>[2]}]",
                screens.get(0).toString());
    }

    @Test
    public void managedListAddAndClear() {
        AppTranslation managed = managedTranslation();
        RealmList<LabelTranslations> screens = managed.getLabelTranslations();
        screens.add(screen("Invoice"));
        assertEquals(3, managed.getLabelTranslations().size());
        assertEquals("Invoice", screens.get(2).getScreen_name());
        // Inserting the managed Invoice again at the front makes four entries, Invoice, Login,
        // Home, Invoice, so indexes 0 and 3 hold the same item: a link list keeps duplicates.
        screens.add(0, screens.get(2));
        assertEquals(screens.get(0), screens.get(3));
        screens.clear();
        assertEquals(0, managed.getLabelTranslations().size());
        try {
            // After clear, index 0 is out of range, and the catch also checks that the failed get
            // left the size at 0.
            screens.get(0);
            fail("a cleared list has an item");
        } catch (IndexOutOfBoundsException expected) {
            assertEquals(0, screens.size());
        }
    }

    @Test
    public void listSetterOverwritesOrReplaces() {
        AppTranslation managed = managedTranslation();
        RealmList<LabelTranslations> screens = managed.getLabelTranslations();
        LabelTranslations home = screens.get(1);
        LabelTranslations login = screens.get(0);
        RealmList<LabelTranslations> swapped = new RealmList<>();
        swapped.add(home);
        swapped.add(login);
        // The new list holds the same two managed items in reverse order. The list read earlier
        // now gives Home then Login, so the setter rewrites the existing list in place.
        managed.realmSet$labelTranslations(swapped);
        assertEquals("Home", screens.get(0).getScreen_name());
        assertEquals("Login", screens.get(1).getScreen_name());
        RealmList<LabelTranslations> one = new RealmList<>();
        one.add(login);
        managed.realmSet$labelTranslations(one);
        assertEquals(1, screens.size());
        // Passing null empties the list rather than detaching it: screens still answers, with size
        // 0.
        managed.realmSet$labelTranslations(null);
        assertEquals(0, screens.size());
        RealmList<LabelTranslations> unmanaged = new RealmList<>();
        unmanaged.add(screen("Loose"));
        try {
            // The list is already empty here, so the size check in the catch shows that the
            // refused call added nothing.
            managed.realmSet$labelTranslations(unmanaged);
            fail("an unmanaged item went into a managed list");
        } catch (IllegalArgumentException expected) {
            assertEquals(0, screens.size());
        }
    }

    @Test
    public void companyChargeCities() {
        Company company = company("Belnono", "AE");
        Cities city = new Cities();
        city.setCity_name("Sharjah");
        company.getCharge_cities().add(city);
        Cities first = new Cities();
        first.setCity_name("Select City");
        // Index 0 on the unmanaged list puts Select City first, and copyToRealm keeps that order:
        // Select City, then Sharjah.
        company.getCharge_cities().add(0, first);
        Company managed = realm.copyToRealm(company);
        assertEquals(2, managed.getCharge_cities().size());
        assertEquals("Select City", managed.getCharge_cities().get(0).getCity_name());
        // The blank Cities is made managed before it is inserted. At index 0 it pushes Select City
        // to 1 and Sharjah to 2, so the list grows from 2 to 3.
        managed.getCharge_cities().add(0, realm.copyToRealm(new Cities()));
        assertEquals(3, managed.getCharge_cities().size());
        assertEquals("Sharjah", managed.getCharge_cities().get(2).getCity_name());
    }
}
