// Stand-in for the Pangle ad SDK's entry point: starts at once and hands out one ad manager that shows no ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {

    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    /** There is nothing to start: the callback hears success at once. */
    public static void init(Context context, TTCustomController controller, Callback callback) {
        if (callback != null) {
            callback.success();
        }
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }
}
