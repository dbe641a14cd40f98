/*
 * Hashes bytes, or a string's bytes in the platform default charset, to lower-case hex MD5.
 */
package com.ez.stream;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Stand-in for the stream library's MD5 helper: lower-case hex digest. */
public class MD5Util {

    public static String getMD5String(byte[] data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getMD5String(String text) {
        return getMD5String(text.getBytes());
    }
}
