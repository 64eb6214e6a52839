/*
 * Supplies a device identifier. A delegate set through setFingerDelegate takes over completely;
 * otherwise the value cached in the default SharedPreferences is returned. Only when nothing is
 * cached is one computed by MD5-hashing build properties and ANDROID_ID, then stored, so later
 * calls return the stored value.
 */
package com.sysato.utils;

import android.content.Context;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * 设备指纹：优先通过委托获取，否则从SharedPreferences读取，读取不到时生成并保存。
 * */
public class DeviceFingerprint {

    private static final String TAG = "e";
    private static FingerprintDelegate delegate;

    public static void setFingerDelegate(FingerprintDelegate delegate) {
        DeviceFingerprint.delegate = delegate;
    }

    /**
     * 获取设备指纹。
     *
     * @param context 上下文
     * @return Fingerprint
     */
    public static String getFingerprint(Context context) {
        // With a delegate, the SharedPreferences cache is neither read nor written.
        if (delegate != null) {
            return delegate.getFingerprint(context);
        }
        String fingerprint = readFingerprintFromFile(context);
        if (TextUtils.isEmpty(fingerprint)) {
            fingerprint = createFingerprint(context);
        } else {
            LogUtils.e(TAG, "从文件中获取设备指纹：" + fingerprint);
        }
        return fingerprint;
    }

    private static String readFingerprintFromFile(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("fingerprint", null);
    }

    /**
     * 生成设备指纹，并保存到SharedPreferences。
     */
    public static String createFingerprint(Context context) {
        // Each call recomputes and overwrites the cached value; the start time only feeds the
        // duration log below.
        long startTime = System.currentTimeMillis();
        // 硬件信息
        String hardwareInfo = Build.ID + Build.DISPLAY + Build.PRODUCT + Build.DEVICE + Build.BOARD + Build.MANUFACTURER + Build.BRAND + Build.MODEL + Build.BOOTLOADER + Build.HARDWARE + Build.TYPE + Build.TAGS + Build.FINGERPRINT + Build.HOST + Build.USER;
        LogUtils.i(TAG, "hardward info=" + hardwareInfo);
        // 获取android_id
        String android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        LogUtils.i(TAG, "android_id=" + android_id);
        // The hash input is a fixed literal prefix, then the concatenated build fields, then
        // ANDROID_ID; a null ANDROID_ID is appended as the text null.
        String data = "imei" + hardwareInfo + android_id;
        LogUtils.i(TAG, "deviceId=" + data);
        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (
                NoSuchAlgorithmException nsae) {
            nsae.printStackTrace();
            messageDigest = null;
        }
        messageDigest.update(data.getBytes());
        // MD5 yields 16 bytes, which become 32 hex characters below.
        byte[] md5Data = messageDigest.digest();
        StringBuilder fingerprint = new StringBuilder();
        // Each byte is masked to 0–255 and padded to two hex digits, e.g. byte -1 becomes 255,
        // then ff, and byte 10 becomes 0a.
        for (byte b : md5Data) {
            int v = b & 0xFF;
            if (v <= 15) {
                fingerprint.append("0");
            }
            fingerprint.append(Integer.toHexString(v));
        }
        // Uppercasing turns ff into FF, so stored fingerprints use uppercase hex.
        fingerprint = new StringBuilder(fingerprint.toString().toUpperCase(Locale.getDefault()));
        LogUtils.d(TAG, "生成的设备指纹：" + fingerprint);
        long calcTime = System.currentTimeMillis() - startTime;
        LogUtils.e(TAG, "生成DeviceId 耗时：" + calcTime);
        // apply saves asynchronously; the value is returned without waiting for the write.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("fingerprint", fingerprint.toString()).apply();
        return fingerprint.toString();
    }

    public interface FingerprintDelegate {
        String getFingerprint(Context context);
    }
}
