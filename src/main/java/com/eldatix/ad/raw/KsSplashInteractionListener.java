/*
 * Maps splash screen events onto the shared SplashAdRaw. The start of display runs the expose
 * callback and reportRequest, and a click runs reportResult. A normal end and a skip both empty
 * the container and fire the dismiss callback. Show errors and download-dialog events are ignored.
 */
package com.eldatix.ad.raw;

import android.util.Log;

import com.kwad.sdk.api.KsSplashScreenAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class KsSplashInteractionListener implements KsSplashScreenAd.SplashScreenAdInteractionListener {

    public final SplashAdRaw splashRaw;

    public KsSplashInteractionListener(SplashAdRaw splashRaw) {
        this.splashRaw = splashRaw;
    }

    @Override
    public void onAdClicked() {
        Log.d(splashRaw.logTag, splashRaw.getDetail().resourceName() + " - [广告交互] - 点击");
        AdRaw.reportResult(this.splashRaw);
    }

    @Override
    public void onAdShowError(int code, String msg) {
    }

    @Override
    public void onAdShowEnd() {
        Log.d(splashRaw.logTag, splashRaw.getDetail().resourceName() + " - [广告交互] - 关闭");
        // Views are removed before the dismiss callback runs, so the callback sees an empty
        // container.
        splashRaw.container.removeAllViews();
        Function0<Unit> onDismissCallback = splashRaw.onDismissCallback;
        if (onDismissCallback != null) {
            onDismissCallback.invoke();
        }
        // Clearing the field means that if both onAdShowEnd and onSkippedAd fire, the dismiss
        // callback runs only once, though the container is emptied twice.
        splashRaw.onDismissCallback = null;
    }

    @Override
    public void onAdShowStart() {
        Log.d(splashRaw.logTag, splashRaw.getDetail().resourceName() + " - [广告交互] - 展示成功");
        // Read into a local, so the null check and the call use the same reference.
        Function0<Unit> onExposeCallback = splashRaw.onExposeCallback;
        if (onExposeCallback != null) {
            onExposeCallback.invoke();
        }
        AdRaw.reportRequest(this.splashRaw);
    }

    @Override
    public void onDownloadTipsDialogCancel() {
    }

    @Override
    public void onDownloadTipsDialogDismiss() {
    }

    @Override
    public void onDownloadTipsDialogShow() {
    }

    @Override
    public void onSkippedAd() {
        Log.d(splashRaw.logTag, splashRaw.getDetail().resourceName() + " - [广告交互] - 关闭（skip）");
        splashRaw.container.removeAllViews();
        Function0<Unit> onDismissCallback = splashRaw.onDismissCallback;
        if (onDismissCallback != null) {
            onDismissCallback.invoke();
        }
        splashRaw.onDismissCallback = null;
    }
}
