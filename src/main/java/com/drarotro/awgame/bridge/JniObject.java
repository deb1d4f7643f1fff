/*
 * Returns the MD5 of the string's UTF-8 bytes as 32 lowercase hex digits; %032x restores the
 * leading zeros that BigInteger would drop.
 */
package com.drarotro.awgame.bridge;

import java.math.BigInteger;
import java.security.MessageDigest;

public class JniObject {
    public static String getSignString(String s) throws Exception {
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))));
    }
}
