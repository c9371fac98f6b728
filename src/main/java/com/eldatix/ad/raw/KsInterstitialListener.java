/*
 * Handles Kwad interstitial interaction events for an InteractionAdRaw. It logs when the ad is
 * shown and, on close or skip, runs the raw's loadCallback. Clicks, page dismiss and the video
 * play start, end and error events do nothing, so a play error alone never runs the callback.
 */
package com.eldatix.ad.raw;

import android.util.Log;

import com.kwad.sdk.api.KsInterstitialAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class KsInterstitialListener implements KsInterstitialAd.AdInteractionListener {

    public final InteractionAdRaw adRaw;

    public KsInterstitialListener(InteractionAdRaw raw) {
        this.adRaw = raw;
    }

    @Override
    public final void onAdShow() {
        Log.d(adRaw.logTag, adRaw.getDetail().resourceName() + " - [广告交互] - 展示成功");
    }

    @Override
    public final void onAdClicked() {
        // empty
    }

    @Override
    public final void onAdClosed() {
        Log.d(adRaw.logTag, adRaw.getDetail().resourceName() + " - [广告交互] - 关闭");
        Function0<Unit> callback = adRaw.loadCallback;
        if (callback != null) {
            callback.invoke();
        }
        // Cleared after the call so that close and skip together run the callback only once.
        adRaw.loadCallback = null;
    }

    @Override
    public final void onPageDismiss() {
        // empty
    }

    @Override
    public final void onSkippedAd() {
        Log.d(adRaw.logTag, adRaw.getDetail().resourceName() + " - [广告交互] - 关闭（skip）");
        Function0<Unit> callback = adRaw.loadCallback;
        if (callback != null) {
            callback.invoke();
        }
        adRaw.loadCallback = null;
    }

    @Override
    public final void onVideoPlayError(int errorCode, int extra) {
        // empty
    }

    @Override
    public final void onVideoPlayEnd() {
        // empty
    }

    @Override
    public final void onVideoPlayStart() {
        // empty
    }
}
