/*
 * Ties one interstitial load to the caller suspended on continuation, and after the load passes
 * the close event back to the FullVideoAdRaw owner. Load outcomes are written into the shared flag
 * arrays before the continuation resumes. The close callback stored on adRaw runs once and is then
 * cleared. Click, open, render and caching events are accepted but do nothing.
 */
package com.eldatix.ad.raw;

import android.util.Log;

import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.Continuation;

/**
 * A Gdt interstitial listener used for full-video ads. onADReceive and onNoAD complete the load,
 * and onADClosed ends playback. This source owns slot 0 of loaded and loadFailed.
 */
public final class GdtFullVideoListener implements UnifiedInterstitialADListener {

    public final FullVideoAdRaw adRaw;

    public final Continuation<Boolean> continuation;

    public GdtFullVideoListener(FullVideoAdRaw adRaw, Continuation<Boolean> continuation) {
        this.adRaw = adRaw;
        this.continuation = continuation;
    }

    @Override
    public void onADClicked() {
    }

    @Override
    public void onADClosed() {
        Log.d(adRaw.logTag, adRaw.getDetail().resourceName() + " - [广告交互] - 关闭");
        Function0<Unit> onClosed = adRaw.onClosed;
        if (onClosed != null) {
            onClosed.invoke();
        }
        // Nulling the callback keeps a repeated close event from running it a second time.
        adRaw.onClosed = null;
    }

    @Override
    public void onADExposure() {
        Log.d(adRaw.logTag, adRaw.getDetail().resourceName() + " - [广告交互] - 展示成功");
    }

    @Override
    public void onADLeftApplication() {
    }

    @Override
    public void onADOpened() {
    }

    @Override
    public void onADReceive() {
        Log.i(adRaw.logTag, adRaw.getDetail().resourceName() + " - 预加载成功");
        // The flag is set before resuming, so code that continues after the suspension already
        // sees slot 0 as loaded.
        adRaw.loaded[0] = true;
        this.continuation.resumeWith(true);
    }

    @Override
    public void onNoAD(AdError adError) {
        Object errorCode;
        Object errorMsg;
        // With a null adError both parts append as the text null, so the log ends in "null null".
        // With code 6000 and message "x" it ends in "6000 x".
        StringBuilder message = new StringBuilder().append(adRaw.getDetail().resourceName()).append(" - 预加载失败 - ");
        if (adError != null) {
            errorCode = Integer.valueOf(adError.getErrorCode());
        } else {
            errorCode = null;
        }
        message.append(errorCode).append(' ');
        if (adError != null) {
            errorMsg = adError.getErrorMsg();
        } else {
            errorMsg = null;
        }
        Log.e(adRaw.logTag, message.append(errorMsg).toString());
        // Failure is recorded before resuming, so the caller can check loadFailed[0] as soon as it
        // continues.
        adRaw.loadFailed[0] = true;
        this.continuation.resumeWith(false);
    }

    @Override
    public void onRenderFail() {
    }

    @Override
    public void onRenderSuccess() {
    }

    @Override
    public void onVideoCached() {
    }
}
