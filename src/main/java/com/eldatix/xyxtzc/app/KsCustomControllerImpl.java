/*
 * Privacy settings for the Kwad SDK. Only network state and storage permission are allowed. Phone
 * state, OAID, MAC address, the installed package list and location are all denied.
 */
package com.eldatix.xyxtzc.app;

import com.kwad.sdk.api.KsCustomController;

public final class KsCustomControllerImpl extends KsCustomController {

    @Override
    public final boolean canUsePhoneState() {
        return false;
    }

    @Override
    public final boolean canUseOaid() {
        return false;
    }

    @Override
    public final boolean canUseMacAddress() {
        return false;
    }

    @Override
    public final boolean canReadInstalledPackages() {
        return false;
    }

    @Override
    public final boolean canReadLocation() {
        return false;
    }

    @Override
    public final boolean canUseNetworkState() {
        return true;
    }

    @Override
    public final boolean canUseStoragePermission() {
        return true;
    }
}
