// Stand-in for the Pangle ad SDK's privacy controller: the app says which device data the SDK may read.
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {

    public abstract boolean isCanUsePhoneState();

    public abstract boolean isCanUseWifiState();

    public abstract String getDevImei();

    public abstract boolean isCanUseWriteExternal();

    public abstract String getAndroidId();

    public abstract boolean isCanUseAndroidId();

    public abstract boolean isCanUseLocation();

    public abstract String getDevOaid();

    public abstract boolean isCanUsePermissionRecordAudio();

    public abstract boolean alist();
}
