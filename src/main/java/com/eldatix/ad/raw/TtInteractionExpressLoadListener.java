/*
 * Handles one express ad load for an InteractionAdRaw. It stores the first returned ad in
 * expressAd and resumes the suspended caller with whether any ad arrived.
 */
package com.eldatix.ad.raw;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Bridges the Tt express load callback for interaction ads to a suspended Boolean. It uses slot 1
 * of loaded and loadFailed.
 */
public final class TtInteractionExpressLoadListener implements TTAdNative.NativeExpressAdListener {

    public final InteractionAdRaw adRaw;

    public final Continuation<Boolean> continuation;

    public TtInteractionExpressLoadListener(InteractionAdRaw adRaw, Continuation<Boolean> continuation) {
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
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        TTNativeExpressAd expressAd = null;
        // A null list and an empty list both fail the load, the same way onError does.
        if (list == null || list.isEmpty()) {
            Log.e(adRaw.logTag, adRaw.getDetail().resourceName() + " - 预加载失败 - 没有广告");
            adRaw.loadFailed[1] = true;
            continuation.resumeWith(false);
            return;
        }
        Log.i(adRaw.logTag, adRaw.getDetail().resourceName() + " - 预加载成功");
        // The flag and expressAd are both set before resuming, so the caller can show expressAd as
        // soon as it continues.
        adRaw.loaded[1] = true;
        if (list != null) {
            // Only the first ad is used. Any others in the list are not kept.
            expressAd = list.get(0);
        }
        adRaw.expressAd = expressAd;
        continuation.resumeWith(true);
    }
}
