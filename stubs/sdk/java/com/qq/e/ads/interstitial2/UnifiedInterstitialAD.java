// Stand-in for the Tencent GDT ad SDK's UnifiedInterstitialAD: shows no ad; every load fails at once through the listener.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.comm.util.AdError;

public final class UnifiedInterstitialAD {

    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        listener.onNoAD(new AdError(-1, "no ad (stand-in)"));
    }

    public void loadFullScreenAD() {
        listener.onNoAD(new AdError(-1, "no ad (stand-in)"));
    }

    /** Nothing is ever loaded, so there is nothing to show. */
    public void show(Activity activity) {
    }

    /** Nothing is ever loaded, so there is nothing to show. */
    public void showFullScreenAD(Activity activity) {
    }
}
