/*
 * Holds a Jalali date in the year, month and day fields, starting at today, and shows it as three
 * NumberPicker wheels in an AlertDialog. Later changes, from setDate, show or a turned wheel, go
 * through select. select clamps the date and then, once the wheels exist, resets their ranges
 * through updateWheels. The setters must be called before show, which reads them while building
 * the views. toGregorian and toJalali convert dates, and monthLength finds Esfand's length by a
 * round trip through both.
 */
package com.meldanex.waterproprietaryapp.widget.datepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

/**
 * A Persian (Jalali) date picker dialog: three wheels, day, month and year (first, second and
 * third column), kept within the min and max dates; month 1 to 6 have 31 days, 7 to 11 have 30,
 * and Esfand (12) has 30 in a leap year and 29 otherwise. Each wheel turned is told to the
 * OnCodeSelectedListener; the positive button tells the OnDateSelectedListener the date as
 * "yyyy/MM/dd", as Unix seconds of its local midnight and as the Gregorian "yyyy-MM-dd".
 */
public class DateSelectorDialog {

    public interface OnDateSelectedListener {
        void onSelected(String formatted, String unixDate, String isoDate);
    }

    public interface OnCodeSelectedListener {
        void onFirstSelected(int position, String value);

        void onSecondSelected(int position, String value);

        void onThirdSelected(int position, String value);
    }

    private final Context context;
    private boolean cancelable = true, wrapWheels, showColumnLabels;
    private int textSize = 16, textColor = Color.BLACK;
    private String negativeText, positiveText, yearLabel = "", monthLabel = "", dayLabel = "";
    /**
     * Inclusive bounds as {year, month, day}; select compares dates with them through before.
     */
    private int[] min = {1300, 1, 1}, max = {1500, 12, 30};
    private int year, month, day;
    private OnDateSelectedListener dateListener;
    private OnCodeSelectedListener codeListener;
    private NumberPicker dayWheel, monthWheel, yearWheel;

