// Stand-in for the native crypto SDK (no registry serves it): the same roles done with javax.crypto; the backend stand-in holds the matching RSA private key.
package com.agg.common.love;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class Love {
    /** The backend's RSA public key (X.509, Base64). */
    private static final String PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAsTADu5tmaUrLeOgcLB39N5IhAjThysZVTgBtwqdY4uIxLIQbkLERgmC2"
            + "gQGvvN9E6yTD6GnjVM+8dPq94kKSxxYLQeKfFpTSvx+MZ8QTzP4TJZtrQZK1WGCkzYLfCIQGZxRQ4Ov8QPXHjnetPwK4G1SGCUG6"
            + "lehDINL5mTxiuq+BqU5bRVaEct/+ry5B282yPRQL1XD0O3XvzQ2MPLWp1ATrGH6m8Ye7VUtCfA0UFOyueLy8EGIcBlUSGH95BfI/"
            + "OVvVJX5z50DJKreF38MvXFALbF5RXwH41wIarNUCPjxJUhC5FlVePcOXQyYt7P/+bVcQ6/i2ONJvCFJRbhZsTQIDAQAB";
    private static final String KEY_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private Love() {
    }

    /** Nothing native to load here. */
    public static void loadSo() {
    }

    /** A new random AES key: 16 ASCII characters. */
    public static String g(Context context, String type) {
        StringBuilder key = new StringBuilder(16);
        for (int i = 0; i < 16; i++) key.append(KEY_CHARS.charAt(RANDOM.nextInt(KEY_CHARS.length())));
        return key.toString();
    }

    /** The server's RSA public key for this app (coid) and platform (ncoid). */
    public static String gr(Context context, int coid, int ncoid) {
        return PUBLIC_KEY;
    }

    /** Base64(16-byte random IV + AES/CBC/PKCS5Padding of the UTF-8 text). */
    public static String e(Context context, String text, String key) throws Exception {
        byte[] iv = new byte[16];
        RANDOM.nextBytes(iv);
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(iv));
        byte[] enc = c.doFinal(text.getBytes(StandardCharsets.UTF_8));
        byte[] all = Arrays.copyOf(iv, 16 + enc.length);
        System.arraycopy(enc, 0, all, 16, enc.length);
        return Base64.getEncoder().encodeToString(all);
    }

    /** The inverse of {@link #e}. */
    public static String d2(Context context, String text, String key) throws Exception {
        byte[] all = Base64.getMimeDecoder().decode(text.trim());
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(all, 0, 16));
        return new String(c.doFinal(all, 16, all.length - 16), StandardCharsets.UTF_8);
    }
}
