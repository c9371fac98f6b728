// Stand-in for the Kuaishou ad SDK's video play settings (none are used).
package com.kwad.sdk.api;

public final class KsVideoPlayConfig {

    private KsVideoPlayConfig() {
    }

    public static final class Builder {

        public KsVideoPlayConfig build() {
            return new KsVideoPlayConfig();
        }
    }
}
