/*
 * Runs AppUtils under Robolectric. Each translation test first stores a translation JSON under the
 * language_pref key through saveTranslation and screen. It then checks what the per-screen
 * translate methods, the language getters and the digit and date converters read back from it. The
 * formatting test changes the default time zone, so restore puts back the zone captured for each
 * test. The customer filter and payment-term names take plain inputs and use no stored state.
 */
package com.belnono.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belnono.app.models.Customer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shawnlin.preferencesmanager.PreferencesManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.BinaryOperator;

/** Translations, Arabic digits and dates, number and date formats, the customer filter and payment terms. */
@RunWith(RobolectricTestRunner.class)
public class AppUtilsTextTest {
    /**
     * JUnit 4 builds a new instance for every test method, so this always holds the zone in force
     * before that test.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restore() {
        // Needed because moneyFloatDateAndTimestampFormats switches to UTC, and later tests in the
        // same JVM would otherwise format in UTC.
        TimeZone.setDefault(zone);
    }

    /** Saves a translation into code with the given screens, each "screen name" -> labels JSON. */
    private static void saveTranslation(String code, String screens) {
        // Single-quoted JSON, so the reader must accept that quoting. Only the code varies, and
        // the name is always Target, which getLanguageName returns. An empty screens string stores
        // an empty labelTranslations array.
        PreferencesManager.putString("language_pref", "{'targetLanguage':{'code':'" + code + "','name':'Target'},"
                + "'labelTranslations':[" + screens + "]}");
    }

    private static String screen(String name, String label, String text) {
        // One screen entry with a single label and its translation_text. The values are spliced in
        // without escaping, so they must not contain single quotes.
        return "{'screen_name':'" + name + "','labels':[{'label':'" + label + "','translation':{'translation_text':'" + text + "'}}]}";
    }

    @Test
    public void eachScreenTranslatesFromItsOwnLabels() {
        // LinkedHashMap keeps insertion order, so the saved JSON lists the screens in the same
        // order they are checked. Each value takes (label, language code).
        Map<String, BinaryOperator<String>> screens = new LinkedHashMap<>();
        screens.put("Account", AppUtils::translateAccount);
        screens.put("Register User", AppUtils::translateRegisterUser);
        screens.put("Track", AppUtils::translateTrack);
        screens.put("Change Password", AppUtils::translateChangePassword);
        screens.put("Chat", AppUtils::translateChat);
        screens.put("Forget Password", AppUtils::translateForgetPassword);
        screens.put("History", AppUtils::translateHistory);
        screens.put("Home", AppUtils::translateHome);
        screens.put("Invoice", AppUtils::translateInvoice);
        screens.put("Login", AppUtils::translateLogin);
        screens.put("Reschedule", AppUtils::translateReschedule);
        screens.put("Order", AppUtils::translateOrder);
        List<String> saved = new ArrayList<>();
        for (String name : screens.keySet()) {
            // Every screen gets the same label, Title, with a different text. A method that read
            // another screen's labels would give the wrong text, for example Account (ar) from
            // translateHome instead of Home (ar).
            saved.add(screen(name, "Title", name + " (ar)"));
        }
        saveTranslation("ar", String.join(",", saved));

        for (Map.Entry<String, BinaryOperator<String>> each : screens.entrySet()) {
            assertEquals(each.getKey() + " (ar)", each.getValue().apply("Title", "ar"));
        }
        assertEquals("ar", AppUtils.getLanguageCode());
        assertEquals("Target", AppUtils.getLanguageName());
        // Twelve screens were saved, so twelve label groups load back.
        assertEquals(12, AppUtils.loadAppTranslation().getLabelTranslations().size());
    }

