/*
 * Drives DateSelectorDialog on a bare Robolectric activity. Each pick builds a fresh dialog
 * limited to 1401/1/1 through 1403/12/31, sets a Jalali date string, shows the dialog and presses
 * its positive button. The listener then copies its three values into the shared picked array, and
 * the tests compare the formatted Jalali date and the ISO Gregorian date.
 */
package com.meldanex.waterproprietaryapp.widget.datepicker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DateSelectorDialogTest {

    /**
     * The slots hold the formatted, unix and ISO strings in the listener's argument order. Each
     * pick overwrites them, so reads after a second pick see only that pick.
     */
    private final String[] picked = new String[3];

    private void pick(String date) {
        DateSelectorDialog picker = new DateSelectorDialog(Robolectric.buildActivity(Activity.class).setup().get());
        picker.setMinDate(1401, 1, 1);
        picker.setMaxDate(1403, 12, 31);
        picker.setPositiveButtonText("OK");
        picker.setOnDateSelectedListener(new DateSelectorDialog.OnDateSelectedListener() {
            @Override
            public void onSelected(String formatted, String unixDate, String isoDate) {
                picked[0] = formatted;
                picked[1] = unixDate;
                picked[2] = isoDate;
            }
        });
        picker.setDate(date);
        picker.show();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs whatever the click posted, so the listener has fired before
        // the asserts read picked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theChosenJalaliDateIsToldWithItsGregorianDate() {
        pick("1402-5-9");
        assertEquals("1402/05/09", picked[0]);
        assertEquals("2023-07-31", picked[2]);
    }

    @Test
    public void esfandHasThirtyDaysOnlyInALeapYear() {
        pick("1403-12-30");
        assertEquals("1403/12/30", picked[0]);
        assertEquals("2025-03-20", picked[2]);
        // 1402 is not a leap year, so day 30 of month 12 is cut back to day 29, and the Gregorian
        // date follows to 2024-03-19.
        pick("1402-12-30");
        assertEquals("1402/12/29", picked[0]);
        assertEquals("2024-03-19", picked[2]);
    }

    @Test
    public void aDateOutsideTheRangeIsBroughtWithinIt() {
        // 1399/12/30 lies before the minimum set in pick, so the result is the minimum itself,
        // 1401/01/01.
        pick("1399-12-30");
        assertEquals("1401/01/01", picked[0]);
        assertEquals("2022-03-21", picked[2]);
    }
}
