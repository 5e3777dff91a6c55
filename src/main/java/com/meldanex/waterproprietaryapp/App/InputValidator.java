/*
 * Static checks on user input; each method calls Matcher.matches, so the whole text must fit and a
 * pattern anchored only at its end still needs a full match.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.regex.Pattern;

public class InputValidator {
    private static final Pattern INITIAL_PATTERN = Pattern.compile("^[A-Z][a-z]$");
    private static final Pattern LAST_DIGIT_PATTERN = Pattern.compile("[0-9]$");
    /**
     * Eleven characters, "09" then nine digits: "09123456789" passes, "9123456789" fails.
     */
    private static final Pattern MOBILE_PATTERN = Pattern.compile("^09[0-9][0-9]{8}$");
    private static final Pattern ENDING_TEN_DIGITS_PATTERN = Pattern.compile("[0-9]{10}$");
    private static final Pattern TRAILING_TEN_DIGITS_PATTERN = Pattern.compile("[0-9]{10}$");
    /**
     * Eleven characters: a leading zero followed by ten more digits.
     */
    private static final Pattern PHONE_PATTERN = Pattern.compile("^0[0-9][0-9]{9}$");

    public static boolean isPhoneNumber(CharSequence charSequence) {
        return PHONE_PATTERN.matcher(charSequence).matches();
    }

    public static boolean isEmail(String str) {
        // Flag 2 is Pattern.CASE_INSENSITIVE, so a lower-case suffix also passes; the pattern is
        // compiled on every call.
        return Pattern.compile("^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$", 2).matcher(str).matches();
    }

    public static boolean isTenDigits(CharSequence charSequence) {
        return ENDING_TEN_DIGITS_PATTERN.matcher(charSequence).matches();
    }

    public static boolean isMobileNumber(CharSequence charSequence) {
        return MOBILE_PATTERN.matcher(charSequence).matches();
    }

    public static boolean endsWithTenDigits(CharSequence charSequence) {
        return TRAILING_TEN_DIGITS_PATTERN.matcher(charSequence).matches();
    }
}