    @Test
    public void aLabelIsTranslatedOnlyForTheSavedLanguageAndANonEmptyText() {
        // The screen name is lower-case history and Qty has an empty translation_text, which tests
        // case matching of screen names and the empty-text fallback.
        saveTranslation("ar", "{'screen_name':'history','labels':[{'label':'Date','translation':{'translation_text':'التاريخ'}},"
                + "{'label':'Qty','translation':{'translation_text':''}}]}");

        // Matching ignores the spaces and case around the label and the case of the code, so "
        // date " with AR still finds Date.
        assertEquals("التاريخ", AppUtils.translateHistory(" date ", "AR"));
        // An en or empty code gives back the label untouched even though an ar translation is
        // saved.
        assertEquals("Date", AppUtils.translateHistory("Date", "en"));
        assertEquals("Date", AppUtils.translateHistory("Date", ""));
        // A label missing from the screen comes back as given.
        assertEquals("Status", AppUtils.translateHistory("Status", "ar"));
        // An empty translation_text falls back to the label itself.
        assertEquals("Qty", AppUtils.translateHistory("Qty", "ar"));
        // Login has no saved labels, so the History entry does not carry over to it.
        assertEquals("Date", AppUtils.translateLogin("Date", "ar"));
    }

    @Test
    public void withoutASavedTranslationOrWithEnglishKeysComeBack() {
        // With nothing stored, the code defaults to en, the name to an empty string, and there is
        // no target language object.
        assertEquals("en", AppUtils.getLanguageCode());
        assertEquals("", AppUtils.getLanguageName());
        assertNull(AppUtils.getTargetLanguage());
        assertEquals("Date", AppUtils.translateHistory("Date", "ar"));
        // Digits stay ASCII unless an Arabic translation is saved, even when ar is requested.
        assertEquals("12.50", AppUtils.localizeNumbers("12.50", "ar"));

        saveTranslation("en", screen("History", "Date", "Datum"));
        // Once an English translation is saved, getHistoryLabels gives null although a History
        // screen exists, so en lookups return the key.
        assertNull(AppUtils.getHistoryLabels());
        assertEquals("Date", AppUtils.translateHistory("Date", "en"));
        assertEquals("Mon 12 Jan", AppUtils.localizeDateText("Mon 12 Jan", "ar"));
    }

    @Test
    public void arabicDigitsAndDatesGoThereAndBack() {
        // An empty screen list is enough to make ar the saved language for the digit and date
        // converters.
        saveTranslation("ar", "");

        // Each ASCII digit becomes its Arabic-Indic form and the point becomes a comma. With en
        // requested the text is untouched.
        assertEquals("١٢,٥٠", AppUtils.localizeNumbers("12.50", "ar"));
        assertEquals("12.50", AppUtils.localizeNumbers("12.50", "en"));
        // toEnglishDigits reverses both changes, turning the comma back into a point.
        assertEquals("12.50", AppUtils.toEnglishDigits("١٢,٥٠"));
        // It also accepts the Arabic decimal separator, giving 1234.5.
        assertEquals("1234.5", AppUtils.toEnglishDigits("١٢٣٤٫٥"));

        // Day and month abbreviations are swapped for Arabic names, and the digits are converted
        // as for numbers, including the time.
        String mixed = AppUtils.localizeDateText("Mon 12 Jan 2024 10.30", "ar");
        assertEquals("الإثنين ١٢ كانون الثاني ٢٠٢٤ ١٠,٣٠", mixed);
        assertEquals("Mon 12 Jan 2024 10.30", AppUtils.toEnglishDateText(mixed));
        // Upper-case English names also match. toEnglishDateText then returns title-case Fri and
        // Dec, not the original FRI and DEC.
        String upper = AppUtils.localizeDateText("FRI 03 DEC", "ar");
        assertEquals("يوم الجمعة ٠٣ ديسمبر", upper);
        assertEquals("Fri 03 Dec", AppUtils.toEnglishDateText(upper));
        // Round trip of a third day and month pair.
        assertEquals("Sat 01 Nov", AppUtils.toEnglishDateText(AppUtils.localizeDateText("Sat 01 Nov", "ar")));
    }

