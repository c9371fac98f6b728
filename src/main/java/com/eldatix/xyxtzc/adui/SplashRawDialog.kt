/*
 * Loads a splash ad into this dialog fragment's ad container, shows it, then closes the dialog.
 * onAttach stores the host activity and onCreateView inflates the binding, and loadSplashAd needs
 * both. onViewCreated then calls onShow and starts begin. begin waits for each ad to load in turn
 * and suspends in showCache until that ad finishes, so the dialog closes and onDismiss fires only
 * after the ads end.
 */
package com.eldatix.xyxtzc.adui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.eldatix.ad.raw.SplashAdRaw
import com.eldatix.xyxtzc.databinding.SplashDialogBinding
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class SplashRawDialog : AdBaseDialog() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    private lateinit var binding: SplashDialogBinding
    private var activity: FragmentActivity? = null

    var onShow: (() -> Unit)? = null
    var onDismiss: (() -> Unit)? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host is not a FragmentActivity. loadSplashAd needs this
        // set.
        activity = context as FragmentActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = SplashDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onShow?.invoke()
        begin()
    }

    /**
     * Runs in the fragment's lifecycleScope, so the sequence stops if the fragment is destroyed.
     * The second async always yields null, so its showCache returns at once.
     */
    fun begin() = lifecycleScope.launch {
        val firstAd = async { loadSplashAd(this@SplashRawDialog) }
        val secondAd = async<SplashAdRaw?> { null }
        showCache(firstAd.await())
        showCache(secondAd.await())
        dismissAllowingStateLoss()
        onDismiss?.invoke()
    }

    /**
     * Suspends until the ad's dismiss or complete callback resumes it. A null cache resumes
     * immediately.
     */
    private suspend fun showCache(cache: SplashAdRaw?) = suspendCoroutine<Unit> {
        if (cache == null) {
            it.resume(Unit)
        }
        cache?.onExposeCallback = {

        }
        cache?.onDismissCallback = {
            it.resume(Unit)
        }
        cache?.onCompleteCallback = {
            it.resume(Unit)
        }
        cache?.show()
    }

    private suspend fun loadSplashAd(dialog: SplashRawDialog): SplashAdRaw? {
        // A missing arguments bundle or an absent "xieyi" key selects the open code.
        val code = if (dialog.arguments?.getBoolean("xieyi") == true) {
            "xyxtzc_xieyi_ad_kp_code"
        } else {
            "xyxtzc_open_ad_kp_code"
        }
        val raw = SplashAdRaw(code, dialog.activity!!, dialog.binding.adContainer)
        // On a failed load this returns null, and the dialog then closes without showing an ad.
        return if (raw.loadAdOnly()) {
            raw
        } else {
            null
        }
    }

}
