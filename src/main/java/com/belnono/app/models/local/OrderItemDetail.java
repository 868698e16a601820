/*
 * Gives every history row one shared static helper, dayOf, which CustomerAsset, CustomerCouponCode
 * and InvoicesTransaction call with their own date patterns.
 */
package com.belnono.app.models.local;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** A row of the customer history: an invoice transaction, an asset or a coupon code. */
public interface OrderItemDetail {

    /** The day (midnight) of a date written in the given pattern, so that date ranges include both ends. */
    static Calendar dayOf(String text, String pattern) {
        // Both this Calendar and the parser use the default time zone, so the result is local
        // midnight.
        Calendar day = Calendar.getInstance();
        try {
            // A new SimpleDateFormat is lenient, so out-of-range fields roll over instead of
            // failing, and text after the pattern is ignored. A null becomes the text null and
            // fails to parse.
            day.setTime(new SimpleDateFormat(pattern, Locale.ENGLISH).parse(String.valueOf(text)));
        } catch (ParseException e) {
            throw new IllegalArgumentException("Not a date in " + pattern + ": " + text, e);
        }
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }
}
