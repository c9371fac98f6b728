/*
 * Turns splash ad events into logging, reporting and callbacks on the shared SplashAdRaw. A show
 * runs the expose callback and reportRequest, a click runs reportResult, and a close empties the
 * container and then fires the dismiss callback once.
 */
package com.eldatix.ad.raw;

import android.util.Log;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CsjSplashListener implements CSJSplashAd.SplashAdListener {

    public final SplashAdRaw splashRaw;

    public CsjSplashListener(SplashAdRaw splashRaw) {
        this.splashRaw = splashRaw;
    }

    @Override
    public void onSplashAdClick(CSJSplashAd ad) {
        Log.d(splashRaw.logTag, splashRaw.getDetail().resourceName() + " - [广告交互] - 点击");
        AdRaw.reportResult(this.splashRaw);
    }

    @Override
    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
        Log.d(splashRaw.logTag, splashRaw.getDetail().resourceName() + " - [广告交互] - 关闭");
        // The container is emptied before the dismiss callback runs, so the callback sees the ad
        // views already gone.
        splashRaw.container.removeAllViews();
        Function0<Unit> onDismissCallback = splashRaw.onDismissCallback;
        if (onDismissCallback != null) {
            onDismissCallback.invoke();
        }
        // Clearing the field makes dismissal one-shot: a later close event finds null and skips
        // the callback.
        splashRaw.onDismissCallback = null;
    }

    @Override
    public void onSplashAdShow(CSJSplashAd ad) {
        Log.d(splashRaw.logTag, splashRaw.getDetail().resourceName() + " - [广告交互] - 展示成功");
        Function0<Unit> onExposeCallback = splashRaw.onExposeCallback;
        if (onExposeCallback != null) {
            onExposeCallback.invoke();
        }
        AdRaw.reportRequest(this.splashRaw);
    }
}
