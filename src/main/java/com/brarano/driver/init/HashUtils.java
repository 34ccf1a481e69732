/*
 * Returns the MD5 digest of a string as 32 lowercase hex characters, or the input unchanged if MD5
 * is unavailable.
 */
package com.brarano.driver.init;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtils {

    public static String md5(String value) {
        StringBuffer stringBuffer = new StringBuffer();
        MessageDigest messageDigest;

        try {
            messageDigest = MessageDigest.getInstance("MD5");
            byte[] digestArray = messageDigest.digest(value.getBytes());

            for (int i = 0; i < digestArray.length; i++) {
                // Adding 0x100 forces three hex digits, and substring(1, 3) keeps the last two:
                // byte 0x0A gives "10a", then "0a".
                stringBuffer.append(Integer.toHexString(0x0100 + (digestArray[i] & 0x00FF)).substring(1, 3));
            }

            value = stringBuffer.toString();
        } catch (NoSuchAlgorithmException ignored) {
        }

        return value;
    }
}
