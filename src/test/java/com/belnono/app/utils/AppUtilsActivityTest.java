/*
 * Runs the activity-bound helpers of AppUtils against a plain AppCompatActivity built before each
 * test. A TextView set to "unchanged" shows whether a pick was refused. Pickers are driven by
 * taking the latest dialog from ShadowDialog, updating its value and calling onClick with the
 * positive button, which runs the app's listener without a visible button. Time checks are
 * relative to the current clock through inHours and hhmm, so they do not depend on when the suite
 * runs.
 */
package com.belnono.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.shawnlin.preferencesmanager.PreferencesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/** The parts of AppUtils that work on an activity: client id, pickers, locale, and the downloaded-APK clean-up. */
@RunWith(RobolectricTestRunner.class)
public class AppUtilsActivityTest {
    private AppCompatActivity activity;
    private TextView view;

    /** An activity installed under another package name. */
    public static class ClientActivity extends Activity {
        /**
         * Static so it can be changed between getClientId calls without building a new activity;
         * it is only read when getPackageName is called.
         */
        static String packageName;

        @Override
        public String getPackageName() {
            return packageName;
        }
    }

    @Before
    public void host() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        view = new TextView(activity);
        view.setText("unchanged");
    }

    private static void pick(DatePickerDialog dialog, int year, int month, int day) {
        // The month is passed through unchanged, so it is zero-based here, unlike
        // HistoryTest.pick.
        dialog.updateDate(year, month, day);
        dialog.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
    }

    private static void pick(TimePickerDialog dialog, Calendar time) {
        dialog.updateTime(time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE));
        dialog.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
    }

    private static Calendar inHours(int hours) {
        Calendar time = Calendar.getInstance();
        // Adding hours may roll over into another day; only the hour and minute are used by
        // callers.
        time.add(Calendar.HOUR, hours);
        return time;
    }

    private static String hhmm(Calendar time) {
        // The hour is unpadded and the minutes are two digits, giving "9:05" at five past nine, to
        // match what the picker writes.
        return time.get(Calendar.HOUR_OF_DAY) + String.format(Locale.ROOT, ":%02d", time.get(Calendar.MINUTE));
    }

    @Test
    public void clientIdIsTheIdOfTheAppsPackage() {
        // The default test package gives 41; a client package is matched without regard to case,
        // so the upper-case name still gives 1, and an unknown package gives 0.
        assertEquals(41, AppUtils.getClientId(activity));
        Activity client = Robolectric.buildActivity(ClientActivity.class).get();
        ClientActivity.packageName = "com.belnono.app.client.tibbs";
        assertEquals(4, AppUtils.getClientId(client));
        ClientActivity.packageName = "COM.BELNONO.APP.CLIENT.PAPAMURPHYS";
        assertEquals(1, AppUtils.getClientId(client));
        ClientActivity.packageName = "com.example.other";
        assertEquals(0, AppUtils.getClientId(client));
    }

    @Test
    public void datePickerWritesTheLocalizedDayAndTagsItsMidnight() {
        // The language preference and the "ar" argument both select Arabic, so the day name,
        // digits and month come out in Arabic script.
        PreferencesManager.putString("language_pref", "{'targetLanguage':{'code':'ar'},'labelTranslations':[]}");
        AppUtils.showDatePicker(activity, view, "EEE dd MMM yyyy", "ar");
        pick((DatePickerDialog) ShadowDialog.getLatestDialog(), 2024, 4, 6);

        assertEquals("الإثنين ٠٦ مايو ٢٠٢٤", view.getText().toString());
        // The tag is a Calendar at local midnight of the picked day, compared in milliseconds.
        assertEquals(new GregorianCalendar(2024, 4, 6).getTimeInMillis(), ((Calendar) view.getTag()).getTimeInMillis());

        AppUtils.showDatePicker(activity, view, "dd/MM/yyyy", "en");
        // With "en" the pattern gives plain digits; month 11 is December.
        pick((DatePickerDialog) ShadowDialog.getLatestDialog(), 2024, 11, 31);
        assertEquals("31/12/2024", view.getText().toString());
    }

    @Test
    public void datePickerFromTodayStartsAtNowAndIsNotLocalized() {
        PreferencesManager.putString("language_pref", "{'targetLanguage':{'code':'ar'},'labelTranslations':[]}");
        long before = System.currentTimeMillis();
        AppUtils.showDatePickerFromToday(activity, view, "dd-MM-yyyy");
        long after = System.currentTimeMillis();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();

        long min = dialog.getDatePicker().getMinDate();
        // The minimum date must lie between the two clock reads minus one second, so it is set to
        // the time of the call less 1000 ms.
        assertTrue(min >= before - 1000 && min <= after - 1000);
        pick(dialog, 2031, 0, 15);
        // Plain digits despite the Arabic preference: this picker does not localize.
        assertEquals("15-01-2031", view.getText().toString());
        assertEquals(new GregorianCalendar(2031, 0, 15).getTimeInMillis(), ((Calendar) view.getTag()).getTimeInMillis());
    }

    @Test
    public void timePickerWritesTheHourUnpaddedAndTheMinutesPadded() {
        AppUtils.showTimePicker(activity, view, "From");
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The dialog shows 12-hour mode, yet the text is written in 24-hour form, as "21:05"
        // shows.
        assertFalse(shadowOf(dialog).getIs24HourView());
        pick(dialog, new GregorianCalendar(2024, 0, 1, 21, 5));
        assertEquals("21:05", view.getText().toString());
        pick(dialog, new GregorianCalendar(2024, 0, 1, 9, 30));
        assertEquals("9:30", view.getText().toString());
    }

    @Test
    public void timeRangeAcceptsUpToTwentyHoursAfterItsReference() {
        // The clock is read on both sides of the call in case the hour changes during it; with 1
        // the dialog opens two hours ahead of now.
        int before = inHours(2).get(Calendar.HOUR_OF_DAY);
        AppUtils.showTimeRangePicker(activity, view, null, 1);
        int after = inHours(2).get(Calendar.HOUR_OF_DAY);
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        int opening = shadowOf(dialog).getHourOfDay();
        assertTrue(opening == before || opening == after);

        // One hour back is before the reference, so it is refused with a toast and the view keeps
        // "unchanged".
        pick(dialog, inHours(-1));
        assertEquals("unchanged", view.getText().toString());
        assertEquals("Please select valid 'To' date.", ShadowToast.getTextOfLatestToast());
        Calendar later = inHours(1);
        pick(dialog, later);
        assertEquals(hhmm(later), view.getText().toString());
    }

    @Test
    public void timeRangeTwoMeasuresFromTwoHoursAhead() {
        AppUtils.showTimeRangePicker(activity, view, null, 2);
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();

        // With 2 the reference is two hours ahead, so one hour ahead is refused and three hours
        // ahead is accepted.
        pick(dialog, inHours(1));
        assertEquals("unchanged", view.getText().toString());
        Calendar later = inHours(3);
        pick(dialog, later);
        assertEquals(hhmm(later), view.getText().toString());
    }

    @Test
    public void setLocaleSwitchesTheProcessLocaleAndLayoutDirection() {
        Locale before = Locale.getDefault();
        try {
            // setLocale changes the process default as well as the activity's configuration,
            // including its layout direction, and formatMoney then uses that locale's digits and
            // decimal separator with two decimals.
            AppUtils.setLocale(activity, "ar");
            assertEquals("ar", Locale.getDefault().getLanguage());
            assertEquals("ar", activity.getResources().getConfiguration().locale.getLanguage());
            assertEquals(View.LAYOUT_DIRECTION_RTL, activity.getResources().getConfiguration().getLayoutDirection());
            assertEquals("١٢٫٥٠", AppUtils.formatMoney(12.5));
            AppUtils.setLocale(activity, "en");
            assertEquals(View.LAYOUT_DIRECTION_LTR, activity.getResources().getConfiguration().getLayoutDirection());
        } finally {
            // Restores the process default so later tests do not run in Arabic.
            Locale.setDefault(before);
        }
    }

    @Test
    public void deleteDownloadedApkRemovesOneApkFileAtATime() throws IOException {
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File folder = new File(downloads, "old.apk");
        // A directory with an APK name checks that only files are removed.
        assertTrue(folder.mkdirs());
        File note = new File(downloads, "readme.txt");
        File first = new File(downloads, "app-1.apk");
        File second = new File(downloads, "app-2.apk");
        for (File file : new File[] {note, first, second}) {
            assertTrue(file.createNewFile());
        }

        AppUtils.deleteDownloadedApk();
        // Unequal existence means exactly one of the two APKs was removed by this call.
        assertTrue(first.exists() != second.exists());
        AppUtils.deleteDownloadedApk();
        assertFalse(first.exists() || second.exists());
        AppUtils.deleteDownloadedApk();
        // With no APK left, a third call leaves the directory and the text file alone.
        assertTrue(folder.isDirectory() && note.exists());
    }
}
