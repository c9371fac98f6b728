// Stand-in for the Kuaishou ad SDK's KsScene: the request for a placement; no ad is ever fetched with it.
package com.kwad.sdk.api;

public final class KsScene {

    private int adNum;

    private KsScene() {
    }

    public int getAdNum() {
        return adNum;
    }

    public void setAdNum(int adNum) {
        this.adNum = adNum;
    }

    public static final class Builder {

        public Builder(long posId) {
        }

        public KsScene build() {
            return new KsScene();
        }
    }
}
