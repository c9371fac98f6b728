package com.eldatix.xyxtzc.ui.main

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Rounded-rect outline for the drawer logo; corners are a quarter of the shorter side.
 */
class LogoOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, minOf(view.width, view.height) / 4f)
    }
}
