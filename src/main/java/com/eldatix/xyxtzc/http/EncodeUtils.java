/*
 * Builds request values: a signature that lowercases the content, appends the MD5 of a fixed key,
 * and hashes again; an id of timestamp plus random UUID; and a time in whole seconds.
 */
package com.eldatix.xyxtzc.http;

import java.util.UUID;

public class EncodeUtils {
    private static final String TAG = "EncodeUtils";

    public static String getSign(String content) {
        // content must not be null; since it is lowercased first, inputs that differ only in
        // letter case get the same signature.
        return MD5Util.getMD5String(content.toLowerCase() + MD5Util.getMD5String("YOUR_SIGN_SECRET"));
    }

    public static String getTid() {
        // Example shape: "1700000000,<uuid>", lowercased, so the UUID's hex letters are lowercase.
        return (getTime() + "," + UUID.randomUUID()).toLowerCase();
    }

    public static String getTime() {
        // Integer division drops the milliseconds, e.g. 1700000000999 ms becomes "1700000000".
        return String.valueOf(System.currentTimeMillis() / 1000);
    }
}
