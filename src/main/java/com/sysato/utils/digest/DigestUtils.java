/*
 * MD5 of a string's UTF-8 bytes as 32 lower-case hex characters.
 */
package com.sysato.utils.digest;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestUtils {

    public static String md5Hex(String data) {
        try {
            // Null data throws NullPointerException here.
            byte[] digest = MessageDigest.getInstance("MD5").digest(data.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // %02x pads to two digits and prints a negative byte as its unsigned value, e.g.
                // 10 gives 0a and -1 gives ff, so the 16 bytes of the digest make 32 characters.
                builder.append(String.format("%02x", b));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
