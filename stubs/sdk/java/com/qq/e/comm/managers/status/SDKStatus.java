// Stand-in for the Tencent GDT ad SDK's version query.
package com.qq.e.comm.managers.status;

public final class SDKStatus {

    private SDKStatus() {
    }

    public static String getIntegrationSDKVersion() {
        return "stand-in";
    }
}
