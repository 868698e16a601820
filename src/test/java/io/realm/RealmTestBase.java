/*
 * Each test gets a Realm opened before it and closed after it, named from a counter so that no two
 * tests in one run share a name. The static builders return unmanaged models filled through their
 * realmSet$ accessors; tests pass them to copyToRealm and work on the managed copy it returns.
 */
package io.realm;

import com.belnono.app.models.CoCountry;
import com.belnono.app.models.Company;
import com.belnono.app.models.LabelTranslations;
import com.belnono.app.models.Labels;
import com.belnono.app.models.SourceLanguage;
import com.belnono.app.models.Translations;

import io.realm.internal.RealmObjectProxy;

import org.junit.After;
import org.junit.Before;

import java.util.concurrent.atomic.AtomicInteger;

/** Opens a fresh in-memory Realm per test and builds the unmanaged models the tests copy in. */
public abstract class RealmTestBase {
    /**
     * Static, so the count runs across every subclass in the JVM: test-1, test-2 and so on, never
     * reused.
     */
    private static final AtomicInteger names = new AtomicInteger();
    protected Realm realm;

    @Before
    public void openRealm() {
        realm = Realm.getInstance("test-" + names.incrementAndGet());
    }

    @After
    public void closeRealm() {
        // A test may close the Realm itself, as closedRealmInvalidatesItsObjects does, so this
        // closes it only when it is still open.
        if (!realm.isClosed()) {
            realm.close();
        }
    }

    /**
     * Only a managed object works here: the cast to RealmObjectProxy fails with ClassCastException
     * for a plain model. ThreadCheckTest passes the result to realm.a and expects back an object
     * equal to the one given.
     */
    static long rowOf(RealmModel managed) {
        return ((RealmObjectProxy) managed).realmGet$proxyState().d().a();
    }

    static SourceLanguage language(String code, String name) {
        SourceLanguage language = new SourceLanguage();
        language.realmSet$code(code);
        language.realmSet$name(name);
        return language;
    }

    static Translations translation(int id, String text) {
        Translations translation = new Translations();
        translation.realmSet$id(id);
        translation.realmSet$translation_text(text);
        return translation;
    }

    static Labels label(String label, Translations translation) {
        Labels labels = new Labels();
        labels.realmSet$label(label);
        labels.realmSet$translation(translation);
        return labels;
    }

    static LabelTranslations screen(String name, Labels... labels) {
        LabelTranslations screen = new LabelTranslations();
        screen.realmSet$screen_name(name);
        // Always a list, empty when no labels are passed, so screen("Home") yields an empty label
        // list rather than none.
        RealmList<Labels> list = new RealmList<>();
        for (Labels l : labels) {
            list.add(l);
        }
        screen.realmSet$labels(list);
        return screen;
    }

    static Company company(String name, String iso) {
        Company company = new Company();
        company.realmSet$fullName(name);
        CoCountry country = new CoCountry();
        country.realmSet$isoalpha2(iso);
        company.realmSet$co_country(country);
        // An empty list set up front lets callers add cities through getCharge_cities() before
        // copying.
        company.realmSet$charge_cities(new RealmList<>());
        return company;
    }
}
