/*
 * Logs the SHA-1 digest of each signing certificate of the running app, in uppercase hex and in
 * Base64, under one debug tag. printSHA1 reads the signatures from the package manager, hashes
 * each one with MessageDigest and formats the result through bytesToHex.
 */
package com.brilano.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SHA1Printer {
    private static final String TAG = "SHA1Printer";

    // 将字节数组转换为十六进制字符串的方法
    private static String bytesToHex(byte[] bytes) {
        final char[] hexArray = "0123456789ABCDEF".toCharArray();
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            // Masking with 0xFF maps a negative byte to the range 0 to 255 before it is split; for
            // example, byte 0x3A gives v 58, a high nibble of 3 and a low nibble of 10, producing
            // "3A".
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    public static void printSHA1(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;
            for (Signature signature : signatures) {
                // A fresh digest for each signature keeps every hash independent; a missing
                // algorithm or package name is caught and only printed, so nothing is logged in
                // that case.
                MessageDigest md = MessageDigest.getInstance("SHA-1");
                md.update(signature.toByteArray());
                byte[] sha1Bytes = md.digest();
                String hexSHA1 = bytesToHex(sha1Bytes);
                Log.d(TAG, "SHA1: " + hexSHA1);

                // 转换为Base64编码
                String base64SHA1 = Base64.encodeToString(sha1Bytes, Base64.NO_WRAP);
                Log.d(TAG, "Base64: " + base64SHA1);
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }
}
