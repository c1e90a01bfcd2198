package com.github.ble.blelibrary.util;

import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the BLE lock library's CryptoUtil: encrypts a command block for the lock with
 * AES (ECB, no padding) under a key given as hex text; data not a whole number of 16-byte blocks
 * is filled out with zeros.
 */
public final class CryptoUtil {
    private CryptoUtil() {
    }

    public static byte[] encrypt(byte[] data, String hexKey) {
        byte[] block = Arrays.copyOf(data, (data.length + 15) / 16 * 16);
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(HexUtil.hexToBytes(hexKey.toCharArray()), "AES"));
            return cipher.doFinal(block);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException("unusable lock key", e);
        }
    }
}
