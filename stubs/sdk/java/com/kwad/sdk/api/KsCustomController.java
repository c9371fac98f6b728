// Stand-in for the Kuaishou ad SDK's privacy controller: the app says which device data the SDK may read.
package com.kwad.sdk.api;

public abstract class KsCustomController {

    public abstract boolean canUsePhoneState();

    public abstract boolean canUseOaid();

    public abstract boolean canUseMacAddress();

    public abstract boolean canReadInstalledPackages();

    public abstract boolean canReadLocation();

    public abstract boolean canUseNetworkState();

    public abstract boolean canUseStoragePermission();
}
