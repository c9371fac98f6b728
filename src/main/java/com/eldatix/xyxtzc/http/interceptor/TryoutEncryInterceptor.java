/*
 * Passes each request on unchanged and keeps its own static key holder, separate from
 * EncryInterceptor.Holder, so a key stored in one is not seen by the other.
 */
package com.eldatix.xyxtzc.http.interceptor;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class TryoutEncryInterceptor implements Interceptor {


    @Override
    public Response intercept(Chain chain) throws IOException {
        // Headers and body stay as given, and the response returns as received.
        return chain.proceed(chain.request());
    }


    /**
     * Calls initAesKey only while this class's own Holder is empty, then returns whatever it
     * holds.
     */
    public static String getAesKey() {
        if (TextUtils.isEmpty(Holder.mAesKey)) {
            initAesKey();
        }
        return Holder.mAesKey;
    }

    public static class Holder {
        public static String mAesKey;
    }

    public static void initAesKey() {
        if (TextUtils.isEmpty(Holder.mAesKey)) {
            synchronized (Holder.class) {
                if (TextUtils.isEmpty(Holder.mAesKey)) {

                }
            }
        }
    }


}
