/*
 * Encrypts a string with AES/ECB/PKCS5 padding under the raw bytes of the given key and returns
 * the ciphertext as Base64 text.
 */
package com.fendatix.changan.support;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;

/**
 * 加密算法
 */
public class AesUtil {
    private static final byte[] KEY = "AES_KEY_PLACEHOLDER".getBytes();

    public static String encrypt(String str, String key) {
        byte[] raw = key.getBytes();
        try {
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
// "算法/模式/补码方式"
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            byte[] encrypted = cipher.doFinal(str.getBytes("utf-8"));
            String b64str = new String(Base64.encodeBase64(encrypted));
            return b64str;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, such as a key that is not 16, 24 or 32 bytes long; the
        // empty string signals failure.
        return "";
    }
}
