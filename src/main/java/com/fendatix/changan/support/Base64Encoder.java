/*
 * NO_WRAP keeps the output free of line breaks, so the text can be sent as one field value.
 */
package com.fendatix.changan.support;

import android.util.Base64;

/**
 * Encodes bytes as Base64 text on one line, as the server takes uploaded images.
 */
public class Base64Encoder {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