    public DateSelectorDialog(Context context) {
        this.context = context;
        Calendar now = Calendar.getInstance();
        // Calendar months are zero-based, hence the +1 before converting today's date.
        int[] today = toJalali(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
        year = today[0];
        month = today[1];
        day = today[2];
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    /** Lets the wheels run on from their last value to their first. */
    public void setWrapSelectorWheel(boolean wrap) {
        this.wrapWheels = wrap;
    }

    /** Text size in sp of the buttons and column labels. */
    public void setTextSize(int sp) {
        this.textSize = sp;
    }

    public void setNegativeButtonText(String text) {
        this.negativeText = text;
    }

    public void setPositiveButtonText(String text) {
        this.positiveText = text;
    }

    public void setMinDate(int year, int month, int day) {
        this.min = new int[]{year, month, day};
    }

    public void setMaxDate(int year, int month, int day) {
        this.max = new int[]{year, month, day};
    }

    public void setColumnLabels(String yearLabel, String monthLabel, String dayLabel) {
        this.yearLabel = yearLabel;
        this.monthLabel = monthLabel;
        this.dayLabel = dayLabel;
    }

    public void setShowColumnLabels(boolean show) {
        this.showColumnLabels = show;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.dateListener = listener;
    }

    public void setOnCodeSelectedListener(OnCodeSelectedListener listener) {
        this.codeListener = listener;
    }

    public String getYear() {
        return String.valueOf(year);
    }

    public String getMonth() {
        return String.format(Locale.US, "%02d", month);
    }

    public String getDay() {
        return String.format(Locale.US, "%02d", day);
    }

    /** date is "year-month-day"; it is brought within the min and max dates. */
    public void setDate(String date) {
        String[] parts = date.split("-");
        // Throws on fewer than three parts or on non-numeric text. A date out of range is clamped,
        // not rejected.
        select(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()), Integer.parseInt(parts[2].trim()));
    }

    public void show() {
        // Clamps the current date again, since the bounds may have been set after the constructor
        // picked today.
        select(year, month, day);
        LinearLayout columns = new LinearLayout(context);
        columns.setGravity(Gravity.CENTER);
        // The columns are added day, month, year. All three wheels must exist before updateWheels,
        // which returns early while dayWheel is null.
        dayWheel = addColumn(columns, dayLabel);
        monthWheel = addColumn(columns, monthLabel);
        yearWheel = addColumn(columns, yearLabel);
        updateWheels();
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(columns)
                .setCancelable(cancelable)
                .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (dateListener != null) {
                            // Converts only when the user confirms. clear() zeroes every field, so
                            // getTimeInMillis is local midnight of that Gregorian day in the
                            // default time zone, and dividing by 1000 gives seconds.
                            int[] g = toGregorian(year, month, day);
                            Calendar midnight = Calendar.getInstance();
                            midnight.clear();
                            midnight.set(g[0], g[1] - 1, g[2]);
                            dateListener.onSelected(getYear() + "/" + getMonth() + "/" + getDay(),
                                    String.valueOf(midnight.getTimeInMillis() / 1000),
                                    String.format(Locale.US, "%04d-%02d-%02d", g[0], g[1], g[2]));
                        }
                    }
                })
                .setNegativeButton(negativeText, null)
                .create();
        dialog.show();
        // The dialog's buttons are styled only after show(), which is what creates them.
        for (int which : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            dialog.getButton(which).setTextColor(textColor);
            dialog.getButton(which).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
    }

    private NumberPicker addColumn(LinearLayout columns, String label) {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView title = new TextView(context);
        title.setText(label);
        title.setTextColor(textColor);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        title.setVisibility(showColumnLabels ? View.VISIBLE : View.GONE);
        NumberPicker wheel = new NumberPicker(context);
        // Keeps focus off the wheel's inner text field, so the wheel is turned rather than typed
        // into.
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                onWheelTurned(picker, newVal);
            }
        });
        column.addView(title);
        column.addView(wheel);
        // Width 0 with weight 1 splits the row's width equally among the three columns.
        columns.addView(column, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private void onWheelTurned(NumberPicker wheel, int value) {
        // Taken before select, which may reset the wheel's range. For example, day 5 on a wheel
        // starting at 3 gives position 2.
        int position = value - wheel.getMinValue();
        if (wheel == dayWheel) {
            // The turned wheel replaces one field and the whole date is clamped again. A month or
            // year change can shrink the day: day 31 in month 6 becomes 30 when month 7 is chosen.
            select(year, month, value);
        } else if (wheel == monthWheel) {
            select(year, value, day);
        } else {
            select(value, month, day);
        }
        if (codeListener == null) return;
        // The listener receives the clamped field, which can differ from the value the wheel was
        // turned to.
        if (wheel == dayWheel) codeListener.onFirstSelected(position, getDay());
        else if (wheel == monthWheel) codeListener.onSecondSelected(position, getMonth());
        else codeListener.onThirdSelected(position, getYear());
    }

    /** Sets the selection to the nearest valid date within the min and max dates. */
    private void select(int y, int m, int d) {
        // First the month is clamped to 1..12 and the day to 1..monthLength, so (y, 13, 40)
        // becomes (y, 12, 29 or 30). Then a date outside the bounds is replaced whole by min or
        // max.
        m = Math.max(1, Math.min(12, m));
        int[] date = {y, m, Math.max(1, Math.min(monthLength(y, m), d))};
        if (before(date, min)) date = min;
        if (before(max, date)) date = max;
        year = date[0];
        month = date[1];
        // The day is capped again because a bound may itself hold more days than its month, for
        // example the default max 1500/12/30 if Esfand of 1500 has 29.
        day = Math.min(date[2], monthLength(year, month));
        if (dayWheel != null) updateWheels();
    }

    private static boolean before(int[] a, int[] b) {
        // Compares {year, month, day} in order: true when a is strictly earlier than b, false for
        // equal dates.
        return a[0] != b[0] ? a[0] < b[0] : a[1] != b[1] ? a[1] < b[1] : a[2] < b[2];
    }

    private void updateWheels() {
        if (dayWheel == null) return;
        setRange(yearWheel, min[0], max[0], year);
        // The month range narrows only in a boundary year, and the day range only in a boundary
        // month. With min 1300/5/10, year 1300 offers months 5..12, and month 5 of that year
        // offers days 10..31.
        setRange(monthWheel, year == min[0] ? min[1] : 1, year == max[0] ? max[1] : 12, month);
        setRange(dayWheel, year == min[0] && month == min[1] ? min[2] : 1,
                Math.min(monthLength(year, month), year == max[0] && month == max[1] ? max[2] : 31), day);
    }

    private void setRange(NumberPicker wheel, int from, int to, int value) {
        // The range is replaced in three steps: min down to 0, then the new max, then the new min.
        // The value is set last, inside the new range.
        wheel.setMinValue(0);
        wheel.setMaxValue(to);
        wheel.setMinValue(from);
        wheel.setValue(value);
        wheel.setWrapSelectorWheel(wrapWheels);
    }

    static int monthLength(int jy, int jm) {
        // Months 1..6 have 31 days and months 7..11 have 30.
        if (jm <= 6) return 31;
        if (jm <= 11) return 30;
        // Converts 12/30 to Gregorian and back. In a leap year it returns as 12/30; otherwise it
        // lands in month 1 of the next year. Month 12 on return therefore means 30 days.
        int[] g = toGregorian(jy, 12, 30);
        return toJalali(g[0], g[1], g[2])[1] == 12 ? 30 : 29;
    }

    /** Jalali year, month, day to Gregorian, by the 33-year arithmetic of the Jalali calendar. */
    static int[] toGregorian(int jy, int jm, int jd) {
        // Moves the Jalali year onto the arithmetic's epoch. days counts from a fixed origin, with
        // 8 leap days per 33 years and the remainder's share. The month offset is 31 per month
        // before month 7 and 186 plus 30 per month from month 7 on; month 8 adds 216.
        jy += 1595;
        int days = -355668 + 365 * jy + (jy / 33) * 8 + ((jy % 33) + 3) / 4 + jd
                + (jm < 7 ? (jm - 1) * 31 : (jm - 7) * 30 + 186);
        // Breaks days into 400-year cycles of 146097 days, then centuries of 36524, 4-year blocks
        // of 1461 and years of 365. days ends as the zero-based day of year gy.
        int gy = 400 * (days / 146097);
        days %= 146097;
        if (days > 36524) {
            gy += 100 * (--days / 36524);
            days %= 36524;
            if (days >= 365) days++;
        }
        gy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            gy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        int gd = days + 1;
        // February has 29 days in Gregorian leap years. The loop subtracts whole months while gd
        // exceeds the month: gd 45 leaves 14 at gm 1, returned as month 2.
        int[] monthDays = {31, (gy % 4 == 0 && gy % 100 != 0) || gy % 400 == 0 ? 29 : 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        int gm = 0;
        while (gm < 12 && gd > monthDays[gm]) gd -= monthDays[gm++];
        return new int[]{gy, gm + 1, gd};
    }

    /** Gregorian year, month, day to Jalali, the inverse of toGregorian. */
    static int[] toJalali(int gy, int gm, int gd) {
        int[] daysBeforeMonth = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        // A date after February has passed that year's leap day, so gy+1 feeds the leap counts.
        int gy2 = gm > 2 ? gy + 1 : gy;
        int days = 355666 + 365 * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd + daysBeforeMonth[gm - 1];
        // Breaks days into 33-year cycles of 12053 days, 4-year blocks of 1461 and years of 365.
        // days ends as the zero-based day of the Jalali year.
        int jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        // The first 186 days are six 31-day months and the rest 30-day months. Day 0 gives 1/1,
        // and day 200 gives month 7, day 15.
        return days < 186
                ? new int[]{jy, 1 + days / 31, 1 + days % 31}
                : new int[]{jy, 7 + (days - 186) / 30, 1 + (days - 186) % 30};
    }
}
