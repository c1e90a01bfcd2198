/*
 * Static helpers of the face SDK. They read the device's secure id and current network type, test
 * whether a string is standard Base64, and RSA-encrypt a session key with the public key stored in
 * a string resource. None of them keeps state between calls.
 */
package com.webank.faceaction.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;

import com.fendatix.changan.R;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Device and crypto helpers of the face SDK: the device's id and network type for the device
 * info, the Base64 check of a source photo, and the wrapping of the session's AES key with the
 * face service's RSA public key.
 */
class StationDetailCallback {

    /**
     * The text must both decode and, once trimmed, use only the standard alphabet, '=' and
     * whitespace, so URL-safe '-' and '_' are rejected. An empty string fails the pattern and
     * returns false.
     */
    static boolean isBase64(String text) {
        try {
            Base64.decode(text, Base64.DEFAULT);
            return text.trim().matches("[A-Za-z0-9+/=\\s]+");
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** "WIFI" on Wi-Fi, "MOBILE" on any other connected network, "" without one. */
    static String getNetType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service is treated the same as no network.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "";
        }
        // Any connected type other than Wi-Fi, Ethernet included, is reported as "MOBILE".
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE";
    }

    /**
     * RSA-encrypts {@code key} with the face service's public key (the {@code
     * face_service_public_key} string, Base64 X.509) and returns it Base64-encoded.
     */
    static String encryptClientRandomKey(Context context, byte[] key) throws GeneralSecurityException {
        // An empty resource is rejected before any key parsing.
        String publicKey = context.getString(R.string.face_service_public_key);
        if (TextUtils.isEmpty(publicKey)) {
            throw new GeneralSecurityException("no public key of the face service is configured");
        }
        PublicKey rsaKey = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
        // With PKCS#1 v1.5 padding, the input must be at least 11 bytes shorter than the key's
        // modulus, and the output is exactly the modulus length.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, rsaKey);
        // NO_WRAP gives a single line with no line breaks.
        return Base64.encodeToString(cipher.doFinal(key), Base64.NO_WRAP);
    }
}
