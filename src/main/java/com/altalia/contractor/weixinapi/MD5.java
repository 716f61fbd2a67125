package com.altalia.contractor.weixinapi;

import java.security.MessageDigest;

public class MD5 {

    /**
     * The MD5 of the bytes in lower-case hex, or null if the digest is not available.
     */
    public static String getMessageDigest(byte[] buffer) {
        char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(buffer);
            byte[] md = digest.digest();
            // Two hex characters per byte: 16 digest bytes give 32 characters.
            char[] str = new char[md.length * 2];
            int k = 0;
            for (byte b : md) {
                // >>> binds before &. A negative byte is sign-extended, but the mask keeps one
                // nibble: 0xAB gives 0xA, then 0xB, so "ab".
                str[k++] = hexDigits[b >>> 4 & 0xf];
                str[k++] = hexDigits[b & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            return null;
        }
    }
}
