// Stand-in for the Tencent GDT ad SDK's SplashAD: shows no ad; a fetch fails at once through the listener.
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public final class SplashAD {

    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelayMs) {
        this.listener = listener;
    }

    public void fetchAdOnly() {
        listener.onNoAD(new AdError(-1, "no ad (stand-in)"));
    }

    /** Nothing is ever fetched, so there is nothing to show. */
    public void showAd(ViewGroup container) {
    }
}
