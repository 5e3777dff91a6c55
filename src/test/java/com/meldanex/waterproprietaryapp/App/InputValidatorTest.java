/*
 * Checks InputValidator's mobile and landline number rules against valid and invalid strings.
 */
package com.meldanex.waterproprietaryapp.App;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class InputValidatorTest {

    @Test
    public void mobileNumberIsElevenDigitsStartingWith09() {
        assertTrue(InputValidator.isMobileNumber("09121234567"));
        // Ten digits and twelve digits both fail, because the length must be exactly eleven.
        assertFalse(InputValidator.isMobileNumber("0912123456"));
        assertFalse(InputValidator.isMobileNumber("091212345678"));
        // A leading 08 fails, and so does a letter in the last place.
        assertFalse(InputValidator.isMobileNumber("08121234567"));
        assertFalse(InputValidator.isMobileNumber("0912123456a"));
    }

    @Test
    public void phoneNumberIsElevenDigitsStartingWith0() {
        assertTrue(InputValidator.isPhoneNumber("01133221100"));
        // A landline number must start with 0 and have eleven digits, so ten digits fail.
        assertFalse(InputValidator.isPhoneNumber("11133221100"));
        assertFalse(InputValidator.isPhoneNumber("0113322110"));
    }
}