    @Test
    public void moneyFloatDateAndTimestampFormats() {
        // UTC makes formatTimestamp's output fixed; restore undoes this after the test.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        // Always two decimals, rounded, so 1234.567 becomes 1234.57.
        assertEquals("12.50", AppUtils.formatMoney(12.5));
        assertEquals("1234.57", AppUtils.formatMoney(1234.567));
        assertEquals("3.14", AppUtils.formatFloat(3.14159f));
        // The input is day-month-year with seconds; the output drops the year and seconds, so
        // 05-03-2024 reads as 05 Mar.
        assertEquals("05 Mar 14:07", AppUtils.formatDmyDateTime("05-03-2024 14:07:09"));
        // Text that does not parse yields an empty string rather than an exception.
        assertEquals("", AppUtils.formatDmyDateTime("yesterday"));
        assertEquals("02 May 10:30", AppUtils.formatYmdDateTime("2024-05-02 10:30:00"));
        // A slash date does not fit the year-month-day pattern, so it also gives an empty string.
        assertEquals("", AppUtils.formatYmdDateTime("02/05/2024"));
        // The argument is in seconds: 1714645800 is 19845 whole days after the epoch plus 37800 s,
        // which is 2 May 2024 at 10:30 UTC.
        assertEquals("May-02-2024 10:30 AM", AppUtils.formatTimestamp(1714645800L));
        // Zero is midnight, shown in 12-hour form as 12:00 AM.
        assertEquals("Jan-01-1970 12:00 AM", AppUtils.formatTimestamp(0));
    }

    @Test
    public void customersAreFilteredOnAnyTextFieldIgnoringCase() {
        // Gson fills only the fields named, so every other field stays null. Customer 4 has no
        // text field at all.
        List<Customer> customers = new Gson().fromJson("[{'id':1,'name':'Amal Stores','address':'Al Barsha'},"
                + "{'id':2,'name':'Omar Cafe','phoneNumber':'045550123'},{'id':3,'mobileNumber':'0501112222','contactPerson':'Sara'},"
                + "{'id':4}]", new TypeToken<List<Customer>>() { }.getType());

        // Case is ignored: BARSHA matches the address Al Barsha.
        assertEquals(Arrays.asList(1L), ids(AppUtils.filterCustomers(customers, "BARSHA")));
        // A substring of phoneNumber matches.
        assertEquals(Arrays.asList(2L), ids(AppUtils.filterCustomers(customers, "5550")));
        // contactPerson is searched too, with case ignored.
        assertEquals(Arrays.asList(3L), ids(AppUtils.filterCustomers(customers, "sara")));
        // mobileNumber is searched as a prefix match here.
        assertEquals(Arrays.asList(3L), ids(AppUtils.filterCustomers(customers, "0501")));
        // An empty query returns customers 1 to 3 but not customer 4, which has no text field set.
        assertEquals(Arrays.asList(1L, 2L, 3L), ids(AppUtils.filterCustomers(customers, "")));
        // A null query gives an empty list, not every customer.
        assertTrue(AppUtils.filterCustomers(customers, null).isEmpty());
        // With a null placed at index 2, only the customers before it are returned.
        customers.add(2, null);
        assertEquals(Arrays.asList(1L, 2L), ids(AppUtils.filterCustomers(customers, "")));
    }

    /**
     * Turns the results into ids, so lists compare by value and order.
     */
    private static List<Long> ids(List<Customer> customers) {
        List<Long> ids = new ArrayList<>();
        for (Customer customer : customers) {
            ids.add(customer.getId());
        }
        return ids;
    }

    @Test
    public void paymentTermsOneToFiveHaveNames() {
        // Terms 1 to 5 have names; 0 and 6 are out of range and give empty strings.
        assertEquals(Arrays.asList("", "Cash", "Cheque", "Personal Credit", "Company Credit", "Coupon Book", ""),
                Arrays.asList(AppUtils.getPaymentTermName(0), AppUtils.getPaymentTermName(1), AppUtils.getPaymentTermName(2),
                        AppUtils.getPaymentTermName(3), AppUtils.getPaymentTermName(4), AppUtils.getPaymentTermName(5),
                        AppUtils.getPaymentTermName(6)));
    }
}
