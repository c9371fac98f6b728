/*
 * Frame layout that inflates view_anim_button into itself and exposes its background image and
 * label. setBtnText changes only the label.
 */
package com.eldatix.xyxtzc.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.eldatix.xyxtzc.R

class AnimButton(
    context: Context,
    set: AttributeSet?
) : FrameLayout(context, set) {

    constructor(context: Context) : this(context, null)

    val TAG = "AnimButton"
    var view: View
    var iv_btn_bg: ImageView
    var tv_btn_txt: TextView

    init {
        // Because attachToRoot is true, inflate returns this layout itself, and the lookups below
        // search the children it just added.
        view = LayoutInflater.from(context).inflate(R.layout.view_anim_button, this, true)
        iv_btn_bg = view.findViewById(R.id.iv_btn_bg)!!
        tv_btn_txt = view.findViewById(R.id.tv_btn_txt)!!
    }

    fun setBtnText(text:String){
        tv_btn_txt.text = text
    }

}
