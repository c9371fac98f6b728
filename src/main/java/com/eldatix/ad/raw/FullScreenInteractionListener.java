/*
 * Handles full-screen video ad events for an InteractionAdRaw. It logs when the ad is shown. When
 * the ad is closed or skipped, it runs the raw's pending loadCallback. Clicks and video completion
 * do nothing. The listener holds no state of its own and reads and writes the callback field on
 * the shared raw object.
 */
package com.eldatix.ad.raw;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FullScreenInteractionListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

    public final InteractionAdRaw adRaw;

    public FullScreenInteractionListener(InteractionAdRaw raw) {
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
        Function0<Unit> callback = adRaw.loadCallback;
        if (callback != null) {
            callback.invoke();
        }
        // Cleared after the call so that a later close or skip event finds null and does nothing.
        // A callback stored by the invoked code would also be wiped here.
        adRaw.loadCallback = null;
    }

    @Override
    public final void onVideoComplete() {
        // empty
    }

    @Override
    public final void onSkippedVideo() {
        Log.d(adRaw.logTag, adRaw.getDetail().resourceName() + " - [广告交互] - 关闭（skip）");
        Function0<Unit> callback = adRaw.loadCallback;
        if (callback != null) {
            callback.invoke();
        }
        adRaw.loadCallback = null;
    }
}
