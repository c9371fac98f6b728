/*
 * Completes an interaction ad load that uses the full-screen video format, but only once the video
 * is cached. The ad object from that callback is stored in fullScreenVideoAd. The load callback
 * and the argument-free cached callback are left empty.
 */
package com.eldatix.ad.raw;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import kotlin.coroutines.Continuation;

/**
 * Bridges the Tt full-screen video load callbacks for interaction ads to a suspended Boolean. It
 * uses slot 1 of loaded and loadFailed.
 */
public final class TtInteractionVideoLoadListener implements TTAdNative.FullScreenVideoAdListener {

    public final InteractionAdRaw adRaw;

    public final Continuation<Boolean> continuation;

    public TtInteractionVideoLoadListener(InteractionAdRaw adRaw, Continuation<Boolean> continuation) {
        this.adRaw = adRaw;
        this.continuation = continuation;
    }

    @Override
    public void onError(int code, String message) {
        Log.e(adRaw.logTag, adRaw.getDetail().resourceName() + " - 预加载失败 - " + code + " " + message);
        adRaw.loadFailed[1] = true;
        continuation.resumeWith(false);
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
    }

    @Override
    public void onFullScreenVideoCached() {
    }

    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
        // A cached callback with no ad object is logged as no ad and treated as a failed load.
        if (ttFullScreenVideoAd == null) {
            Log.e(adRaw.logTag, adRaw.getDetail().resourceName() + " - 预加载失败 - 没有广告");
            adRaw.loadFailed[1] = true;
            continuation.resumeWith(false);
            return;
        }
        Log.i(adRaw.logTag, adRaw.getDetail().resourceName() + " - 预加载成功");
        adRaw.loaded[1] = true;
        // Stored before resuming, so the caller can play fullScreenVideoAd as soon as it
        // continues.
        adRaw.fullScreenVideoAd = ttFullScreenVideoAd;
        continuation.resumeWith(true);
    }
}
