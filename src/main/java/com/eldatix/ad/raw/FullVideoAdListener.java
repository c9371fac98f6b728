/*
 * Handles full-screen video ad events for a FullVideoAdRaw. It logs when the ad is shown and, on
 * close or skip, runs the raw's onClosed callback. Clicks and video completion are ignored. All
 * state lives on the shared raw object.
 */
package com.eldatix.ad.raw;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FullVideoAdListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

    public final FullVideoAdRaw adRaw;

    public FullVideoAdListener(FullVideoAdRaw raw) {
        this.adRaw = raw;
    }

    @Override
    public final void onAdShow() {
        Log.d(adRaw.logTag, adRaw.getDetail().resourceName() + " - [广告交互] - 展示成功");
    }

    @Override
    public final void onAdVideoBarClick() {
        // empty
    }

    @Override
    public final void onAdClose() {
        Log.d(adRaw.logTag, adRaw.getDetail().resourceName() + " - [广告交互] - 关闭");
        Function0<Unit> callback = adRaw.onClosed;
        if (callback != null) {
            callback.invoke();
        }
        // Cleared after the call so that whichever of close or skip fires first consumes the
        // callback. A later event then finds null.
        adRaw.onClosed = null;
    }

    @Override
    public final void onVideoComplete() {
        // empty
    }

    @Override
    public final void onSkippedVideo() {
        Log.d(adRaw.logTag, adRaw.getDetail().resourceName() + " - [广告交互] - 关闭（skip）");
        Function0<Unit> callback = adRaw.onClosed;
        if (callback != null) {
            callback.invoke();
        }
        adRaw.onClosed = null;
    }
}
