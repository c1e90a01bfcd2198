/*
 * Builds the byte frames for device commands, each starting with 81; order numbers and auth codes
 * are parsed to int and split most-significant-byte first by intToBytes. Login, setup and bind
 * share a 20-byte layout, and lock and unlock share a 16-byte one.
 */
package com.fendatix.changan.support;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.github.ble.blelibrary.util.CryptoUtil;
import com.github.ble.blelibrary.util.HexUtil;

/**
 * 控制指令生成工具类
 */

public class TransferCommandUtil {
    private static final String TAG = "TransferCommandUtil";

    @CheckResult
    public static byte[] buildEncryptedCommand(@NonNull String seed, @NonNull String secret, @NonNull String protocol) {
        // The hex text seed + secret + twelve zeros (six zero bytes) is encrypted under protocol;
        // the result must be at most 16 bytes to fit after the 3-byte header, or the copy throws
        // ArrayIndexOutOfBoundsException.
        byte[] encrypted = CryptoUtil.encrypt(HexUtil.hexToBytes((seed + secret + "000000000000").toCharArray()), protocol);
        byte[] temp = new byte[19];
        temp[0] = 81;
        // Byte 1 equals the frame length here, as in the login, setup, bind and heartbeat frames.
        temp[1] = 19;
        temp[2] = 17;
        for (int i = 0; i < encrypted.length; i++) {
            temp[i + 3] = encrypted[i];
        }
        return temp;
    }

    @CheckResult
    public static byte[] buildLoginCommand(@NonNull String orderNum, @NonNull String authCode) {
        Log.d(TAG, "orderNum:" + orderNum);
        // Only this builder returns null for an empty or null order number or auth code; the
        // others throw NumberFormatException, as Integer.valueOf does here for non-numeric or
        // out-of-range text.
        if ((TextUtils.isEmpty(orderNum)) || (TextUtils.isEmpty(authCode))) return null;
        int num = Integer.valueOf(orderNum);
        int code = Integer.valueOf(authCode);
        byte[] hex1 = intToBytes(num);
        byte[] hex2 = intToBytes(code);
        // The order number fills bytes 9 to 12; the auth code keeps only its low three bytes, so
        // "123456" (0x01E240) becomes 01 E2 40 and values above 16777215 lose their top byte.
        byte[] protocolBuffer = new byte[]{81, (byte) 20, (byte) 0x80, (byte) 16, 0, 0, 0, 0, 0,
                hex1[0], hex1[1], hex1[2], hex1[3],
                hex2[1], hex2[2], hex2[3], (byte) 0xFF, 0, 0, 0};
        return protocolBuffer;
    }

    @CheckResult
    public static byte[] buildLockCommand(@NonNull String orderNum, @NonNull String authCode) {
        int integerOrder = Integer.valueOf(orderNum);
        int authCodeOrder = Integer.valueOf(authCode);
        byte[] orderB = intToBytes(integerOrder);
        byte[] authCodeB = intToBytes(authCodeOrder);
        byte[] protocolBuffer = new byte[]{81, (byte) 0x50, (byte) 0x48, 0, 0, 0, 0,
                orderB[0], orderB[1], orderB[2], orderB[3],//这里是序号的前面的四个字节
                authCodeB[1], authCodeB[2], authCodeB[3], 0, 0};
        return protocolBuffer;
    }

    @CheckResult
    public static byte[] buildUnlockCommand(@NonNull String orderNum, @NonNull String authCode) {
        int integerOrder = Integer.valueOf(orderNum);
        int authCodeOrder = Integer.valueOf(authCode);
        byte[] orderB = intToBytes(integerOrder);
        byte[] authCodeB = intToBytes(authCodeOrder);
        // Identical to the lock frame except byte 2, which is 0x47 here and 0x48 there.
        byte[] protocolBuffer = new byte[]{81, (byte) 0x50, (byte) 0x47, 0, 0, 0, 0,
                orderB[0], orderB[1], orderB[2], orderB[3],//这里是序号的前面的四个字节
                authCodeB[1], authCodeB[2], authCodeB[3], 0, 0};
        return protocolBuffer;
    }

    @CheckResult
    public static byte[] buildSetupCommand(@NonNull String orderNum, @NonNull String authCode) {
        int integerOrder = Integer.valueOf(orderNum);
        int authCodeOrder = Integer.valueOf(authCode);
        byte[] orderB = intToBytes(integerOrder);
        byte[] authCodeB = intToBytes(authCodeOrder);
        // Same as the login frame except byte 4, which is 18 instead of 0.
        byte[] protocolBuffer = new byte[]{81, (byte) 20, (byte) 0x80, (byte) 16, (byte) 18, 0, 0, 0, 0,
                orderB[0], orderB[1], orderB[2], orderB[3],//这里是序号的前面的四个字节
                authCodeB[1], authCodeB[2], authCodeB[3], (byte) 0xFF, 0, 0, 0};
        return protocolBuffer;
    }

    @CheckResult
    public static byte[] buildHeartbeatCommand() {
        // The third byte evaluates to 0, giving the frame 81, 5, 0, 0, 0.
        byte[] buf = new byte[]{81, (byte) 0x5, (byte) (0 | (0 << 4)), 0, 0};
        return buf;
    }

    @CheckResult
    public static byte[] buildBindCommand(@NonNull String orderNum, @NonNull String authCode) {
        int integerOrder = Integer.valueOf(orderNum);
        int authCodeOrder = Integer.valueOf(authCode);
        byte[] orderB = intToBytes(integerOrder);
        byte[] authCodeB = intToBytes(authCodeOrder);
        // Matches the login frame except that byte 16 is 0 rather than 0xFF.
        byte[] protocolBuffer = new byte[]{81, (byte) 20, (byte) 0x80, (byte) 16, 0, 0, 0, 0, 0,
                orderB[0], orderB[1], orderB[2], orderB[3],//这里是序号的前面的四个字节
                authCodeB[1], authCodeB[2], authCodeB[3], 0, 0, 0, 0};
        return protocolBuffer;
    }

    /**
     * 将 1 个int数字转换为byte 数组
     */
    private static byte[] intToBytes(int d) {
        byte[] b = new byte[4];
        for (int i = 0; i < 4; i++) {
            // Most significant byte first: 258 gives 00 00 01 02, and -1 gives FF FF FF FF.
            b[i] = (byte) (d >> (8 * (4 - 1 - i)));
        }
        return b;
    }
}
