/*
 * Shows a consent dialog whose body text holds three tappable document titles, each opening a URL
 * from FzApp.appViewModel.agreement with an ACTION_VIEW intent. initView builds that text as a
 * SpannableString and makes the dialog non-cancelable. It also wires the two buttons to the
 * optional callbacks stored through setAgreeAction and setCancleAction, each followed by dismiss.
 */
package com.eldatix.xyxtzc.ui.main

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.eldatix.xyxtzc.R
import com.eldatix.xyxtzc.app.FzApp
import com.eldatix.xyxtzc.databinding.DialogPrivacyBinding
import com.eldatix.activity.ext.setOnClickAction
import com.eldatix.xyxtzc.ui.base.BaseDialog

class PrivacyDialog(context: Context) :
    BaseDialog<DialogPrivacyBinding>(context) {
    /**
     * Both callbacks are read only when a button is tapped, so they can be set at any time before
     * then; if one is null, its button just dismisses.
     */
    private var agreeAction: (() -> Unit)? = null
    private var cancleAction: (() -> Unit)? = null
    fun setAgreeAction(action: () -> Unit) { agreeAction = action }
    fun setCancleAction(action: () -> Unit) { cancleAction = action }


    override fun initView() {
        // Without LinkMovementMethod the ClickableSpans below would be drawn but never get taps;
        // the transparent highlight hides the tap background.
        mViewBind.tvTitle.movementMethod = LinkMovementMethod.getInstance()
        mViewBind.tvTitle.highlightColor = Color.TRANSPARENT

        val spanStr =
            "我们非常重视您的隐私保护和个人信息保护，在您使用血压血糖智测前，请认真阅读以下条款：《隐私政策》、《用户服务协议》和《第三方信息共享清单》，如同意以上条款，请点击\"同意\"以便我们能开始为您服务。"

        // Each span covers the whole bracketed title: 《隐私政策》 is 6 characters, so it ends at start
        // + 6. These fixed lengths must follow any edit to spanStr.
        val ppstartIndex = spanStr.indexOf("《隐私政策》")
        val spannableStringBuilder = SpannableString(spanStr)
        spannableStringBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The URL is read when the link is tapped, not when the text is built.
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(FzApp.appViewModel.agreement.privacyUrl)
                    )
                )
            }

            // All three links share this style: the main colour, with no underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(context, R.color.main_color)
                ds.isUnderlineText = false
            }
        }, ppstartIndex, ppstartIndex + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 《用户服务协议》 is 8 characters, giving the end offset start + 8.
        val fuwustartIndex = spanStr.indexOf("《用户服务协议》")
        spannableStringBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(FzApp.appViewModel.agreement.serviceUrl)
                    )
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(context, R.color.main_color)
                ds.isUnderlineText = false
            }
        }, fuwustartIndex, fuwustartIndex + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 《第三方信息共享清单》 is 11 characters, matching the + 11 end offset.
        val shareBeginIndex = spanStr.indexOf("《第三方信息共享清单》")

        spannableStringBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {

                Toast.makeText(
                    context,
                    FzApp.appViewModel.agreement.platformUrl,
                    Toast.LENGTH_SHORT
                ).show()

                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(FzApp.appViewModel.agreement.platformUrl)
                    )
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(context, R.color.main_color)
                ds.isUnderlineText = false
            }
        }, shareBeginIndex, shareBeginIndex + 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        mViewBind.tvTitle.text = spannableStringBuilder
        // Back presses cannot cancel the dialog, which leaves the two buttons as the way to close
        // it.
        setCancelable(false)
        mViewBind.stvCancle.setOnClickAction {
            // The callback runs before dismiss, while the dialog is still showing.
            cancleAction?.invoke()
            dismiss()
        }
        mViewBind.stvAgree.setOnClickAction {
            agreeAction?.invoke()

            dismiss()
        }
    }
}
