/*
 * Links one interstitial load to the caller suspended on continuation, and later reports the close
 * back to InteractionAdRaw. Success sets loaded[0] and failure sets loadFailed[0], each before
 * resuming with the matching Boolean. Failure also logs the error code and message. The close
 * handler runs whatever is stored in loadCallback and then clears it.
 */
package com.eldatix.ad.raw;

import android.util.Log;

import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.Continuation;

/**
 * A Gdt interstitial listener that serves both loading and interaction. onADReceive and onNoAD
 * complete the load, and onADClosed ends the display. This source owns slot 0 of loaded and
 * loadFailed.
 */
public final class GdtInteractionListener implements UnifiedInterstitialADListener {

    public final InteractionAdRaw adRaw;

    public final Continuation<Boolean> continuation;

    public GdtInteractionListener(InteractionAdRaw adRaw, Continuation<Boolean> continuation) {
        this.adRaw = adRaw;
        this.continuation = continuation;
    }

    @Override
    public void onADClicked() {
    }

    @Override
    public void onADClosed() {
        Log.d(adRaw.logTag, adRaw.getDetail().resourceName() + " - [广告交互] - 关闭");
        // This callback runs on close, not on load. Reading it into a local lets the null check
        // and the call use one reference.
        Function0<Unit> loadCallback = adRaw.loadCallback;
        if (loadCallback != null) {
            loadCallback.invoke();
        }
        // Cleared after use, so a second close event does nothing.
        adRaw.loadCallback = null;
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
        // Set before resuming, so the resumed loader already sees slot 0 marked.
        adRaw.loaded[0] = true;
        this.continuation.resumeWith(true);
    }

    @Override
    public void onNoAD(AdError adError) {
        Object errorCode;
        Object errorMsg;
        // A null adError makes both the code and the message append as the text null.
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
        // Failure is recorded before resuming, so the caller can check slot 0 of loadFailed at
        // once.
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
