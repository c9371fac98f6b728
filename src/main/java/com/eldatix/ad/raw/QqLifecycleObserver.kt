/*
 * Shares SplashAdRaw.resumed with QqSplashListener.onADDismissed so the QQ ad closes only in the
 * foreground: onPause clears the flag, and whichever of a dismiss or a resume comes second does
 * the close.
 */
package com.eldatix.ad.raw

import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class QqLifecycleObserver(private val splashAd: SplashAdRaw) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Resuming after a pause closes the ad
        if (splashAd.resumed) {
            Log.d(splashAd.logTag, splashAd.detail.resourceName() + " - [广告交互] - 关闭")
            splashAd.container.removeAllViews()
            splashAd.onDismissCallback?.invoke()
            splashAd.onDismissCallback = null
        }
        // Adding this observer to a resumed activity delivers onResume at once, which only sets
        // the flag.
        splashAd.resumed = true
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        splashAd.resumed = false
    }
}
