/*
 * Keeps an EditText's number grouped with commas as the user types. afterTextChanged fixes leading
 * dots and zeros, strips commas and reformats the text through formatWithCommas, then moves the
 * cursor to the end.
 */
package com.meldanex.waterproprietaryapp.App;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.StringTokenizer;

public class ThousandsSeparatorWatcher implements TextWatcher {

    EditText editText;

    public ThousandsSeparatorWatcher(EditText editText) {
        this.editText = editText;
    }

    /**
     * Groups the integer part in threes from the right and keeps at most one fractional part. For
     * example, "1234567.89" splits into "1234567" and "89". Digits are prepended from the end,
     * with a comma added before every fourth one, giving "1,234,567.89". Text after a second dot
     * is dropped, and an empty string throws on charAt.
     */
    public static String formatWithCommas(String res) {
        String str1 = "";
        String str2 = "";
        String str3 = "";

        StringTokenizer tok = new StringTokenizer(res, ".");
        int tokens = tok.countTokens();
        if (tokens > 1) {
            str1 = tok.nextToken();
            str2 = tok.nextToken();
        } else {
            str1 = res;
        }

        int size = str1.length();
        // This runs only for a trailing dot with no fraction, because StringTokenizer then returns
        // a single token; "12." keeps its dot and stays "12.".
        if (str1.charAt(size - 1) == '.') {
            size -= 1;
            str3 = ".";
        }

        int counter = 0;
        for (int i = size - 1; i >= 0; i--) {
            if (counter == 3) {
                str3 = "," + str3;
                counter = 0;
            }
            str3 = str1.charAt(i) + str3;
            counter++;
        }
        if (str2.length() > 0) {
            str3 += "." + str2;
        }
        return str3;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            // The watcher is detached while editing so the setText calls below do not re-enter
            // this method; the catch block re-attaches it after a failure too.
            editText.removeTextChangedListener(this);
            String str = editText.getText().toString();
            if (str != null && !str.equals("")) {
                // A leading "." becomes "0.", and a leading 0 that is not followed by a dot clears
                // the field, so whole numbers cannot start with zero.
                if (str.startsWith(".")) {
                    editText.setText("0.");
                }
                if (str.startsWith("0")) {
                    if (!str.startsWith("0.")) {
                        editText.setText("");
                    }
                }
                String str2 = editText.getText().toString();
                str2 = str2.replaceAll(",", "");
                if (!str.equals(""))
                    editText.setText(formatWithCommas(str2));
                // The cursor moves to the end because adding commas can change the text length.
                editText.setSelection(editText.getText().toString().length());
            }
            editText.addTextChangedListener(this);
        } catch (Exception ex) {
            ex.printStackTrace();
            editText.addTextChangedListener(this);

        }

    }
}
