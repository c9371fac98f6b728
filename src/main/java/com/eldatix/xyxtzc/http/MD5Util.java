/*
 * Computes MD5 digests and renders them as hex. The string and byte-array variants return
 * lowercase hex, while the file variant streams the file in 1024-byte chunks and returns uppercase
 * hex. All of them share bufferToHex, which writes two characters per byte through appendHexPair.
 */
package com.eldatix.xyxtzc.http;

import android.annotation.SuppressLint;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {
    private static final String TAG = "com.eldatix.xyxtzc.http.MD5Util";
    protected static char[] hexDigits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * The masks stop sign extension: for byte 0xA7 (negative as a Java byte), (b & 240) >> 4 is
     * 10, giving 'a', and b & 15 is 7, giving "a7".
     */
    private static void appendHexPair(byte b, StringBuffer stringBuffer) {
        char[] digits = hexDigits;
        char high = digits[(b & 240) >> 4];
        char low = digits[b & 15];
        stringBuffer.append(high);
        stringBuffer.append(low);
    }

    private static String bufferToHex(byte[] bytes) {
        return bufferToHex(bytes, 0, bytes.length);
    }

    @SuppressLint("DefaultLocale")
    public static String getFileMD5String(File file) throws IOException {
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException ignored) {
        }
        try (InputStream inputStream = new FileInputStream(file)) {
            byte[] buffer = new byte[1024];
            while (true) {
                int read = inputStream.read(buffer);
                // read returns -1 at end of stream, which ends the loop; only the first read bytes
                // of each chunk are fed to the digest.
                if (read <= 0) {
                    break;
                }
                messageDigest.update(buffer, 0, read);
            }
        }
        // Uppercased, so the result differs in case from the getMD5String variants for the same
        // bytes.
        return bufferToHex(messageDigest.digest()).toUpperCase();
    }

    public static String getMD5String(byte[] bytes) {
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException ignored) {
        }
        messageDigest.update(bytes);
        return bufferToHex(messageDigest.digest());
    }

    private static String bufferToHex(byte[] bytes, int offset, int length) {
        // The capacity is set to two characters per byte, so a 16-byte MD5 digest becomes a
        // 32-character string.
        StringBuffer stringBuffer = new StringBuffer(length * 2);
        int end = offset + length;
        while (offset < end) {
            appendHexPair(bytes[offset], stringBuffer);
            offset++;
        }
        return stringBuffer.toString();
    }

    public static String getMD5String(String str) {
        // Uses the platform default charset, so non-ASCII input may hash differently on devices
        // with a different default.
        return getMD5String(str.getBytes());
    }
}
