/*
 * Dialog showing a title, a message and one button. The show overloads store the texts and then
 * call show(), and loadView copies the stored texts into the views.
 */
package com.eldatix.xyxtzc.widget

import com.eldatix.activity.ext.setOnClickAction
import com.eldatix.xyxtzc.databinding.DialogTipBinding
import com.eldatix.xyxtzc.ui.base.BaseDialog
import android.content.Context

class TipDialog(context: Context) : BaseDialog<DialogTipBinding>(context) {

    /**
     * These stay empty until a show overload sets them; a plain show() displays the last stored
     * texts.
     */
    private var title = ""
    private var content=""
    private var buttonText=""

    /**
     * Resolves the three string resources through the context and delegates to the String
     * overload.
     */
    fun show(titleRes: Int,contentRes: Int,buttonTextRes: Int) {
        show(context.getString(titleRes), context.getString(contentRes), context.getString(buttonTextRes))
    }

    fun show(titleStr: String,contentStr: String,buttonTextStr: String) {
        title = titleStr
        content = contentStr
        buttonText = buttonTextStr
        show()
    }


    override fun loadView() {
        super.loadView()
        mViewBind.tvTitle.text = title
        mViewBind.tvContent.text = content
        mViewBind.stvBut.text = buttonText
    }

    /**
     * The button only dismisses, and it reports nothing back to the caller.
     */
    override fun initView() {
        mViewBind.stvBut.setOnClickAction {
            dismiss()
        }
    }
}
