/*
 * Drives an express interstitial ad for an InteractionAdRaw. A successful render triggers the
 * show. The raw's loadCallback runs on whichever ends the ad: render failure or dismissal. Shown
 * events are logged, and clicks are ignored.
 */
package com.eldatix.ad.raw;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NativeExpressListener implements TTNativeExpressAd.AdInteractionListener {

    public final InteractionAdRaw adRaw;

    public NativeExpressListener(InteractionAdRaw raw) {
        this.adRaw = raw;
    }

    @Override
    public final void onAdClicked(View view, int type) {
        // empty
    }

    @Override
    public final void onAdShow(View view, int type) {
        Log.d(adRaw.logTag, adRaw.getDetail().resourceName() + " - [广告交互] - 展示成功");
    }

    @Override
    public final void onRenderFail(View view, String msg, int code) {
        // Nothing will show or be dismissed, so loadCallback runs here, once.
        Function0<Unit> callback = adRaw.loadCallback;
        if (callback != null) {
            callback.invoke();
        }
        // Cleared so that a dismissal later on cannot run it a second time.
        adRaw.loadCallback = null;
    }

    @Override
    public final void onRenderSuccess(View view, float width, float height) {
        // Showing waits for a successful render. If rendering fails, nothing is shown and
        // onRenderFail runs loadCallback.
        if(adRaw.expressAd != null) adRaw.expressAd.showInteractionExpressAd(adRaw.getActivity());
    }

    @Override
    public final void onAdDismiss() {
        Log.d(adRaw.logTag, adRaw.getDetail().resourceName() + " - [广告交互] - 关闭");
        Function0<Unit> callback = adRaw.loadCallback;
        if (callback != null) {
            callback.invoke();
        }
        // Cleared after the call, the same as in onRenderFail.
        adRaw.loadCallback = null;
    }
}
