// Stand-in for the Kuaishou ad SDK's entry point: hands out one load manager that shows no ad.
package com.kwad.sdk.api;

public final class KsAdSDK {

    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    private KsAdSDK() {
    }

    public static String getSDKVersion() {
        return "stand-in";
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
