/*
 * Checks Realm's copyFromRealm on objects copied in through the realm and the model builders from
 * RealmTestBase. copyIn writes one AppTranslation holding a source language and one screen, which
 * holds one label, which holds one translation. This puts each level at a known depth: the root's
 * link and list at 1, the screen's labels at 2 and the label's translation at 3. Detached copies
 * are compared at full and at cut depths. A negative depth and an unmanaged argument must throw
 * IllegalArgumentException.
 */
package io.realm;

import com.belnono.app.models.AppTranslation;
import com.belnono.app.models.Company;
import com.belnono.app.models.LabelTranslations;
import com.belnono.app.models.Labels;
import com.belnono.app.models.LoadoutItem;
import com.belnono.app.models.Product;
import com.belnono.app.models.local.Invoices;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** createDetachedCopy through copyFromRealm: plain objects at full depth, links and lists cut past maxDepth. */
public class DepthTest extends RealmTestBase {
    /**
     * A managed copy, rewritten before every test. The tests detach this proxy, never the plain
     * object.
     */
    private AppTranslation managed;

    @Before
    public void copyIn() {
        AppTranslation appTranslation = new AppTranslation();
        RealmList<LabelTranslations> screens = new RealmList<>();
        screens.add(screen("Login", label("User", translation(1, "Utilisateur"))));
        appTranslation.setLabelTranslations(screens);
        appTranslation.setSourceLanguage(language("en", "English"));
        // copyToRealm returns the managed proxy; the plain appTranslation stays unmanaged.
        managed = realm.copyToRealm(appTranslation);
    }

    @Test
    public void fullDepthGivesPlainObjects() {
        // With no depth given, the whole graph is copied out.
        AppTranslation detached = realm.copyFromRealm(managed);
        assertFalse(RealmObject.isManaged(detached));
        assertFalse(detached.getLabelTranslations().a());
        Labels label = detached.getLabelTranslations().get(0).getLabels().get(0);
        assertFalse(RealmObject.isManaged(label));
        assertEquals("Utilisateur", label.getTranslation().getTranslation_text());
        assertEquals("English", detached.getSourceLanguage().getName());
        // Writing the detached label leaves the managed row as it was, so the copy holds its own
        // values.
        label.getTranslation().realmSet$translation_text("changed");
        assertEquals("Utilisateur", managed.getLabelTranslations().get(0).getLabels().get(0).getTranslation().getTranslation_text());
    }

    @Test
    public void depthZeroCutsListsToNullAndLinks() {
        // At depth 0 only the root's own fields survive; both the list and the link come back null
        // rather than empty.
        AppTranslation detached = realm.copyFromRealm(managed, 0);
        assertNull(detached.getLabelTranslations());
        assertNull(detached.getSourceLanguage());
    }

    @Test
    public void eachLevelCutAtItsDepth() {
        // Depth 1 keeps the direct link and the screen list, but each screen's labels list is
        // null.
        AppTranslation one = realm.copyFromRealm(managed, 1);
        assertEquals("en", one.getSourceLanguage().getCode());
        assertNull(one.getLabelTranslations().get(0).getLabels());
        // Depth 2 reaches the label's own fields but cuts its translation link.
        AppTranslation two = realm.copyFromRealm(managed, 2);
        Labels label = two.getLabelTranslations().get(0).getLabels().get(0);
        assertEquals("User", label.getLabel());
        assertNull(label.getTranslation());
        // Depth 3 covers the whole graph built in copyIn.
        assertNotNull(realm.copyFromRealm(managed, 3).getLabelTranslations().get(0).getLabels().get(0).getTranslation());
    }

    @Test
    public void newProxiesCutTheirLinks() {
        Invoices invoice = new Invoices();
        invoice.realmSet$company(company("Belnono", "AE"));
        Invoices managedInvoice = realm.copyToRealm(invoice);
        // At depth 1 the linked company keeps its own fields, but its country link and
        // charge_cities list are null.
        Company one = realm.copyFromRealm(managedInvoice, 1).getCompany();
        assertEquals("Belnono", one.getFullName());
        assertNull(one.getCo_country());
        assertNull(one.getCharge_cities());
        // At depth 2 the country is filled and charge_cities comes back as an empty list.
        Company two = realm.copyFromRealm(managedInvoice, 2).getCompany();
        assertEquals("AE", two.getCo_country().getIsoalpha2());
        assertEquals(0, two.getCharge_cities().size());

        LoadoutItem item = new LoadoutItem();
        Product product = new Product();
        product.realmSet$name("Cooler");
        item.realmSet$product(product);
        LoadoutItem managedItem = realm.copyToRealm(item);
        // LoadoutItem cuts its product link at depth 0, like the other models.
        assertNull(realm.copyFromRealm(managedItem, 0).getProduct());
        assertEquals("Cooler", realm.copyFromRealm(managedItem).getProduct().getName());
    }

    @Test(expected = IllegalArgumentException.class)
    public void negativeDepthRefused() {
        // Depth must not be negative.
        realm.copyFromRealm(managed, -1);
    }

    @Test(expected = IllegalArgumentException.class)
    public void unmanagedObjectRefused() {
        // A plain object that was never copied in cannot be detached.
        realm.copyFromRealm(new AppTranslation());
    }
}
