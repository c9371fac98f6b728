/*
 * Turns the result of a Kwad interstitial load into the result of a suspended caller. On success
 * it stores the first ad in the raw's ksAd, sets loaded[2] and resumes with true. On an error or
 * an empty result it sets loadFailed[2] and resumes with false.
 */
package com.eldatix.ad.raw;

import android.util.Log;

import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class InterstitialLoadListener implements KsLoadManager.InterstitialAdListener {

    public final InteractionAdRaw adRaw;
    public final Continuation<Boolean> continuation;

    public InterstitialLoadListener(InteractionAdRaw raw, Continuation<Boolean> continuation) {
        this.adRaw = raw;
        this.continuation = continuation;
    }

    @Override
    public final void onRequestResult(int adNumber) {
        // empty
    }

    @Override
    public final void onError(int code, String msg) {
        Log.e(adRaw.logTag,
              adRaw.getDetail().resourceName() + " - 预加载失败 - " + code + " " + msg);
        adRaw.loadFailed[2] = true;
        // From Java, a plain Boolean passed to resumeWith resumes the caller normally with that
        // value, not with an exception.
        this.continuation.resumeWith(false);
    }

    @Override
    public final void onInterstitialAdLoad(List<? extends KsInterstitialAd> list) {
        // A null or empty list counts as a failure, the same as onError.
        if(list != null && !list.isEmpty())
        {
            this.adRaw.loaded[2] = true;
            Log.i(adRaw.logTag,
                  adRaw.getDetail().resourceName() + " - 预加载成功");

            // Only the first ad is kept; any others in the list are ignored.
            this.adRaw.ksAd = list.get(0);
            this.continuation.resumeWith(true);
        }
        else {
            Log.e(adRaw.logTag,
                  adRaw.getDetail().resourceName() + " - 预加载失败 - 没有广告");
            this.adRaw.loadFailed[2] = true;
            this.continuation.resumeWith(false);
        }
    }
}
