/*
 * Formats a number string by setting it into a throwaway EditText that carries a
 * ThousandsSeparatorWatcher and returning the resulting text. "0" is returned unchanged, and a
 * leading minus is kept while the rest is formatted recursively.
 */
package com.meldanex.waterproprietaryapp.App;

import android.content.Context;
import android.widget.EditText;

public class DigitNormalizer {


    public static String normalizeDigits(String input,Context context){

        if(input.equals("0"))
            return input;

        if(input.startsWith("-"))
            return input.charAt(0)+normalizeDigits(input.substring(1),context);

        EditText editText=new EditText(context);
        editText.addTextChangedListener(new ThousandsSeparatorWatcher(editText));
        editText.setText(input);

        return editText.getText().toString();
    }


}
