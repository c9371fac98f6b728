/*
 * Completes a pending full-screen video load only when the video is cached with an ad object, and
 * stores that object on adRaw as ttFullScreenAd. The load callback and the no-argument cached
 * callback do nothing.
 */
package com.eldatix.ad.raw;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import kotlin.coroutines.Continuation;

/**
 * Bridges the Tt full-screen video load callbacks to a suspended Boolean result. This source owns
 * slot 1: loaded[1] marks success and loadFailed[1] marks failure.
 */
public final class TtFullVideoLoadListener implements TTAdNative.FullScreenVideoAdListener {

    public final FullVideoAdRaw adRaw;

    public final Continuation<Boolean> continuation;

    public TtFullVideoLoadListener(FullVideoAdRaw adRaw, Continuation<Boolean> continuation) {
        this.adRaw = adRaw;
        this.continuation = continuation;
    }

    @Override
    public void onError(int code, String message) {
        Log.e(adRaw.logTag, adRaw.getDetail().resourceName() + " - 预加载失败 - " + code + " " + message);
        // Failure is marked before resuming, so the caller sees loadFailed[1] set.
        adRaw.loadFailed[1] = true;
        continuation.resumeWith(false);
    }

    @Override
    public void onFullScreenVideoCached() {
    }

    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
        // The load finishes successfully only here. A null ad is reported as no ad rather than as
        // success.
        if (ttFullScreenVideoAd != null) {
            Log.i(adRaw.logTag, adRaw.getDetail().resourceName() + " - 预加载成功");
            // Both the flag and the ad are set before resuming, so the caller can use
            // ttFullScreenAd right away.
            adRaw.loaded[1] = true;
            adRaw.ttFullScreenAd = ttFullScreenVideoAd;
            continuation.resumeWith(true);
        } else {
            Log.e(adRaw.logTag, adRaw.getDetail().resourceName() + " - 预加载失败 - 没有广告");
            adRaw.loadFailed[1] = true;
            continuation.resumeWith(false);
        }
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
    }
}
