/*
 * Checks, under Robolectric, that ThousandsSeparatorWatcher rewrites an EditText's text as it is
 * set. Whole numbers and the integer part of decimals get a comma every three digits. A zero
 * followed by another digit empties the field, while a zero before a decimal point is kept.
 */
package com.meldanex.waterproprietaryapp.App;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThousandsSeparatorWatcherTest {

    @Test
    public void typedAmountIsGroupedByThousands() {
        EditText amount = new EditText(RuntimeEnvironment.getApplication());
        amount.addTextChangedListener(new ThousandsSeparatorWatcher(amount));
        amount.setText("1234567");
        assertEquals("1,234,567", amount.getText().toString());
        // The fraction .25 is left as it is; only the seven integer digits are grouped.
        amount.setText("1234567.25");
        assertEquals("1,234,567.25", amount.getText().toString());
    }

    @Test
    public void leadingZeroClearsTheField() {
        EditText amount = new EditText(RuntimeEnvironment.getApplication());
        amount.addTextChangedListener(new ThousandsSeparatorWatcher(amount));
        amount.setText("05");
        assertEquals("", amount.getText().toString());
        amount.setText("0.5");
        assertEquals("0.5", amount.getText().toString());
    }
}
