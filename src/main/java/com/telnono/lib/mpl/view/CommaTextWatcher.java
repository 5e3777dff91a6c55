package com.telnono.lib.mpl.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Groups the digits of an amount field by thousands with commas as the payer types, e.g. 1500000
 * shows as 1,500,000; the cursor goes to the end.
 */
final class CommaTextWatcher implements TextWatcher {
    private EditText field;

    CommaTextWatcher(EditText field) {
        this.field = field;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String digits = editable.toString().replaceAll(",", "");
        String grouped = digits;
        for (int index = digits.length() - 3; index > 0; index -= 3) {
            grouped = grouped.substring(0, index) + "," + grouped.substring(index);
        }
        if (!grouped.equals(editable.toString())) {
            field.removeTextChangedListener(this);
            field.setText(grouped);
            field.setSelection(grouped.length());
            field.addTextChangedListener(this);
        }
    }
}
