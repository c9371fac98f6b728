// Stand-in for the Kuaishou ad SDK's entry point: starts at once and hands out one load manager that shows no ad.
package com.kwad.sdk.api;

import android.content.Context;

public final class KsAdSDK {

    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    private KsAdSDK() {
    }

    /** There is nothing to start. */
    public static void init(Context context, KsCustomController controller) {
    }

    public static String getSDKVersion() {
        return "stand-in";
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
