package com.eldatix.xyxtzc.adui

import android.os.Bundle
import com.eldatix.xyxtzc.R
import com.eldatix.xyxtzc.ui.dialog.AbsDialog

/**
 * Base of the ad dialogs: AbsDialog (transparent window, show allowing state loss) in the
 * full-screen dialog style.
 */
abstract class AdBaseDialog : AbsDialog() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Dialog_Fullscreen)
    }
}
