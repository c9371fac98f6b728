/*
 * Relays full-screen playback events for a FullVideoAdRaw. The start of playback is only logged,
 * while a page dismissal and a skip both run the owner's onClosed callback.
 */
package com.eldatix.ad.raw;

import android.util.Log;

import com.kwad.sdk.api.KsFullScreenVideoAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class KsFullVideoInteractionListener implements KsFullScreenVideoAd.FullScreenVideoAdInteractionListener {

    public final FullVideoAdRaw adRaw;

    public KsFullVideoInteractionListener(FullVideoAdRaw adRaw) {
        this.adRaw = adRaw;
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onPageDismiss() {
        Log.d(adRaw.logTag, adRaw.getDetail().resourceName() + " - [广告交互] - 关闭");
        Function0<Unit> onClosed = adRaw.onClosed;
        if (onClosed != null) {
            onClosed.invoke();
        }
        // The callback is cleared after it runs, so a skip followed by a page dismissal closes the
        // owner only once.
        adRaw.onClosed = null;
    }

    @Override
    public void onSkippedVideo() {
        Log.d(adRaw.logTag, adRaw.getDetail().resourceName() + " - [广告交互] - 关闭（skip）");
        Function0<Unit> onClosed = adRaw.onClosed;
        if (onClosed != null) {
            onClosed.invoke();
        }
        // Same close path as onPageDismiss, but with a skip-tagged log line.
        adRaw.onClosed = null;
    }

    @Override
    public void onVideoPlayEnd() {
    }

    @Override
    public void onVideoPlayError(int code, int extra) {
    }

    @Override
    public void onVideoPlayStart() {
        Log.d(adRaw.logTag, adRaw.getDetail().resourceName() + " - [广告交互] - 展示成功");
    }
}
