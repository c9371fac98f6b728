// Stand-in for the Pangle ad SDK's express interstitial ad type; the stand-in never loads one.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

public interface TTNativeExpressAd {

    void setExpressInteractionListener(AdInteractionListener listener);

    void render();

    void showInteractionExpressAd(Activity activity);

    interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);

        void onAdDismiss();
    }
}
