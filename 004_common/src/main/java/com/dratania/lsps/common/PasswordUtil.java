/*
 * Derives password hashes with PBKDF2-HMAC-SHA256 and checks candidate passwords against stored
 * ones. verifyPassword recomputes a hash from the candidate and the stored salt through
 * encryptPassword, then compares the strings, so the same salt text must be supplied both times.
 */
package com.dratania.lsps.common;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class PasswordUtil {

    /** PBKDF2-HMAC-SHA256 rounds: slow enough that stolen hashes are costly to crack. */
    private static final int ITERATIONS = 600000;

    public static boolean verifyPassword(String password, String passwordHash, String passwordSalt) {
        Assert.checkNotNull(password, "password");
        Assert.checkNotNull(passwordSalt, "passwordSalt");

        String currentHash = encryptPassword(password, passwordSalt);
        // A null passwordHash gives false, since equals on the computed string returns false for
        // null.
        return currentHash.equals(passwordHash);
    }

    public static String encryptPassword(String password, String salt) {
        Assert.checkNotNull(password, "password");
        Assert.checkNotNull(salt, "salt");

        SecretKeyFactory keyFactory;
        try {
            keyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("Should not happen", e);
        }

        try {
            // Asks for a 256-bit key, so 32 raw bytes; the salt's UTF-8 bytes keep the result the
            // same for a given password and salt.
            PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt.getBytes("UTF-8"), ITERATIONS, 256);
            return Base64.encodeBytes(keyFactory.generateSecret(keySpec).getEncoded());
        } catch (UnsupportedEncodingException | InvalidKeySpecException e) {
            throw new IllegalStateException("Should not happen", e);
        }
    }
}
