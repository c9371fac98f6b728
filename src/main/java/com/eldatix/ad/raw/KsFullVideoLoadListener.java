package com.eldatix.ad.raw;

import android.util.Log;

import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Bridges the Ks full-screen load callback to a suspended Boolean. This source owns slot 2 of
 * loaded and loadFailed.
 */
public final class KsFullVideoLoadListener implements KsLoadManager.FullScreenVideoAdListener {

    public final FullVideoAdRaw adRaw;

    public final Continuation<Boolean> continuation;

    public KsFullVideoLoadListener(FullVideoAdRaw adRaw, Continuation<Boolean> continuation) {
        this.adRaw = adRaw;
        this.continuation = continuation;
    }

    @Override
    public void onError(int i, String str) {
        Log.e(adRaw.logTag, adRaw.getDetail().resourceName() + " - 预加载失败 - " + i + " " + str);
        adRaw.loadFailed[2] = true;
        Continuation<Boolean> continuation = this.continuation;
        continuation.resumeWith(false);
    }

    @Override
    public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads) {
        // A null list and an empty list both count as no ad. On success only the first ad is kept
        // and the rest are dropped.
        Continuation<Boolean> continuation = this.continuation;
        Boolean z = true;
        if (ads != null && (!ads.isEmpty())) {
            z = false;
        }
        if (z) {
            Log.e(adRaw.logTag, adRaw.getDetail().resourceName() + " - 预加载失败 - 没有广告");
            adRaw.loadFailed[2] = true;
            continuation.resumeWith(false);
            return;
        }
        Log.i(adRaw.logTag, adRaw.getDetail().resourceName() + " - 预加载成功");
        adRaw.loaded[2] = true;
        adRaw.ksFullScreenAd = ads.get(0);
        continuation.resumeWith(true);
    }

    @Override
    public void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads) {
    }
}
