package com.telnono.lib.mpl.core.crypto;

import android.util.Base64;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;

/**
 * Encrypts card data with the RSA public key the payment server sends as
 * &lt;RSAKeyValue&gt;&lt;Modulus&gt;…&lt;/Modulus&gt;&lt;Exponent&gt;…&lt;/Exponent&gt;&lt;/RSAKeyValue&gt;
 * (both Base64); the cipher text is Base64 of RSA with PKCS#1 v1.5 padding.
 */
public final class RsaUtil {

    /**
     * Returns the key's "Modulus" and "Exponent" (Base64 as sent); a missing part maps to null.
     */
    public static HashMap<String, String> parsePublicKey(String keyText) {
        HashMap<String, String> key = new HashMap<>();
        key.put("Modulus", element(keyText, "Modulus"));
        key.put("Exponent", element(keyText, "Exponent"));
        return key;
    }

    private static String element(String text, String name) {
        Matcher matcher = Pattern.compile("<" + name + ">\\s*([^<]*?)\\s*</" + name + ">").matcher(text);
        return matcher.find() ? matcher.group(1) : null;
    }

    /**
     * Returns the Base64 cipher text of the text's UTF-8 bytes, or null when the key is unusable.
     */
    public static String encrypt(String plainText, String modulus, String exponent) {
        try {
            BigInteger n = new BigInteger(1, Base64.decode(modulus, Base64.DEFAULT));
            BigInteger e = new BigInteger(1, Base64.decode(exponent, Base64.DEFAULT));
            PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(n, e));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            return Base64.encodeToString(cipher.doFinal(plainText.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
