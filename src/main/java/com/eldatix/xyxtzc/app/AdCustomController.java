/*
 * Privacy settings handed to the TT ad SDK. Phone state, Wi-Fi state, external writes, location,
 * audio recording and alist are all denied, and Android ID is allowed. The app supplies the
 * identifiers itself: IMEI and Android ID come from DeviceInfo, and OAID comes from
 * ActiveFromStore.
 */
package com.eldatix.xyxtzc.app;

import com.bytedance.sdk.openadsdk.TTCustomController;

import device.info.DeviceInfo;
import oaid.ActiveFromStore;

public final class AdCustomController extends TTCustomController {

    @Override
    public final boolean isCanUsePhoneState() {
        return false;
    }

    @Override
    public final boolean isCanUseWifiState() {
        return false;
    }

    @Override
    public final String getDevImei() {
        return DeviceInfo.getImei();
    }

    @Override
    public final boolean isCanUseWriteExternal() {
        return false;
    }

    @Override
    public final String getAndroidId() {
        return DeviceInfo.getAndroidId();
    }

    @Override
    public final boolean isCanUseAndroidId() {
        return true;
    }

    @Override
    public final boolean isCanUseLocation() {
        return false;
    }

    @Override
    public final String getDevOaid() {
        // Depends on FzApp.Accessors.getInstance() being available whenever the SDK asks for the
        // OAID.
        return ActiveFromStore.getOaid(FzApp.Accessors.getInstance());
    }

    @Override
    public final boolean isCanUsePermissionRecordAudio() {
        return false;
    }

    @Override
    public final boolean alist() {
        return false;
    }
}
