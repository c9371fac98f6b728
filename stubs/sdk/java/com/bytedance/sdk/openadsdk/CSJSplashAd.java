// Stand-in for the Pangle ad SDK's splash ad type; the stand-in never loads one.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface CSJSplashAd {

    void setSplashAdListener(SplashAdListener listener);

    View getSplashView();

    interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
