package com.dratania.lsps.common;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PasswordUtil {

    /**
     * A null passwordHash never matches, because equals returns false for null.
     */
    public static boolean verifyPassword(String password, String passwordHash, String passwordSalt) {
        Assert.checkNotNull(password, "password");
        Assert.checkNotNull(passwordSalt, "passwordSalt");

        String currentHash = encryptPassword(password, passwordSalt);
        return currentHash.equals(passwordHash);
    }

    /**
     * Hashes salt + password + salt as UTF-8 and returns the digest in base64. Example: salt "s"
     * and password "p" hash "sps". The same inputs always give the same string, which
     * verifyPassword relies on.
     */
    public static String encryptPassword(String password, String salt) {
        Assert.checkNotNull(password, "password");
        Assert.checkNotNull(salt, "salt");

        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance("SHA1");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("Should not happen", e);
        }

        try {
            messageDigest.update((salt + password + salt).getBytes("UTF-8"));
            return Base64.encodeBytes(messageDigest.digest());
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException("Should not happen", e);
        }
    }
}
