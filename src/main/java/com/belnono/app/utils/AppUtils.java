/*
 * Static helpers shared by the app's screens: they look up translated screen labels, convert
 * digits and date words between English and Arabic forms, show date and time pickers that write
 * into a TextView, and build plain-text receipts for orders and asset transactions. Label lookups
 * run from translate* to get*Labels to loadAppTranslation and getLanguageCode, which all read the
 * AppTranslation stored under the "language_pref" preference, so results follow that preference as
 * soon as it changes. Receipt builders join getCompanyHeader (read from CompanyRepository),
 * getUserHeader (from the "user_pref" preference) and rows that the pad and fit helpers cut or pad
 * to fixed widths built around a 32-character line. The public static fields are process-wide
 * state that any caller may read or overwrite.
 */
package com.belnono.app.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belnono.app.data.db.CompanyRepository;
import com.belnono.app.gofer.R;
import com.belnono.app.models.AppTranslation;
import com.belnono.app.models.AssetsSerialNo;
import com.belnono.app.models.Company;
import com.belnono.app.models.CouponBook;
import com.belnono.app.models.Customer;
import com.belnono.app.models.LabelTranslations;
import com.belnono.app.models.Labels;
import com.belnono.app.models.Order;
import com.belnono.app.models.OrderItem;
import com.belnono.app.models.SourceLanguage;
import com.belnono.app.models.User;
import com.belnono.app.models.dto.AssetDTO;
import com.shawnlin.preferencesmanager.PreferencesManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AppUtils {

    /**
     * Static and non-final, so any class can overwrite these values, and the last written value
     * survives across screens for the life of the process.
     */
    public static boolean isEnabled = true;
    public static String statusText = "";
    public static boolean isLoading = false;
    public static String selectedId = "-1";
    public static String selectedCode = "-1";

    /**
     * Rounds to two decimals, so 3.456 gives "3.46"; String.format uses the default locale, which
     * setLocale replaces, so the decimal mark follows the current app language.
     */
    public static String formatMoney(Double value) {
        return String.format("%.2f", value);
    }

    /**
     * Fits a value into what is left of a 32-character line after the label, so label plus result
     * is exactly 32 characters and rows joined without newlines stay aligned. Longer values lose
     * their tail and shorter ones gain trailing spaces.
     */
    private static String padRightToWidth(String label, String value) {
        int totalWidth = 32;
        int labelLength = label.length();
        int valueLength = value.length();

        // The label must be at most 32 characters, because a longer one makes availableWidth
        // negative and the substring below throws; a null value throws at value.length().
        int availableWidth = totalWidth - labelLength;

        if (availableWidth == valueLength) {
            // Value exactly fits the available space
            return value;
        } else if (availableWidth < valueLength) {
            // Value exceeds the available space, truncate it
            int overflowAmount = valueLength - availableWidth;
            // Keeps the first availableWidth characters: "Customer: " is 10 characters, so the
            // limit is 22 and a 25-character name loses its last 3.
            value = value.substring(0, valueLength - overflowAmount); // Trim overflow from the value
        } else if (availableWidth > valueLength) {
            // Pad value with spaces to fill available space
            int remainingSpace = availableWidth - valueLength;
            // "Date: " leaves 26 columns, so an 18-character date gets 8 trailing spaces.
            for (int i = 0; i < remainingSpace; i++) {
                value = value + " "; // Add spaces after the value
            }
        }

        return value; // Return the padded or truncated value
    }


    /**
     * Reformats a day-month-year timestamp with seconds into day, short month name and
     * hour:minute, dropping the year and seconds; the month name comes from the default locale.
     * Text that does not parse yields an empty string rather than an exception.
     */
    public static String formatDmyDateTime(String inputDate) {
        String formattedDate = "";
        SimpleDateFormat dtFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        SimpleDateFormat fmt = new SimpleDateFormat("dd MMM HH:mm");

        try {
            Date date = dtFormat.parse(inputDate);
            formattedDate = fmt.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return formattedDate;
    }

    /**
     * Gives the same output as formatDmyDateTime, but reads year-month-day ordered input;
     * unparsable input likewise returns "".
     */
    public static String formatYmdDateTime(String inputDate) {
        String formattedDate = "";
        SimpleDateFormat dtFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat fmt = new SimpleDateFormat("dd MMM HH:mm");

        try {
            Date date = dtFormat.parse(inputDate);
            formattedDate = fmt.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return formattedDate;
    }

    /**
     * Requests product data for a barcode over HTTP and returns the raw response body, or an empty
     * string when the request fails with an IOException. The call blocks until the server answers,
     * so it must run off the Android main thread, where network access throws.
     */
    public static String lookupBarcode(String barcode) {
        String responseStr = "";
        String apiKey = "YOUR_BARCODE_LOOKUP_API_KEY";

        // A new client is built for each lookup; the barcode is URI-encoded so characters such as
        // spaces or '&' cannot break the query string.
        OkHttpClient client = new OkHttpClient().newBuilder().build();
        Request request = new Request.Builder()
                .url("https://api.barcodelookup.com/v2/products?barcode=" + Uri.encode(barcode) + "&formatted=y&key=" + apiKey)
                .method("GET", null)
                .build();
        Response response;
        try {
            response = client.newCall(request).execute();
            // The body is returned whatever the HTTP status code, so callers must tell an error
            // payload from product data themselves.
            responseStr = response.body().string();
            Log.d("Barcode", "-----------------------" + "Barcode Response: " + responseStr);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return responseStr;
    }

    /**
     * Returns the AppTranslation last saved under "language_pref", or null when none is stored;
     * the label getters call it again on each loop step instead of keeping one copy.
     */
    public static AppTranslation loadAppTranslation() {
        return PreferencesManager.getObject("language_pref", AppTranslation.class);
    }

    /**
     * Returns the label list of the first translation entry whose screen name equals "Forget
     * Password", ignoring case. Every get*Labels method follows this pattern: it returns null when
     * the language is English, when no translation is saved or when no screen matches; otherwise
     * the first matching screen wins and later duplicates are ignored.
     */
    public static List<Labels> getForgetPasswordLabels() {
        String language_code = getLanguageCode();
        // English short-circuits to null, so English text falls back to the keys passed to the
        // translate methods; the && also skips the loop when no translation is saved.
        if (!language_code.equalsIgnoreCase("en") && loadAppTranslation() != null) {
            // The saved translation is loaded again for the loop bound and for each element, so
            // every pass reads the preference.
            for (int i = 0; i < loadAppTranslation().getLabelTranslations().size(); i++) {
                LabelTranslations _labelTrans = loadAppTranslation().getLabelTranslations().get(i);
                if (_labelTrans != null) {
                    // Precondition: the saved translation holds a non-null label list, and each
                    // non-null entry has a non-null screen name, because both are dereferenced
                    // here.
                    if (_labelTrans.getScreen_name().equalsIgnoreCase("Forget Password")) {
                        return _labelTrans.getLabels();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Follows the same lookup as getForgetPasswordLabels, for the screen named "History";
     * translateHistory reads its result.
     */
    @Nullable
    public static List<Labels> getHistoryLabels() {
        String language_code = getLanguageCode();
        if (!language_code.equalsIgnoreCase("en") && loadAppTranslation() != null) {
            for (int i = 0; i < loadAppTranslation().getLabelTranslations().size(); i++) {
                LabelTranslations _labelTrans = loadAppTranslation().getLabelTranslations().get(i);
                if (_labelTrans != null) {
                    if (_labelTrans.getScreen_name().equalsIgnoreCase("History")) {
                        return _labelTrans.getLabels();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Follows the same lookup as getForgetPasswordLabels, for the screen named "Home";
     * translateHome reads its result.
     */
    @Nullable
    public static List<Labels> getHomeLabels() {
        String language_code = getLanguageCode();
        if (!language_code.equalsIgnoreCase("en") && loadAppTranslation() != null) {
            for (int i = 0; i < loadAppTranslation().getLabelTranslations().size(); i++) {
                LabelTranslations _labelTrans = loadAppTranslation().getLabelTranslations().get(i);
                if (_labelTrans != null) {
                    if (_labelTrans.getScreen_name().equalsIgnoreCase("Home")) {
                        return _labelTrans.getLabels();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Follows the same lookup as getForgetPasswordLabels, for the screen named "Invoice";
     * translateInvoice reads its result.
     */
    @Nullable
    public static List<Labels> getInvoiceLabels() {
        String language_code = getLanguageCode();
        if (!language_code.equalsIgnoreCase("en") && loadAppTranslation() != null) {
            for (int i = 0; i < loadAppTranslation().getLabelTranslations().size(); i++) {
                LabelTranslations _labelTrans = loadAppTranslation().getLabelTranslations().get(i);
                if (_labelTrans != null) {
                    if (_labelTrans.getScreen_name().equalsIgnoreCase("Invoice")) {
                        return _labelTrans.getLabels();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Follows the same lookup as getForgetPasswordLabels, for the screen named "Login";
     * translateLogin reads its result.
     */
    @Nullable
    public static List<Labels> getLoginLabels() {
        String language_code = getLanguageCode();
        if (!language_code.equalsIgnoreCase("en") && loadAppTranslation() != null) {
            for (int i = 0; i < loadAppTranslation().getLabelTranslations().size(); i++) {
                LabelTranslations _labelTrans = loadAppTranslation().getLabelTranslations().get(i);
                if (_labelTrans != null) {
                    if (_labelTrans.getScreen_name().equalsIgnoreCase("Login")) {
                        return _labelTrans.getLabels();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Follows the same lookup as getForgetPasswordLabels, for the screen named "Order";
     * translateOrder reads its result.
     */
    @Nullable
    public static List<Labels> getOrderLabels() {
        String language_code = getLanguageCode();
        if (!language_code.equalsIgnoreCase("en") && loadAppTranslation() != null) {
            for (int i = 0; i < loadAppTranslation().getLabelTranslations().size(); i++) {
                LabelTranslations _labelTrans = loadAppTranslation().getLabelTranslations().get(i);
                if (_labelTrans != null) {
                    if (_labelTrans.getScreen_name().equalsIgnoreCase("Order")) {
                        return _labelTrans.getLabels();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Follows the same lookup as getForgetPasswordLabels, for the screen named "Reschedule";
     * translateReschedule reads its result.
     */
    @Nullable
    public static List<Labels> getRescheduleLabels() {
        String language_code = getLanguageCode();
        if (!language_code.equalsIgnoreCase("en") && loadAppTranslation() != null) {
            for (int i = 0; i < loadAppTranslation().getLabelTranslations().size(); i++) {
                LabelTranslations _labelTrans = loadAppTranslation().getLabelTranslations().get(i);
                if (_labelTrans != null) {
                    if (_labelTrans.getScreen_name().equalsIgnoreCase("Reschedule")) {
                        return _labelTrans.getLabels();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Builds the two rows that follow the company header in both receipts, from the user stored
     * under "user_pref"; with no stored user both values are empty and each row is a label
     * followed by spaces.
     */
    public static String getUserHeader() {
        String route_code = "";
        String salesman_name = "";
        User _user = PreferencesManager.getObject("user_pref", User.class);
        if (_user != null) {
            // The Route Code row shows the user's mobile number. A null value here makes
            // padRightToWidth throw, and this method catches nothing.
            route_code = _user.getMobileNumber();
            salesman_name = _user.getSalesmanName();
        }

        // Each label and padded value total 32 characters, and no newline is added between rows;
        // "Route Code: " is 12 characters, so its value gets 20 columns.
        String _msg = "Route Code: " + AppUtils.padRightToWidth("Route Code: ", route_code);
        _msg += "Salesman: " + AppUtils.padRightToWidth("Salesman: ", salesman_name);
        return _msg;
    }

    /**
     * Follows the same lookup as getForgetPasswordLabels, for the screen named "Register User";
     * translateRegisterUser reads its result.
     */
    @Nullable
    public static List<Labels> getRegisterUserLabels() {
        String language_code = getLanguageCode();
        if (!language_code.equalsIgnoreCase("en") && loadAppTranslation() != null) {
            for (int i = 0; i < loadAppTranslation().getLabelTranslations().size(); i++) {
                LabelTranslations _labelTrans = loadAppTranslation().getLabelTranslations().get(i);
                if (_labelTrans != null) {
                    if (_labelTrans.getScreen_name().equalsIgnoreCase("Register User")) {
                        return _labelTrans.getLabels();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Falls back to "en" when no translation is saved or it has no target language. Every
     * translate* method compares this code against its _code argument, and get*Labels uses it to
     * skip English.
     */
    public static String getLanguageCode() {
        String language_code = "en";
        AppTranslation _translation = PreferencesManager.getObject("language_pref", AppTranslation.class);
        if (_translation != null) {
            SourceLanguage _sourceLanguage = _translation.getTargetLanguage();
            if (_sourceLanguage != null) {
                language_code = _sourceLanguage.getCode();
            }
        }
        return language_code;
    }

    /**
     * Uses the same lookup as getLanguageCode but returns the target language's display name, or
     * "" when nothing is saved.
     */
    public static String getLanguageName() {
        String language_name = "";
        AppTranslation _translation = PreferencesManager.getObject("language_pref", AppTranslation.class);
        if (_translation != null) {
            SourceLanguage _sourceLanguage = _translation.getTargetLanguage();
            if (_sourceLanguage != null) {
                language_name = _sourceLanguage.getName();
            }
        }
        return language_name;
    }

    /**
     * Returns the stored target language, or null when no translation is saved or it has none.
     */
    public static SourceLanguage getTargetLanguage() {
        AppTranslation _translation = PreferencesManager.getObject("language_pref", AppTranslation.class);
        if (_translation != null) {
            SourceLanguage _sourceLanguage = _translation.getTargetLanguage();
            if (_sourceLanguage != null) {
                return _sourceLanguage;
            }
        }
        return null;
    }

    /**
     * Follows the same lookup as getForgetPasswordLabels, for the screen named "Track";
     * translateTrack reads its result.
     */
    @Nullable
    public static List<Labels> getTrackLabels() {
        String language_code = getLanguageCode();
        if (!language_code.equalsIgnoreCase("en") && loadAppTranslation() != null) {
            for (int i = 0; i < loadAppTranslation().getLabelTranslations().size(); i++) {
                LabelTranslations _labelTrans = loadAppTranslation().getLabelTranslations().get(i);
                if (_labelTrans != null) {
                    if (_labelTrans.getScreen_name().equalsIgnoreCase("Track")) {
                        return _labelTrans.getLabels();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Float counterpart of formatMoney: two decimals, formatted with the default locale.
     */
    public static String formatFloat(float value) {
        return String.format("%.2f", value);
    }

    /**
     * Translates an Account-screen label. Every translate* method works the same way: the key is
     * translated only when _code is non-empty and equals the saved language code ignoring case,
     * using the label list from its own get*Labels method. Otherwise, or when no label matches,
     * the key comes back unchanged.
     */
    public static String translateAccount(String key, String _code) {
        String _translated_value = key;
        List<Labels> _labelTranslations = getAccountLabels();

        // _code must not be null, since isEmpty() is called on it; passing "" returns the key.
        if (!_code.isEmpty()) {
            String language_code = getLanguageCode();
            if (language_code.equalsIgnoreCase(_code)) {
                if (_labelTranslations != null && _labelTranslations.size() > 0) {
                    for (int i = 0; i < _labelTranslations.size(); i++) {
                        Labels _label = _labelTranslations.get(i);
                        // Labels are matched on trimmed, case-insensitive text, so the keys " Save
                        // " and "save" both hit a label stored as "Save", and the first match
                        // wins. Each label and its translation object must be non-null.
                        if (_label.getLabel().trim().equalsIgnoreCase(key.trim())) {
                            _translated_value = _label.getTranslation().getTranslation_text();
                            // A matching label with empty translation text returns the key, so a
                            // blank translation shows the key instead of nothing.
                            if (!_translated_value.isEmpty()) {
                                return _translated_value;
                            } else {
                                return key;
                            }
                        }
                    }
                }
            }
        }
        // Reached only without a match; _translated_value still holds key here, so both branches
        // return the key.
        if (!_translated_value.isEmpty()) {
            return _translated_value;
        } else {
            return key;
        }
    }

    /**
     * Returns, in their original order, the customers whose name, phone, mobile, address or
     * contact person contains the query, ignoring case. An empty query matches any customer with
     * at least one of those fields non-null.
     */
    public static List<Customer> filterCustomers(@NonNull List<Customer> customerList, String queryStr) {
        List<Customer> matchingCustomers = new ArrayList<>();

        try {
            // A null query throws here and is caught below, giving an empty list; a null customer
            // in the list throws inside the loop, which ends the scan and returns the matches
            // found so far.
            String query = queryStr.toLowerCase();
            for (int i = 0; i < customerList.size(); i++) {
                // && binds tighter than ||, so each null check guards only its own field: a
                // customer with a null name can still match on phone or address.
                if (customerList.get(i).getName() != null && customerList.get(i).getName().toLowerCase().contains(query) ||
                        customerList.get(i).getPhoneNumber() != null && customerList.get(i).getPhoneNumber().toLowerCase().contains(query) ||
                        customerList.get(i).getMobileNumber() != null && customerList.get(i).getMobileNumber().toLowerCase().contains(query) ||
                        customerList.get(i).getAddress() != null && customerList.get(i).getAddress().toLowerCase().contains(query) ||
                        customerList.get(i).getContactPerson() != null && customerList.get(i).getContactPerson().toLowerCase().contains(query)) {
                    matchingCustomers.add(customerList.get(i));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return matchingCustomers;
    }

    /**
     * Translates a label the same way as translateAccount, using the "Register User" screen's
     * labels.
     */
    public static String translateRegisterUser(String key, String _code) {
        String _translated_value = key;
        List<Labels> _labelTranslations = getRegisterUserLabels();

        if (!_code.isEmpty()) {
            String language_code = getLanguageCode();
            if (language_code.equalsIgnoreCase(_code)) {
                if (_labelTranslations != null && _labelTranslations.size() > 0) {
                    for (int i = 0; i < _labelTranslations.size(); i++) {
                        Labels _label = _labelTranslations.get(i);
                        if (_label.getLabel().trim().equalsIgnoreCase(key.trim())) {
                            _translated_value = _label.getTranslation().getTranslation_text();
                            if (!_translated_value.isEmpty()) {
                                return _translated_value;
                            } else {
                                return key;
                            }
                        }
                    }
                }
            }
        }

        if (!_translated_value.isEmpty()) {
            return _translated_value;
        } else {
            return key;
        }
    }

    /**
     * Translates a label the same way as translateAccount, using the "Track" screen's labels.
     */
    public static String translateTrack(String key, String _code) {
        String _translated_value = key;
        List<Labels> _labelTranslations = getTrackLabels();

        if (!_code.isEmpty()) {
            String language_code = getLanguageCode();
            if (language_code.equalsIgnoreCase(_code)) {
                if (_labelTranslations != null && _labelTranslations.size() > 0) {
                    for (int i = 0; i < _labelTranslations.size(); i++) {
                        Labels _label = _labelTranslations.get(i);
                        if (_label.getLabel().trim().equalsIgnoreCase(key.trim())) {
                            _translated_value = _label.getTranslation().getTranslation_text();
                            if (!_translated_value.isEmpty()) {
                                return _translated_value;
                            } else {
                                return key;
                            }
                        }
                    }
                }
            }
        }

        if (!_translated_value.isEmpty()) {
            return _translated_value;
        } else {
            return key;
        }
    }

    /**
     * Right-aligns a value in a field of totalWidth characters by prepending spaces, so width 8
     * turns "12.5" into four spaces then "12.5". A longer value keeps its first totalWidth
     * characters, so the right end of a long number is lost.
     */
    private static String padLeftToWidth(int totalWidth, String value) {
        int valueLength = value.length();
        if (totalWidth == valueLength) {
            return value;
        }

        StringBuilder sb;
        if (totalWidth > valueLength) {
            int spacesToAdd = totalWidth - valueLength;
            sb = new StringBuilder(value);
            for (int i = 0; i < spacesToAdd; i++) {
                sb.insert(0, " ");
            }
            value = sb.toString();
        } else if (totalWidth < valueLength) {
            int spacesToRemove = valueLength - totalWidth;
            value = value.substring(0, valueLength - spacesToRemove);
        }
        return value;
    }

    /**
     * Right-aligns a value in what a label leaves of a 32-character line, so totals line up at the
     * right edge: "Sub Total: " is 11 characters, so "105.0" gets 16 leading spaces. As in
     * padRightToWidth, overlong values keep their leading characters and the label must be at most
     * 32 characters.
     */
    private static String padLeftToRemaining(String label, String value) {
        int totalWidth = 32;
        int labelLength = label.length();
        int valueLength = value.length();

        int availableWidth = totalWidth - labelLength;

        if (availableWidth == valueLength) {
            // The value exactly fits the available space
            return value;
        } else if (availableWidth > valueLength) {
            // Pad value to the left with spaces to fill the remaining space
            int remainingSpace = availableWidth - valueLength;
            for (int i = 0; i < remainingSpace; i++) {
                value = " " + value; // Add spaces before the value
            }
            return value;
        } else if (availableWidth < valueLength) {
            // If the value is too long, truncate it
            int overflowAmount = valueLength - availableWidth;
            value = value.substring(0, valueLength - overflowAmount); // Truncate value if too long
            return value;
        }

        return value; // Return the adjusted value
    }


    /**
     * Turns English date text into Arabic form only when _code is "ar" and the saved language is
     * also Arabic; otherwise the text comes back unchanged. Western digits become Arabic-Indic
     * digits and '.' becomes ','. Then English three-letter day and month abbreviations, title
     * case or upper case, become Arabic words, replaced wherever they occur and not only as whole
     * words.
     */
    public static String localizeDateText(String dateStr, String _code) {
        String _translated_value = dateStr;
        if (_code.equalsIgnoreCase("ar")) {
            String language_code = getLanguageCode();
            if (language_code.equalsIgnoreCase("ar")) {
                // '.' becomes ',' as the decimal mark, matching localizeNumbers; toEnglishDigits
                // and toEnglishDateText turn it back.
                _translated_value = _translated_value.replace("1", "١").replace("2", "٢").replace("3", "٣")
                        .replace("4", "٤").replace("5", "٥").replace("6", "٦")
                        .replace("7", "٧").replace("8", "٨").replace("9", "٩")
                        .replace("0", "٠").replace(".", ",");

                // Title-case and upper-case abbreviations need separate passes because replace is
                // case-sensitive; a lower-case "mon" is left as it is.
                _translated_value = _translated_value.replace("Mon", "الإثنين")
                        .replace("Tue", "الثلاثاء")
                        .replace("Wed", "الأربعاء")
                        .replace("Thu", "الخميس")
                        .replace("Fri", "يوم الجمعة")
                        .replace("Sat", "يوم السبت")
                        .replace("Sun", "الأحد");

                _translated_value = _translated_value.replace("MON", "الإثنين")
                        .replace("TUE", "الثلاثاء")
                        .replace("WED", "الأربعاء")
                        .replace("THU", "الخميس")
                        .replace("FRI", "يوم الجمعة")
                        .replace("SAT", "يوم السبت")
                        .replace("SUN", "الأحد");

                // Month abbreviations are also replaced inside longer words, so the "Mar" in
                // "March" becomes the Arabic name followed by "ch"; the input should therefore use
                // three-letter month abbreviations.
                _translated_value = _translated_value.replace("JAN", "كانون الثاني").replace("Jan", "كانون الثاني");
                _translated_value = _translated_value.replace("FEB", "شهر فبراير").replace("Feb", "شهر فبراير");
                _translated_value = _translated_value.replace("MAR", "مارس").replace("Mar", "مارس");
                _translated_value = _translated_value.replace("APR", "أبريل").replace("Apr", "أبريل");
                _translated_value = _translated_value.replace("MAY", "مايو").replace("May", "مايو");
                _translated_value = _translated_value.replace("JUN", "يونيو").replace("Jun", "يونيو");
                _translated_value = _translated_value.replace("JUL", "يوليو").replace("Jul", "يوليو");
                _translated_value = _translated_value.replace("AUG", "أغسطس").replace("Aug", "أغسطس");
                _translated_value = _translated_value.replace("SEP", "سبتمبر").replace("Sep", "سبتمبر");
                _translated_value = _translated_value.replace("OCT", "اكتوبر").replace("Oct", "اكتوبر");
                _translated_value = _translated_value.replace("NOV", "شهر نوفمبر").replace("Nov", "شهر نوفمبر");
                _translated_value = _translated_value.replace("DEC", "ديسمبر").replace("Dec", "ديسمبر");
                return _translated_value;
            }
        }

        return _translated_value;
    }


    /**
     * Translates a label the same way as translateAccount, using the "Change Password" screen's
     * labels from getChangePasswordLabels.
     */
    public static String translateChangePassword(String key, String _code) {
        String _translated_value = key;
        List<Labels> _labelTranslations = getChangePasswordLabels();


        if (!_code.isEmpty()) {
            String language_code = getLanguageCode();
            if (language_code.equalsIgnoreCase(_code)) {
                if (_labelTranslations != null && _labelTranslations.size() > 0) {
                    for (int i = 0; i < _labelTranslations.size(); i++) {
                        Labels _label = _labelTranslations.get(i);
                        if (_label.getLabel().trim().equalsIgnoreCase(key.trim())) {
                            _translated_value = _label.getTranslation().getTranslation_text();
                            if (!_translated_value.isEmpty()) {
                                return _translated_value;
                            } else {
                                return key;
                            }
                        }
                    }
                }
            }
        }
        if (!_translated_value.isEmpty()) {
            return _translated_value;
        } else {
            return key;
        }
    }

    /**
     * Translates a label the same way as translateAccount, using the "Chat" screen's labels from
     * getChatLabels.
     */
    public static String translateChat(String key, String _code) {
        String _translated_value = key;
        List<Labels> _labelTranslations = getChatLabels();


        if (!_code.isEmpty()) {
            String language_code = getLanguageCode();
            if (language_code.equalsIgnoreCase(_code)) {
                if (_labelTranslations != null && _labelTranslations.size() > 0) {
                    for (int i = 0; i < _labelTranslations.size(); i++) {
                        Labels _label = _labelTranslations.get(i);
                        if (_label.getLabel().trim().equalsIgnoreCase(key.trim())) {
                            _translated_value = _label.getTranslation().getTranslation_text();
                            if (!_translated_value.isEmpty()) {
                                return _translated_value;
                            } else {
                                return key;
                            }
                        }
                    }
                }
            }
        }
        if (!_translated_value.isEmpty()) {
            return _translated_value;
        } else {
            return key;
        }
    }

    /**
     * Translates a label the same way as translateAccount, using the "Forget Password" screen's
     * labels.
     */
    public static String translateForgetPassword(String key, String _code) {
        String _translated_value = key;
        List<Labels> _labelTranslations = getForgetPasswordLabels();

        if (!_code.isEmpty()) {
            String language_code = getLanguageCode();
            if (language_code.equalsIgnoreCase(_code)) {
                if (_labelTranslations != null && _labelTranslations.size() > 0) {
                    for (int i = 0; i < _labelTranslations.size(); i++) {
                        Labels _label = _labelTranslations.get(i);
                        if (_label.getLabel().trim().equalsIgnoreCase(key.trim())) {
                            _translated_value = _label.getTranslation().getTranslation_text();
                            if (!_translated_value.isEmpty()) {
                                return _translated_value;
                            } else {
                                return key;
                            }
                        }
                    }
                }
            }
        }

        if (!_translated_value.isEmpty()) {
            return _translated_value;
        } else {
            return key;
        }
    }

    /**
     * Translates a label the same way as translateAccount, using the "History" screen's labels.
     */
    public static String translateHistory(String key, String _code) {
        String _translated_value = key;
        List<Labels> _labelTranslations = getHistoryLabels();


        if (!_code.isEmpty()) {
            String language_code = getLanguageCode();
            if (language_code.equalsIgnoreCase(_code)) {
                if (_labelTranslations != null && _labelTranslations.size() > 0) {
                    for (int i = 0; i < _labelTranslations.size(); i++) {
                        Labels _label = _labelTranslations.get(i);
                        if (_label.getLabel().trim().equalsIgnoreCase(key.trim())) {
                            _translated_value = _label.getTranslation().getTranslation_text();
                            if (!_translated_value.isEmpty()) {
                                return _translated_value;
                            } else {
                                return key;
                            }
                        }
                    }
                }
            }
        }
        if (!_translated_value.isEmpty()) {
            return _translated_value;
        } else {
            return key;
        }
    }

    /**
     * Translates a label the same way as translateAccount, using the "Home" screen's labels.
     */
    public static String translateHome(String key, String _code) {
        String _translated_value = key;
        List<Labels> _labelTranslations = getHomeLabels();

        if (!_code.isEmpty()) {
            String language_code = getLanguageCode();
            if (language_code.equalsIgnoreCase(_code)) {
                if (_labelTranslations != null && _labelTranslations.size() > 0) {
                    for (int i = 0; i < _labelTranslations.size(); i++) {
                        Labels _label = _labelTranslations.get(i);
                        if (_label.getLabel().trim().equalsIgnoreCase(key.trim())) {
                            _translated_value = _label.getTranslation().getTranslation_text();
                            if (!_translated_value.isEmpty()) {
                                return _translated_value;
                            } else {
                                return key;
                            }
                        }
                    }
                }
            }
        }
        if (!_translated_value.isEmpty()) {
            return _translated_value;
        } else {
            return key;
        }
    }

    /**
     * Translates a label the same way as translateAccount, using the "Invoice" screen's labels.
     */
    public static String translateInvoice(String key, String _code) {
        String _translated_value = key;
        List<Labels> _labelTranslations = getInvoiceLabels();

        if (!_code.isEmpty()) {
            String language_code = getLanguageCode();
            if (language_code.equalsIgnoreCase(_code)) {
                if (_labelTranslations != null && _labelTranslations.size() > 0) {
                    for (int i = 0; i < _labelTranslations.size(); i++) {
                        Labels _label = _labelTranslations.get(i);
                        if (_label.getLabel().trim().equalsIgnoreCase(key.trim())) {
                            _translated_value = _label.getTranslation().getTranslation_text();
                            if (!_translated_value.isEmpty()) {
                                return _translated_value;
                            } else {
                                return key;
                            }
                        }
                    }
                }
            }
        }
        if (!_translated_value.isEmpty()) {
            return _translated_value;
        } else {
            return key;
        }
    }

    /**
     * Translates a label the same way as translateAccount, using the "Login" screen's labels.
     */
    public static String translateLogin(String key, String _code) {
        String _translated_value = key;
        List<Labels> _labelTranslations = getLoginLabels();

        if (!_code.isEmpty()) {
            String language_code = getLanguageCode();
            if (language_code.equalsIgnoreCase(_code)) {
                if (_labelTranslations != null && _labelTranslations.size() > 0) {

                    for (int i = 0; i < _labelTranslations.size(); i++) {
                        Labels _label = _labelTranslations.get(i);
                        if (_label.getLabel().trim().equalsIgnoreCase(key.trim())) {
                            _translated_value = _label.getTranslation().getTranslation_text();
                            if (!_translated_value.isEmpty()) {
                                return _translated_value;
                            } else {
                                return key;
                            }
                        }
                    }
                }
            }
        }
        if (!_translated_value.isEmpty()) {
            return _translated_value;
        } else {
            return key;
        }
    }

    /**
     * Translates a label the same way as translateAccount, using the "Reschedule" screen's labels.
     */
    public static String translateReschedule(String key, String _code) {
        String _translated_value = key;
        List<Labels> _labelTranslations = getRescheduleLabels();

        if (!_code.isEmpty()) {
            String language_code = getLanguageCode();
            if (language_code.equalsIgnoreCase(_code)) {
                if (_labelTranslations != null && _labelTranslations.size() > 0) {
                    for (int i = 0; i < _labelTranslations.size(); i++) {
                        Labels _label = _labelTranslations.get(i);
                        if (_label.getLabel().trim().equalsIgnoreCase(key.trim())) {
                            _translated_value = _label.getTranslation().getTranslation_text();
                            if (!_translated_value.isEmpty()) {
                                return _translated_value;
                            } else {
                                return key;
                            }
                        }
                    }
                }
            }
        }
        if (!_translated_value.isEmpty()) {
            return _translated_value;
        } else {
            return key;
        }
    }

    /**
     * Translates a label the same way as translateAccount, using the "Order" screen's labels.
     */
    public static String translateOrder(String key, String _code) {
        String _translated_value = key;
        List<Labels> _labelTranslations = getOrderLabels();

        if (!_code.isEmpty()) {
            String language_code = getLanguageCode();
            if (language_code.equalsIgnoreCase(_code)) {
                if (_labelTranslations != null && _labelTranslations.size() > 0) {
                    for (int i = 0; i < _labelTranslations.size(); i++) {
                        Labels _label = _labelTranslations.get(i);
                        if (_label.getLabel().trim().equalsIgnoreCase(key.trim())) {
                            _translated_value = _label.getTranslation().getTranslation_text();
                            if (!_translated_value.isEmpty()) {
                                return _translated_value;
                            } else {
                                return key;
                            }
                        }
                    }
                }
            }
        }

        if (!_translated_value.isEmpty()) {
            return _translated_value;
        } else {
            return key;
        }
    }

    /**
     * Opens a time picker preset to the current time and writes the chosen time into _textView as
     * hour:minute. Hours are not zero-padded, so nine o'clock and five minutes is written "9:05".
     */
    public static void showTimePicker(final Activity _activity, final TextView _textView, String _label) {
        final Calendar cldr = Calendar.getInstance();
        int hour = cldr.get(Calendar.HOUR_OF_DAY);
        int minutes = cldr.get(Calendar.MINUTE);

        // The final false shows the dialog in 12-hour mode, but onTimeSet still receives an hour
        // from 0 to 23, so the text is written on a 24-hour clock.
        TimePickerDialog timePickerDialog = new TimePickerDialog(_activity, android.R.style.Theme_Holo_Light_Dialog, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                String _formatted_mins = "";
                // Minutes below 10 get a leading zero, so hour 14 and minute 5 are written as
                // "14:05".
                if (minute < 10) {
                    _formatted_mins = "0" + minute;
                } else {
                    _formatted_mins = "" + minute;
                }
                _textView.setText(hourOfDay + ":" + _formatted_mins);
            }
        }, hour, minutes, false);
        timePickerDialog.show();
    }

    /**
     * Follows the same lookup as getForgetPasswordLabels, for the screen named "Change Password".
     */
    @Nullable
    public static List<Labels> getChangePasswordLabels() {
        String language_code = getLanguageCode();
        if (!language_code.equalsIgnoreCase("en") && loadAppTranslation() != null) {
            for (int i = 0; i < loadAppTranslation().getLabelTranslations().size(); i++) {
                LabelTranslations _labelTrans = loadAppTranslation().getLabelTranslations().get(i);
                if (_labelTrans != null) {
                    if (_labelTrans.getScreen_name().equalsIgnoreCase("Change Password")) {
                        return _labelTrans.getLabels();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Builds the company block that opens both receipts from the first company in
     * CompanyRepository; with no stored company it uses a fixed sample block made of 32-character
     * segments.
     */
    private static String getCompanyHeader(){
        // Company details
        String _company_msg;
        CompanyRepository _companyRepository = new CompanyRepository();
        List<Company> _companies = _companyRepository.getCompanies();
        // The repository is closed straight after the read, and nothing below touches it.
        _companyRepository.close();

        if (_companies.size() > 0) {
            // Only the first company counts and any further entries are ignored; its short name
            // sits between 11 leading and 12 trailing spaces.
            Company company = _companies.get(0);

            _company_msg = "           " + company.getShortName() + "            ";
            _company_msg += company.getFullName();
            // Spaces are removed from the landline number, and getLandLine1 must be non-null
            // because replace is called on it; in the receipt builders a null ends in their catch
            // block.
            _company_msg += "\nTel : " + company.getLandLine1().replace(" ", "") + "      ";
            _company_msg += "\nFax : " + company.getFax();
            _company_msg += "\nE-mail: " + company.getEmail();
            _company_msg += "\nTRN VAT# " + company.getTrnId();
        } else {

            _company_msg = "         S A M P L E            ";
            _company_msg += "SAMPLE Beverage Trading Company ";
            _company_msg += "\n" + "      Tel : +000 0 0000000      ";
            _company_msg += "      Fax : +000 0 0000001      ";
            _company_msg += " E-mail: sales@sample.example   ";
        }

        return _company_msg;
    }

    /**
     * Reverses localizeNumbers: Arabic-Indic digits become 0–9, and both the Arabic decimal
     * separator and any comma become '.', so a grouping comma in "1,250" also turns into a dot and
     * gives "1.250".
     */
    public static String toEnglishDigits(String originalStr) {
        String _translated_value = originalStr.replace("١", "1").replace("٢", "2").replace("٣", "3")
                .replace("٤", "4").replace("٥", "5").replace("٦", "6")
                .replace("٧", "7").replace("٨", "8").replace("٩", "9")
                .replace("٠", "0").replace("٫", ".").replace(",", ".");
        return _translated_value;
    }

    /**
     * Deletes one .apk file found directly in the public Downloads directory; subdirectories are
     * not searched, and any error is logged rather than thrown.
     */
    public static void deleteDownloadedApk() {
        try {
            String _destination_file_path = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS
            ).getAbsolutePath();
            File directory = new File(_destination_file_path);
            // listFiles returns null when the directory cannot be read, and the check below treats
            // that as no files.
            File[] files = directory.listFiles();
            List<File> _file_lst = new ArrayList<>();
            if (files != null && files.length > 0) {
                for (File file : files) {
                    if (file.isDirectory()) {
                        continue;
                    }
                    // The suffix test is case-sensitive, so a file ending in ".APK" is kept.
                    if (file.getName().endsWith(".apk")) {
                        _file_lst.add(file);
                    }
                }
            }
            try {
                if (_file_lst.size() > 0) {
                    // Only the first match is deleted, and listFiles gives no guaranteed order, so
                    // with several APKs the one removed is not fixed; the boolean result of
                    // delete() is ignored.
                    File _file = _file_lst.get(0);
                    _file.getAbsoluteFile().delete();
                    Log.i("", "");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Follows the same lookup as getForgetPasswordLabels, for the screen named "Account";
     * translateAccount reads its result.
     */
    @Nullable
    public static List<Labels> getAccountLabels() {
        String language_code = getLanguageCode();
        if (!language_code.equalsIgnoreCase("en") && loadAppTranslation() != null) {
            for (int i = 0; i < loadAppTranslation().getLabelTranslations().size(); i++) {
                LabelTranslations _labelTrans = loadAppTranslation().getLabelTranslations().get(i);
                if (_labelTrans != null) {
                    if (_labelTrans.getScreen_name().equalsIgnoreCase("Account")) {
                        return _labelTrans.getLabels();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Builds the printable text of an order's tax invoice: company and user headers, the customer
     * block, an optional coupon-book section, item rows and totals. Most rows are 32 characters
     * with no newline between them. Any exception, such as a null text field reaching a pad
     * helper, replaces the whole result with "Error in data.".
     */
    public static String buildInvoiceReceipt(Order order) {
        String _msg = "";
        try {
            String _delivery_date = order.getDeliverOn().getDate();
            String route_code = "";
            String salesman_name = "";
            int _payment_term = 0;
            String _address = "";
            User _user = PreferencesManager.getObject("user_pref", User.class);
            long _timestamp = order.getDeliverOn().getTimestamp();
            String customer_name = order.getCustomer().getName();
            if (_user != null) {
                route_code = _user.getMobileNumber();
                salesman_name = _user.getSalesmanName();
            }

            _delivery_date = order.getDeliverOn().getDate();
            // The payment term is the id of the customer's category, mapped to a name by
            // getPaymentTermName, so ids outside 1–5 print an empty term.
            _payment_term = (int) order.getCustomer().getCustomerCategory().getId();
            String customer_number = order.getCustomer().getMobileNumber();
            String payment_term = "";
            payment_term = AppUtils.getPaymentTermName(_payment_term);
            // An empty mobile number falls back to the phone number; a null one is kept as it is.
            if ((customer_number != null && customer_number.equalsIgnoreCase(""))) {
                customer_number = order.getCustomer().getPhoneNumber();
            }

            // Runs of carriage returns and newlines in the address collapse into single spaces, so
            // fitColumn receives it as one line of text.
            _address = order.getCustomer().getAddress().replaceAll("(\\r|\\n|\\r\\n)+", " ");
            String order_no = String.valueOf(order.getId());
            String invoice_no = "N/A";

            // The invoice id comes from the first transaction only; an order with no transactions
            // prints "N/A".
            if (order.getTransactions().size() > 0) {
                invoice_no = order.getTransactions().get(0).getInvoice_id();
            }

            SimpleDateFormat _human_date = new SimpleDateFormat("MMM d, yyyy HH:mm a");
            // The delivery timestamp is in seconds; formatTimestamp multiplies it by 1000.
            String _date = formatTimestamp(_timestamp);

            List<OrderItem> order_lst = new ArrayList<>();
            List<OrderItem> _orders = order.getOrderItems();
            for (OrderItem _order : _orders) {
                order_lst.add(_order);
            }

            // Blocks are appended in printed order: company header, blank lines, user header, then
            // the customer rows.
            _msg = getCompanyHeader() + "\n\n";
            _msg += getUserHeader() + "\n";
            _msg += "Date: " + AppUtils.padRightToWidth("Date: ", _date);
            _msg += "Customer: " + AppUtils.padRightToWidth("Customer: ", customer_name);

            // The padded row is built before the empty check, so getVatId must be non-null even
            // when the row is dropped; an empty VAT id omits the row entirely.
            String _customer_vat_id = "Customer VAT ID: " + AppUtils.padRightToWidth("Customer VAT ID: ", order.getCustomer().getVatId());
            if (order.getCustomer().getVatId().equalsIgnoreCase("")) {
                _customer_vat_id = "";
            }
            _msg += _customer_vat_id;

            _msg += "Contact#: " + AppUtils.padRightToWidth("Contact#: ", customer_number);
            _msg += "Payment Term: " + AppUtils.padRightToWidth("Payment Term: ", payment_term);
            // Address and invoice id go through fitColumn, which carries an overlong value onto a
            // second line instead of only cutting it.
            _msg += "Address: " + AppUtils.fitColumn("Address: ", _address);
            _msg += "\n\n";
            _msg += "Order Id: " + AppUtils.padRightToWidth("Order Id: ", order_no);
            _msg += "Invoice Id: " + AppUtils.fitColumn("Invoice Id: ", invoice_no);

            // route line, built but not printed
            String _route_line = "     " + route_code + " | ";
            _route_line += AppUtils.padRightToWidth(_route_line, salesman_name);

            _msg += "\n";
            _msg += "                                ";
            _msg += "         TAX INVOICE            ";

            boolean _is_coupon_payment = false;
            double _coupon_payment_amount = 0;
            // With coupon books attached, a coupon section is printed and the totals below switch
            // to the order's coupon payment figures.
            if (order.getCouponBooks().size() > 0) {
                List<CouponBook> coupon_lst = new ArrayList<>();
                List<CouponBook> _coupon_book = order.getCouponBooks();
                for (CouponBook couponBook : _coupon_book) {
                    coupon_lst.add(couponBook);
                }

                _msg += "     Coupon Order Detail        ";
                // The header and each row are 32 characters: name 12, price 7, quantity 2 and
                // subtotal 8, plus three single spaces.
                _msg += " Book#     Price   Qty  SubTotal";

                for (CouponBook couponBook : coupon_lst) {
                    if (couponBook != null) {
                        _msg += AppUtils.padRightFixed(12, couponBook.getName()) + " ";
                        _msg += AppUtils.padRightFixed(7, String.valueOf(couponBook.getUnitPrice())) + " ";
                        // Each book is listed with quantity 1.
                        _msg += AppUtils.padRightFixed(2, "1") + " ";
                        // Books at 21.0 and 10.5 after tax give a section total of 31.5, printed
                        // with String.valueOf and right-aligned by padLeftToRemaining.
                        _coupon_payment_amount += couponBook.getPriceAfterTax();
                        _msg += AppUtils.padLeftToWidth(8, String.valueOf(couponBook.getPriceAfterTax()));
                    }
                }
                _msg += "--------------------------------";
                _msg += "Total w VAT: ";
                _msg += AppUtils.padLeftToRemaining("Total w VAT: ", String.valueOf(_coupon_payment_amount));
                _msg += "\n\n";
                _is_coupon_payment = true;
            }

            _msg += "                                ";
            _msg += "        Order Details           ";
            _msg += "Item          Prc  Qty  SubTotal";

            // Each item row is 32 characters: name 12, unit price 6, quantity 3 and after-tax
            // subtotal 8, with a space between each. Values go through String.valueOf, so decimals
            // are not fixed to two places.
            for (int i = 0; i < order_lst.size(); i++) {
                _msg += AppUtils.padRightFixed(12, order_lst.get(i).getProduct().getName()) + " ";
                _msg += AppUtils.padRightFixed(6, String.valueOf(order_lst.get(i).getUnitPrice())) + " ";
                _msg += AppUtils.padRightFixed(3, String.valueOf(order_lst.get(i).getQuantity())) + " ";
                _msg += AppUtils.padLeftToWidth(8, String.valueOf(order_lst.get(i).getAfterTax()));
            }

            _msg += "\n" + "--------------------------------";
            String _total_after_discount = String.valueOf(order.getTotalAfterDiscount());
            String _total_vat = String.valueOf(order.getTotalTax());
            String _total_with_vat = String.valueOf(order.getAfterTax());

            String _coupon_payment_without_tax = String.valueOf(order.getOrder_coupon_payment_without_tax());
            String _coupon_payment_tax_amount = String.valueOf(order.getOrder_coupon_payment_tax_amount());
            String _coupon_payment_with_tax = String.valueOf(order.getOrder_coupon_payment_with_tax());

            // In a coupon order, Sub Total, Total VAT and Total w VAT show the order's coupon
            // payment figures instead of its discount and tax totals.
            if (_is_coupon_payment) {
                _total_after_discount = _coupon_payment_without_tax;
                _total_vat = _coupon_payment_tax_amount;
                _total_with_vat = _coupon_payment_with_tax;
            }

            // Billed Amount adds the coupon section total to the order's after-tax amount when
            // that total is positive: 50.0 after tax plus 31.5 in coupons prints "81.5".
            String _billed_amount = String.valueOf(order.getAfterTax());
            if (_coupon_payment_amount > 0) {
                _billed_amount = String.valueOf(order.getAfterTax() + _coupon_payment_amount);
            }

            // Collected Amount is the payment received, printed apart from the billed figure.
            String _collected_amount = String.valueOf(order.getReceivedPayment());
            _msg += "Sub Total: " + AppUtils.padLeftToRemaining("Sub Total: ", _total_after_discount);
            _msg += "\n" + "Total VAT: " + AppUtils.padLeftToRemaining("Total VAT: ", _total_vat);
            _msg += "\n" + "Total w VAT: " + AppUtils.padLeftToRemaining("Total w VAT: ", _total_with_vat);
            _msg += "\n" + "Billed Amount: " + AppUtils.padLeftToRemaining("Billed Amount: ", _billed_amount);
            _msg += "\n" + "Collected Amount: " + AppUtils.padLeftToRemaining("Collected Amount: ", _collected_amount);
            _msg += "\n";
            _msg += "           Signature            ";
            _msg += "\n\n";
            _msg += "           Thank You            ";
            _msg += "\n\n--------------------------------";

        } catch (Exception ex) {
            // The stack trace goes to the log, and the caller gets a fixed error text instead of a
            // partial receipt.
            ex.printStackTrace();
            _msg = "Error in data.";
        }
        return _msg;
    }

    /**
     * Applies only the digit part of localizeDateText: Western digits become Arabic-Indic and '.'
     * becomes ',', and only when _code is "ar" and the saved language is Arabic. "12.50" becomes
     * the Arabic-Indic form of 12,50.
     */
    public static String localizeNumbers(String numberStr, String _code) {
        String _translated_value = numberStr;
        if (_code.equalsIgnoreCase("ar")) {
            String language_code = getLanguageCode();
            if (language_code.equalsIgnoreCase("ar")) {
                _translated_value = _translated_value.replace("1", "١").replace("2", "٢").replace("3", "٣")
                        .replace("4", "٤").replace("5", "٥").replace("6", "٦")
                        .replace("7", "٧").replace("8", "٨").replace("9", "٩")
                        .replace("0", "٠").replace(".", ",");
                return _translated_value;
            }
        }
        return _translated_value;
    }

    /**
     * Follows the same lookup as getForgetPasswordLabels, for the screen named "Chat";
     * translateChat reads its result.
     */
    public static List<Labels> getChatLabels() {
        String language_code = getLanguageCode();
        if (!language_code.equalsIgnoreCase("en") && loadAppTranslation() != null) {
            for (int i = 0; i < loadAppTranslation().getLabelTranslations().size(); i++) {
                LabelTranslations _labelTrans = loadAppTranslation().getLabelTranslations().get(i);
                if (_labelTrans != null) {
                    if (_labelTrans.getScreen_name().equalsIgnoreCase("Chat")) {
                        return _labelTrans.getLabels();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Builds the printable text of an asset transaction: headers, the customer block, a
     * fixed-width asset summary, serial-number tables for asset id 2 and a total. As in
     * buildInvoiceReceipt, any exception replaces the result with "Error in data.".
     */
    public static String buildAssetReceipt(Customer customer, AssetDTO _data,
                                           ArrayList<AssetsSerialNo> sale_lst,
                                           ArrayList<AssetsSerialNo> unsale_lst) {
        String _msg = "";
        try {


            String customer_name = customer.getName();
            String customer_number = customer.getMobileNumber();
            // An empty mobile number falls back to the phone number; a null one is kept and ends
            // in the catch below once it is padded.
            if ((customer_number != null && customer_number.equalsIgnoreCase(""))) {
                customer_number = customer.getPhoneNumber();
            }

            String _address = customer.getAddress().replaceAll("(\\r|\\n|\\r\\n)+", " ");
            String _asset_name = "--";
            // Asset ids 1–4 map to the same names getAssetTypeName returns, and any other id
            // prints "--".
            if (_data.getAsset_id() == 1) {
                _asset_name = "5 Gallon Bottle";
            } else if (_data.getAsset_id() == 2) {
                _asset_name = "Cooler Dispenser";
            } else if (_data.getAsset_id() == 3) {
                _asset_name = "Cup Holder";
            } else if (_data.getAsset_id() == 4) {
                _asset_name = "Plastic Dispenser";
            }

            String _trans_name = "";
            // Transaction types 1–4 name the movement; another value leaves the row blank, padded
            // to the field.
            if (_data.getTransactionType() == 1) {
                _trans_name = "Issue";
            } else if (_data.getTransactionType() == 2) {
                _trans_name = "Replace";
            } else if (_data.getTransactionType() == 3) {
                _trans_name = "Retrieve";
            } else if (_data.getTransactionType() == 4) {
                _trans_name = "Agreement";
            }
            String _asset_quantity = String.valueOf(_data.getQuantity());
            String _deposite_value = String.valueOf(_data.getDeposit());

            _msg = getCompanyHeader() + "\n\n";
            _msg += getUserHeader() + "\n\n\n";
            _msg += "Customer: " + AppUtils.padRightToWidth("Customer: ", customer_name);
            String _customer_vat_id = "Customer VAT ID: " + AppUtils.padRightToWidth("Customer VAT ID: ", customer.getVatId());
            if (customer.getVatId().equalsIgnoreCase("")) {
                _customer_vat_id = "";
            }
            _msg += _customer_vat_id;
            _msg += "Contact#: " + AppUtils.padRightToWidth("Contact#: ", customer_number);
            _msg += "Address: " + AppUtils.fitColumn("Address: ", _address);
            _msg += "\n";
            _msg += "         Asset Details          ";
            _msg += "\n\n";
            // Each summary row is 32 characters with the value right-aligned: "Asset Type: " and
            // "Trans Type: " are 12 characters plus 20, "Asset Count: " is 13 plus 19, and
            // "Amount: " is 8 plus 24.
            _msg += "Asset Type: " + AppUtils.padLeftToWidth(20, _asset_name);
            _msg += "Trans Type: " + AppUtils.padLeftToWidth(20, _trans_name);
            _msg += "Asset Count: " + AppUtils.padLeftToWidth(19, _asset_quantity);
            _msg += "Amount: " + AppUtils.padLeftToWidth(24, _deposite_value);
            _msg += "\n\n";

            // Serial tables are printed only for asset id 2. The first table lists sale serials
            // for types 1, 2 and 4, and the second lists unsale serials for types 2 and 3, so type
            // 2 prints both.
            if (_data.getAsset_id() == 2) {
                if ((_data.getTransactionType() == 1) || (_data.getTransactionType() == 2) || (_data.getTransactionType() == 4)) {
                    if (sale_lst != null && sale_lst.size() > 0) {
                        _msg += "       Sale Serials Data        ";
                        _msg += "\n\nSerial#     " + "AssetName   " + "Condtion";
                        for (int i = 0; i < sale_lst.size(); i++) {
                            // Each serial row is 32 characters: serial 10, asset name 11 and
                            // condition right-aligned in 9, with two single spaces. The asset name
                            // is cut to 11 characters, so "Cooler Dispenser" prints as "Cooler
                            // Disp".
                            _msg += AppUtils.padRightFixed(10, sale_lst.get(i).getSerialNo()) + " ";
                            _msg += AppUtils.padRightFixed(11, getAssetTypeName(sale_lst.get(i).getAssetId())) + " ";
                            _msg += AppUtils.padLeftToWidth(9, String.valueOf(sale_lst.get(i).getSerialType()));
                        }
                        _msg += "\n\n";
                    }
                }

                if ((_data.getTransactionType() == 2) || (_data.getTransactionType() == 3)) {
                    if (unsale_lst != null && unsale_lst.size() > 0) {
                        _msg += "      UnSale Serials Data       ";
                        _msg += "\n\nSerial#     " + "AssetName   " + "Condtion";
                        for (int i = 0; i < unsale_lst.size(); i++) {
                            _msg += AppUtils.padRightFixed(10, unsale_lst.get(i).getSerialNo()) + " ";
                            _msg += AppUtils.padRightFixed(11, getAssetTypeName(unsale_lst.get(i).getAssetId())) + " ";
                            _msg += AppUtils.padLeftToWidth(9, String.valueOf(unsale_lst.get(i).getSerialType()));
                        }
                        _msg += "\n\n";
                    }
                }
            }

            _msg += "--------------------------------";
            _msg += "Total: ";

            // The total is quantity times deposit, so quantity 3 and deposit 25.0 give 75.0.
            String _total = String.valueOf((_data.getQuantity() * _data.getDeposit()));
            _msg += AppUtils.padLeftToRemaining("Total: ", _total);
            _msg += "\n";
            _msg += "           Signature            ";
            _msg += "\n\n\n\n\n";
            _msg += "           Thank You            ";


        } catch (Exception ex) {
            ex.printStackTrace();
            _msg = "Error in data.";
        }
        return _msg;
    }

    /**
     * Maps asset ids 1–4 to display names; other ids give an empty string, which padRightFixed
     * turns into blanks.
     */
    private static String getAssetTypeName(int asset_id) {
        String _value = "";
        switch (asset_id) {
            case 1: // Bottle
                _value = "5 Gallon Bottle";
                break;
            case 2: // Cooler Dispenser
                _value = "Cooler Dispenser";
                break;
            case 3: // Cup Holder
                _value = "Cup Holder";
                break;
            case 4: // Plastic Dispenser
                _value = "Plastic Dispenser";
                break;
        }
        return _value;
    }

    /**
     * Left-aligns a value in a field of exactly maxChars characters: shorter values get trailing
     * spaces and longer ones keep their first maxChars characters, so maxChars 12 turns "Mineral
     * Water 1.5L" into "Mineral Wate".
     */
    private static String padRightFixed(int maxChars, String value) {
        int valueLength = value.length();
        if (maxChars == valueLength) {
            return value;
        }

        if (maxChars < valueLength) {
            int reduce = valueLength - maxChars;
            value = value.substring(0, valueLength - reduce);
            return value;
        }

        if (maxChars > valueLength) {
            int addAmount = maxChars - valueLength;
            for (int i = 0; i < addAmount; i++) {
                value = value + " ";
            }
            return value;
        }

        return value;
    }

    /**
     * Fits a value after a label on a 32-character line and carries an overlong value onto one
     * more line instead of only cutting it; short values get trailing spaces, as in
     * padRightToWidth.
     */
    private static String fitColumn(String label, String value) {
        //total 32 count.
        int totalColumn = 32;
        int labelLength = label.length();
        int valueLength = value.length();

        int _new_col_size = totalColumn - labelLength;
        if (_new_col_size == valueLength) {
            return value;
        }

        if (_new_col_size < valueLength) {
            // too long: wrap onto a second line indented by the label width
            int diff = valueLength - _new_col_size;
            // The first line holds as much of the value as fits, followed by label-width spaces,
            // so the rest starts under the value's first character on the next 32-column line.
            String _first = value.substring(0, valueLength - diff);
            for (int i = 0; i < labelLength; i++) {
                _first = _first + " ";
            }
            String _second = value.substring((valueLength - diff));
            // The second part is cut or padded to the same width as the first part. With "Address:
            // " (9 characters, 23 left), a 30-character address becomes 23 characters, 9 spaces,
            // then its last 7 padded to 23, while a 50-character one loses its last 4 characters.
            if (_second.length() > (valueLength - diff)) {
                _second = _second.substring(0, valueLength - diff);
            } else if (_second.length() < (valueLength - diff)) {
                int _add_count = (valueLength - diff) - _second.length();
                for (int i = 0; i < _add_count; i++) {
                    _second = _second + " ";
                }
            }

            value = _first + _second;
            return value;
        }

        if (_new_col_size > valueLength) {
            int addAmount = _new_col_size - valueLength;
            for (int i = 0; i < addAmount; i++) {
                value = value + " ";
            }
            return value;
        }

        return value;
    }

    /**
     * Shows a date picker that starts at today. On selection it stores the picked day at midnight
     * as a Calendar in the view's tag and writes the date formatted with _format, converted to
     * Arabic form when _language_code and the saved language are both "ar".
     */
    public static void showDatePicker(Activity _activity,
                                      final TextView _textView,
                                      final String _format,
                                      final String _language_code) {
        // date picker dialog

        DatePickerDialog.OnDateSetListener myDateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int _year, int _month, int day) {
                // DatePicker months are zero-based, so index 0 becomes month 1 before the string
                // is built.
                int month = _month + 1;
                try {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    SimpleDateFormat _human_date = new SimpleDateFormat(_format);
                    // The string is built without zero padding, so month 3 and day 7 appear as
                    // "-3-7", and SimpleDateFormat still parses single-digit values for MM and dd.
                    Date date = formatter.parse(_year + "-" + month + "-" + day);
                    Calendar current = Calendar.getInstance();
                    current.setTime(date);
                    // Clearing the time fields makes the tag midnight in the default time zone, so
                    // callers can compare selections day against day.
                    current.set(Calendar.HOUR_OF_DAY, 0);
                    current.set(Calendar.MINUTE, 0);
                    current.set(Calendar.SECOND, 0);
                    current.set(Calendar.MILLISECOND, 0);

                    // The tag holds the value for code to read; the text is for display only and
                    // may contain Arabic-Indic digits.
                    _textView.setTag(current);
                    String _human_format = _human_date.format(date);
                    _textView.setText(localizeDateText(_human_format, _language_code));

                } catch (ParseException e) {
                    e.printStackTrace();
                    // On a parse failure the text shows the raw year-month-day, and the tag keeps
                    // its previous value.
                    _textView.setText(_year + "-" + month + "-" + day);
                }

            }
        };
        Calendar now = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(_activity, R.style.DatePickerDialogTheme, myDateListener, now.get(Calendar.YEAR), now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    /**
     * Works like showDatePicker, without the Arabic conversion and with past days disabled.
     */
    public static void showDatePickerFromToday(Activity _activity,
                                               final TextView _textView,
                                               final String _format
    ) {
        // date picker dialog

        DatePickerDialog.OnDateSetListener myDateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int _year, int _month, int day) {
                int month = _month + 1;

                try {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    SimpleDateFormat _human_date = new SimpleDateFormat(_format);
                    Date date = formatter.parse(_year + "-" + month + "-" + day);
                    Calendar current = Calendar.getInstance();
                    current.setTime(date);
                    current.set(Calendar.HOUR_OF_DAY, 0);
                    current.set(Calendar.MINUTE, 0);
                    current.set(Calendar.SECOND, 0);
                    current.set(Calendar.MILLISECOND, 0);

                    _textView.setTag(current);
                    String _human_format = _human_date.format(date);
                    _textView.setText(_human_format);

                } catch (ParseException e) {
                    e.printStackTrace();
                    _textView.setText(_year + "-" + month + "-" + day);
                }

            }
        };
        Calendar now = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(_activity, R.style.DatePickerDialogTheme, myDateListener, now.get(Calendar.YEAR), now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH));
        // The minimum date is one second before now, so today itself stays selectable.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        datePickerDialog.show();
    }

    /**
     * Opens a 24-hour time picker and writes the chosen time into _text_view only if it falls 0 to
     * 20 hours 59 minutes after a reference time, counted forward across midnight; otherwise a
     * toast is shown. range 1 starts the dialog two hours ahead and range 2 four hours ahead.
     */
    public static void showTimeRangePicker(final Activity _activity, final TextView _text_view, final TextView _text_view2, final int range) {
        final Calendar cldr = Calendar.getInstance();
        if (range == 1) {
            cldr.add(Calendar.HOUR, 2);
        } else if (range == 2) {
            cldr.add(Calendar.HOUR, 4);
        }

        int hours = cldr.get(Calendar.HOUR_OF_DAY);
        int minutes = cldr.get(Calendar.MINUTE);


        // time picker dialog
        TimePickerDialog picker = new TimePickerDialog(_activity, android.R.style.Theme_Holo_Light_Dialog, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker tp, int sHour, int sMinute) {
                String _formatted_mins = "";
                if (sMinute < 10) {
                    _formatted_mins = "0" + sMinute;
                } else {
                    _formatted_mins = "" + sMinute;
                }

                Calendar current = Calendar.getInstance();
                Calendar selected = Calendar.getInstance();
                // For range 2 the reference is now plus two hours, so the accepted window starts
                // two hours later than for other ranges.
                if (range == 2) {
                    current.add(Calendar.HOUR, 2);
                }

                selected.add(Calendar.HOUR, sHour);
                selected.add(Calendar.MINUTE, sMinute);

                SimpleDateFormat df = new SimpleDateFormat("HH:mm");
                try {
                    // current time of moment
                    Date formattedCurrentTime = df.parse(df.format(current.getTime()));
                    // Both times pass through the same "HH:mm" format, so they land on the same
                    // base day and their difference is just the gap on the clock.
                    Date formattedSelectedTime = df.parse(sHour + ":" + _formatted_mins); // hours:mins

                    long diff = formattedSelectedTime.getTime() - formattedCurrentTime.getTime();

                    // A negative gap means the chosen time is earlier on the clock, so it is taken
                    // as the next day: with the reference at 22:30 and 01:15 chosen, 1 h 30 to
                    // midnight plus 1 h 15 gives 2 h 45.
                    if (diff < 0) {
                        // The lenient parser reads "24:00" as the next day's midnight, 24 hours
                        // after "00:00".
                        Date beginFromTwelve = df.parse("24:00");
                        Date endAtTwelve = df.parse("00:00");

                        // wrap past midnight: time left until 24:00 plus time since 00:00
                        long toAdd = beginFromTwelve.getTime() - formattedCurrentTime.getTime();
                        long match = formattedSelectedTime.getTime() - endAtTwelve.getTime();

                        // get the total time
                        diff = toAdd + match;
                    }
                    // convert milliseconds into hours & minutes
                    long seconds = diff / 1000;
                    // 9 900 000 ms is 165 minutes, or 2 whole hours; the minutes line below takes
                    // the remainder within the hour, 45.
                    long minutes = seconds / 60;
                    long hours = minutes / 60;
                    // drop whole days from the hours
                    int totalH = (int) hours / 24; // gives the number of 24s
                    hours = hours - (24 * totalH);
                    // remaining minutes within the hour
                    minutes = (diff % (1000 * 60 * 60)) / (1000 * 60);

                    Log.i("DateData", "Hours: " + hours + ", Mins: " + minutes);

                    // Gaps of 0 to 20 hours 59 minutes are accepted: with the reference at 10:00
                    // and 09:00 chosen, the gap wraps to 23 hours and shows the toast.
                    if (hours >= 0 && hours <= 20) {
                        if (minutes >= 0) {
                            _text_view.setText(sHour + ":" + _formatted_mins);
                        }
                    } else {
                        Toast.makeText(_activity, "Please select valid 'To' date.", Toast.LENGTH_LONG).show();
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }, hours, minutes, true);
        picker.show();
    }


    /**
     * Formats a Unix time in seconds as short month, day, year and 12-hour time, in the default
     * time zone and locale; any exception gives "".
     */
    public static String formatTimestamp(long timestamp) {
        try {
            Calendar cal = Calendar.getInstance(); // locale-specific
            cal.setTimeInMillis(timestamp * 1000);
            SimpleDateFormat formatter = new SimpleDateFormat("MMM-dd-yyy h:mm a");
            return formatter.format(cal.getTime());
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * Switches the process default locale and this activity's base resources to _lang_code,
     * including layout direction, so a right-to-left language such as "ar" mirrors the layout.
     * String.format calls elsewhere in this class also follow the new default.
     */
    public static void setLocale(final Activity _activity, String _lang_code) {
        Locale locale = new Locale(_lang_code);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        config.setLayoutDirection(locale);

        _activity
                .getBaseContext()
                .getResources()
                .updateConfiguration(config,
                        _activity.getBaseContext().getResources().getDisplayMetrics());
    }

    /**
     * Reverses localizeDateText: Arabic-Indic digits become 0–9, ',' becomes '.', and Arabic day
     * and month words become English abbreviations. Unlike localizeDateText it runs whatever the
     * saved language is.
     */
    public static String toEnglishDateText(String dateStr) {
        String _translated_value = dateStr;

        // Every ',' becomes '.', whether it came from a decimal point or was a comma in the
        // original text.
        _translated_value = _translated_value.replace("١", "1").replace("٢", "2").replace("٣", "3")
                .replace("٤", "4").replace("٥", "5").replace("٦", "6")
                .replace("٧", "7").replace("٨", "8").replace("٩", "9")
                .replace("٠", "0").replace(",", ".");

        //      for day
        _translated_value = _translated_value.replace("الإثنين", "Mon")
                .replace("الثلاثاء", "Tue")
                .replace("الأربعاء", "Wed")
                .replace("الخميس", "Thu")
                .replace("يوم الجمعة", "Fri")
                .replace("يوم السبت", "Sat")
                .replace("الأحد", "Sun");

        //      for day, upper case
        _translated_value = _translated_value.replace("الإثنين", "MON")
                .replace("الثلاثاء", "TUE")
                .replace("الأربعاء", "WED")
                .replace("الخميس", "THU")
                .replace("يوم الجمعة", "FRI")
                .replace("يوم السبت", "SAT")
                .replace("الأحد", "SUN");

        //      for month
        _translated_value = _translated_value.replace("كانون الثاني", "Jan").replace("كانون الثاني", "JAN");
        // As in the day passes above, each Arabic name is consumed by its first replace, so the
        // result uses the title-case abbreviation, such as "Feb", even when the text was localized
        // from "FEB".
        _translated_value = _translated_value.replace("شهر فبراير", "Feb").replace("شهر فبراير", "FEB");
        _translated_value = _translated_value.replace("مارس", "Mar").replace("مارس", "MAR");
        _translated_value = _translated_value.replace("أبريل", "Apr").replace("أبريل", "APR");
        _translated_value = _translated_value.replace("مايو", "May").replace("مايو", "MAY");
        _translated_value = _translated_value.replace("يونيو", "Jun").replace("يونيو", "JUN");
        _translated_value = _translated_value.replace("يوليو", "Jul").replace("يوليو", "JUL");
        _translated_value = _translated_value.replace("أغسطس", "Aug").replace("أغسطس", "AUG");
        _translated_value = _translated_value.replace("سبتمبر", "Sep").replace("سبتمبر", "SEP");
        _translated_value = _translated_value.replace("اكتوبر", "Oct").replace("اكتوبر", "OCT");
        _translated_value = _translated_value.replace("شهر نوفمبر", "Nov").replace("شهر نوفمبر", "NOV");
        _translated_value = _translated_value.replace("ديسمبر", "Dec").replace("ديسمبر", "DEC");

        return _translated_value;
    }

    /**
     * Maps the running app's package name to a numeric client id. The first package-name string
     * resource that equals it, ignoring case, selects a paired string resource, which is parsed as
     * an integer. No match, or a paired value that is not a number, leaves 0.
     */
    public static int getClientId(Activity activity) {
        String packageName = activity.getPackageName();
        int _client_id = 0;

        if (packageName.equalsIgnoreCase(activity.getString(R.string.package_papa_murphys))) {
            try {
                // A NumberFormatException is printed to standard output and the id stays 0;
                // because of the else-if chain, later branches are not tried.
                int clientId = Integer.parseInt(activity.getString(R.string.papa_murphys));
                _client_id = clientId;
            } catch (NumberFormatException nfe) {
                System.out.println("Could not parse " + nfe);
            }
        } else if (packageName.equalsIgnoreCase(activity.getString(R.string.package_gotrove))) {
            try {
                int clientId = Integer.parseInt(activity.getString(R.string.gotrove));
                _client_id = clientId;
            } catch (NumberFormatException nfe) {
                System.out.println("Could not parse " + nfe);
            }
        } else if (packageName.equalsIgnoreCase(activity.getString(R.string.package_cemix))) {
            try {
                int clientId = Integer.parseInt(activity.getString(R.string.cemix));
                _client_id = clientId;
            } catch (NumberFormatException nfe) {
                System.out.println("Could not parse " + nfe);
            }
        } else if (packageName.equalsIgnoreCase(activity.getString(R.string.package_tibbs))) {
            try {
                int clientId = Integer.parseInt(activity.getString(R.string.tibbs));
                _client_id = clientId;
            } catch (NumberFormatException nfe) {
                System.out.println("Could not parse " + nfe);
            }
        } else if (packageName.equalsIgnoreCase(activity.getString(R.string.package_curry))) {
            try {
                int clientId = Integer.parseInt(activity.getString(R.string.curry));
                _client_id = clientId;
            } catch (NumberFormatException nfe) {
                System.out.println("Could not parse " + nfe);
            }
        } else if (packageName.equalsIgnoreCase(activity.getString(R.string.package_skini))) {
            try {
                int clientId = Integer.parseInt(activity.getString(R.string.skini));
                _client_id = clientId;
            } catch (NumberFormatException nfe) {
                System.out.println("Could not parse " + nfe);
            }
        } else if (packageName.equalsIgnoreCase(activity.getString(R.string.package_gulf))) {
            try {
                int clientId = Integer.parseInt(activity.getString(R.string.gulf));
                _client_id = clientId;
            } catch (NumberFormatException nfe) {
                System.out.println("Could not parse " + nfe);
            }
        } else if (packageName.equalsIgnoreCase(activity.getString(R.string.package_shoemart))) {
            try {
                int clientId = Integer.parseInt(activity.getString(R.string.shoemart));
                _client_id = clientId;
            } catch (NumberFormatException nfe) {
                System.out.println("Could not parse " + nfe);
            }
        } else if (packageName.equalsIgnoreCase(activity.getString(R.string.package_tfc))) {
            try {
                int clientId = Integer.parseInt(activity.getString(R.string.tfc));
                _client_id = clientId;
            } catch (NumberFormatException nfe) {
                System.out.println("Could not parse " + nfe);
            }
        } else if (packageName.equalsIgnoreCase(activity.getString(R.string.package_courier))) {
            try {
                int clientId = Integer.parseInt(activity.getString(R.string.courier));
                _client_id = clientId;
            } catch (NumberFormatException nfe) {
                System.out.println("Could not parse " + nfe);
            }
        } else if (packageName.equalsIgnoreCase(activity.getString(R.string.package_beds))) {
            try {
                int clientId = Integer.parseInt(activity.getString(R.string.beds));
                _client_id = clientId;
            } catch (NumberFormatException nfe) {
                System.out.println("Could not parse " + nfe);
            }
        } else if (packageName.equalsIgnoreCase(activity.getString(R.string.package_tikka))) {
            try {
                int clientId = Integer.parseInt(activity.getString(R.string.tikka));
                _client_id = clientId;
            } catch (NumberFormatException nfe) {
                System.out.println("Could not parse " + nfe);
            }
        } else if (packageName.equalsIgnoreCase(activity.getString(R.string.package_jabel))) {
            try {
                int clientId = Integer.parseInt(activity.getString(R.string.jabel));
                _client_id = clientId;
            } catch (NumberFormatException nfe) {
                System.out.println("Could not parse " + nfe);
            }
        } else if (packageName.equalsIgnoreCase(activity.getString(R.string.package_falafel))) {
            try {
                int clientId = Integer.parseInt(activity.getString(R.string.falafel));
                _client_id = clientId;
            } catch (NumberFormatException nfe) {
                System.out.println("Could not parse " + nfe);
            }
        } else if (packageName.equalsIgnoreCase(activity.getString(R.string.package_donar))) {
            try {
                int clientId = Integer.parseInt(activity.getString(R.string.donar));
                _client_id = clientId;
            } catch (NumberFormatException nfe) {
                System.out.println("Could not parse " + nfe);
            }
        } else if (packageName.equalsIgnoreCase(activity.getString(R.string.package_albaraka))) {
            try {
                int clientId = Integer.parseInt(activity.getString(R.string.albaraka));
                _client_id = clientId;
            } catch (NumberFormatException nfe) {
                System.out.println("Could not parse " + nfe);
            }
        } else if (packageName.equalsIgnoreCase(activity.getString(R.string.package_msm))) {
            try {
                int clientId = Integer.parseInt(activity.getString(R.string.msm));
                _client_id = clientId;
            } catch (NumberFormatException nfe) {
                System.out.println("Could not parse " + nfe);
            }
        } else if (packageName.equalsIgnoreCase(activity.getString(R.string.package_pinas))) {
            try {
                int clientId = Integer.parseInt(activity.getString(R.string.pinas));
                _client_id = clientId;
            } catch (NumberFormatException nfe) {
                System.out.println("Could not parse " + nfe);
            }
        } else if (packageName.equalsIgnoreCase(activity.getString(R.string.package_spectra))) {
            try {
                int clientId = Integer.parseInt(activity.getString(R.string.spactra));
                _client_id = clientId;
            } catch (NumberFormatException nfe) {
                System.out.println("Could not parse " + nfe);
            }
        } else if (packageName.equalsIgnoreCase(activity.getString(R.string.package_cleaning))) {
            try {
                int clientId = Integer.parseInt(activity.getString(R.string.cleaning));
                _client_id = clientId;
            } catch (NumberFormatException nfe) {
                System.out.println("Could not parse " + nfe);
            }
        } else if (packageName.equalsIgnoreCase(activity.getString(R.string.package_bakery))) {
            try {
                int clientId = Integer.parseInt(activity.getString(R.string.emad));
                _client_id = clientId;
            } catch (NumberFormatException nfe) {
                System.out.println("Could not parse " + nfe);
            }
        } else if (packageName.equalsIgnoreCase(activity.getString(R.string.package_ups))) {
            try {
                int clientId = Integer.parseInt(activity.getString(R.string.ups));
                _client_id = clientId;
            } catch (NumberFormatException nfe) {
                System.out.println("Could not parse " + nfe);
            }
        } else if (packageName.equalsIgnoreCase(activity.getString(R.string.package_fanar))) {
            try {
                int clientId = Integer.parseInt(activity.getString(R.string.fanar));
                _client_id = clientId;
            } catch (NumberFormatException nfe) {
                System.out.println("Could not parse " + nfe);
            }
        } else if (packageName.equalsIgnoreCase(activity.getString(R.string.package_redstar))) {
            try {
                int clientId = Integer.parseInt(activity.getString(R.string.redstar));
                _client_id = clientId;
            } catch (NumberFormatException nfe) {
                System.out.println("Could not parse " + nfe);
            }
        } else if (packageName.equalsIgnoreCase(activity.getString(R.string.package_laas))) {
            try {
                int clientId = Integer.parseInt(activity.getString(R.string.laas));
                _client_id = clientId;
            } catch (NumberFormatException nfe) {
                System.out.println("Could not parse " + nfe);
            }
        } else if (packageName.equalsIgnoreCase(activity.getString(R.string.package_culligan))) {
            try {
                int clientId = Integer.parseInt(activity.getString(R.string.culligan));
                _client_id = clientId;
            } catch (NumberFormatException nfe) {
                System.out.println("Could not parse " + nfe);
            }
        } else if (packageName.equalsIgnoreCase(activity.getString(R.string.package_unateus))) {
            try {
                int clientId = Integer.parseInt(activity.getString(R.string.unateus));
                _client_id = clientId;
            } catch (NumberFormatException nfe) {
                System.out.println("Could not parse " + nfe);
            }
        } else if (packageName.equalsIgnoreCase(activity.getString(R.string.package_wepickup))) {
            try {
                int clientId = Integer.parseInt(activity.getString(R.string.wepickup));
                _client_id = clientId;
            } catch (NumberFormatException nfe) {
                System.out.println("Could not parse " + nfe);
            }
        } else if (packageName.equalsIgnoreCase(activity.getString(R.string.package_quickyd))) {
            try {
                int clientId = Integer.parseInt(activity.getString(R.string.quickyd));
                _client_id = clientId;
            } catch (NumberFormatException nfe) {
                System.out.println("Could not parse " + nfe);
            }
        } else if (packageName.equalsIgnoreCase(activity.getString(R.string.package_sweet))) {
            try {
                int clientId = Integer.parseInt(activity.getString(R.string.sweet));
                _client_id = clientId;
            } catch (NumberFormatException nfe) {
                System.out.println("Could not parse " + nfe);
            }
        } else if (packageName.equalsIgnoreCase(activity.getString(R.string.package_amigo))) {
            try {
                int clientId = Integer.parseInt(activity.getString(R.string.amigo));
                _client_id = clientId;
            } catch (NumberFormatException nfe) {
                System.out.println("Could not parse " + nfe);
            }
        } else if (packageName.equalsIgnoreCase(activity.getString(R.string.package_caters))) {
            try {
                int clientId = Integer.parseInt(activity.getString(R.string.carters));
                _client_id = clientId;
            } catch (NumberFormatException nfe) {
                System.out.println("Could not parse " + nfe);
            }
        } else if (packageName.equalsIgnoreCase(activity.getString(R.string.package_skills))) {
            try {
                int clientId = Integer.parseInt(activity.getString(R.string.skills));
                _client_id = clientId;
            } catch (NumberFormatException nfe) {
                System.out.println("Could not parse " + nfe);
            }
        } else if (packageName.equalsIgnoreCase(activity.getString(R.string.package_amg))) {
            try {
                int clientId = Integer.parseInt(activity.getString(R.string.amg));
                _client_id = clientId;
            } catch (NumberFormatException nfe) {
                System.out.println("Could not parse " + nfe);
            }
        } else if (packageName.equalsIgnoreCase(activity.getString(R.string.package_graby))) {
            try {
                int clientId = Integer.parseInt(activity.getString(R.string.graby));
                _client_id = clientId;
            } catch (NumberFormatException nfe) {
                System.out.println("Could not parse " + nfe);
            }
        } else if (packageName.equalsIgnoreCase(activity.getString(R.string.package_dzone))) {
            try {
                int clientId = Integer.parseInt(activity.getString(R.string.dzone));
                _client_id = clientId;
            } catch (NumberFormatException nfe) {
                System.out.println("Could not parse " + nfe);
            }
        } else if (packageName.equalsIgnoreCase(activity.getString(R.string.package_gracias))) {
            try {
                int clientId = Integer.parseInt(activity.getString(R.string.gracias));
                _client_id = clientId;
            } catch (NumberFormatException nfe) {
                System.out.println("Could not parse " + nfe);
            }
        } else if (packageName.equalsIgnoreCase(activity.getString(R.string.package_justintime))) {
            try {
                int clientId = Integer.parseInt(activity.getString(R.string.justintime));
                _client_id = clientId;
            } catch (NumberFormatException nfe) {
                System.out.println("Could not parse " + nfe);
            }
        } else if (packageName.equalsIgnoreCase(activity.getString(R.string.package_worldasia))) {
            try {
                int clientId = Integer.parseInt(activity.getString(R.string.worldasia));
                _client_id = clientId;
            } catch (NumberFormatException nfe) {
                System.out.println("Could not parse " + nfe);
            }
        } else if (packageName.equalsIgnoreCase(activity.getString(R.string.package_taqeef))) {
            try {
                int clientId = Integer.parseInt(activity.getString(R.string.taqeef));
                _client_id = clientId;
            } catch (NumberFormatException nfe) {
                System.out.println("Could not parse " + nfe);
            }
        } else if (packageName.equalsIgnoreCase(activity.getString(R.string.package_gofer))) {
            try {
                int clientId = Integer.parseInt(activity.getString(R.string.gofer));
                _client_id = clientId;
            } catch (NumberFormatException nfe) {
                System.out.println("Could not parse " + nfe);
            }
        }
        // The id is logged in every case, including the 0 fallback.
        Log.d("Package", "--------------------------: "+ _client_id);
        return _client_id;
    }


    /**
     * Names payment terms 1–5; any other value gives an empty string, which the receipts print as
     * a blank field.
     */
    public static String getPaymentTermName(int payment_term) {
        String name = "";
        switch (payment_term) {
            case 1:
                name = "Cash";
                break;
            case 2:
                name = "Cheque";
                break;
            case 3:
                name = "Personal Credit";
                break;
            case 4:
                name = "Company Credit";
                break;
            case 5:
                name = "Coupon Book";
                break;
        }
        return name;
    }

    /**
     * The SHA-256 of a password as 64 lowercase hex digits: what is saved in its place, so the
     * password itself is never kept on the device.
     */
    public static String hashPassword(String password) {
        try {
            // The password is encoded as UTF-8, so the same text hashes the same on every device
            // whatever its default charset.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            // Signum 1 makes the 32 digest bytes a positive number, and %064x left-pads with
            // zeros, so a digest starting with byte 0x00 still yields 64 digits rather than 62.
            return String.format("%064x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this path is not expected; the
            // exception is rethrown unchecked instead of a value being returned.
            throw new IllegalStateException(e);
        }
    }
}
