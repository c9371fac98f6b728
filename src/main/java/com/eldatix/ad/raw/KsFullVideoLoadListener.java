/*
 * Receives one full-screen video load result and turns it into the Boolean the suspended caller
 * resumes with. The first returned ad is stored on adRaw for later display.
 */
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
    public void onError(int code, String msg) {
        Log.e(adRaw.logTag, adRaw.getDetail().resourceName() + " - 预加载失败 - " + code + " " + msg);
        adRaw.loadFailed[2] = true;
        continuation.resumeWith(false);
    }

    @Override
    public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads) {
        // A null or empty list is treated as a failed load, the same as onError.
        boolean noAd = true;
        if (ads != null && (!ads.isEmpty())) {
            noAd = false;
        }
        if (noAd) {
            Log.e(adRaw.logTag, adRaw.getDetail().resourceName() + " - 预加载失败 - 没有广告");
            adRaw.loadFailed[2] = true;
            continuation.resumeWith(false);
            return;
        }
        Log.i(adRaw.logTag, adRaw.getDetail().resourceName() + " - 预加载成功");
        // Slot 2 is marked and the ad is stored before resuming, so the resumed caller finds both
        // ready.
        adRaw.loaded[2] = true;
        // Only the first ad is kept. With a list of three, the ads at indexes 1 and 2 are dropped.
        adRaw.ksFullScreenAd = ads.get(0);
        continuation.resumeWith(true);
    }

    @Override
    public void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads) {
    }
}
