package com.webank.normal.tools.secure;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the face vendor's AESEncrypt: makes a random AES-128 key as 16 characters and
 * encrypts text with it (AES/ECB/PKCS5Padding).
 */
public final class AESEncrypt {
    private static final String KEY_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private AESEncrypt() {
    }

    /** A fresh key of 16 letters and digits, whose UTF-8 bytes are the AES-128 key. */
    public static String generateKey() {
        StringBuilder key = new StringBuilder(16);
        for (int i = 0; i < 16; i++) {
            key.append(KEY_CHARS.charAt(RANDOM.nextInt(KEY_CHARS.length())));
        }
        return key.toString();
    }

    /** Encrypts {@code content}, taken as bytes in {@code charset}, with the raw AES key. */
    public static byte[] encrypt(String content, String charset, byte[] key) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        return cipher.doFinal(content.getBytes(Charset.forName(charset)));
    }
}
