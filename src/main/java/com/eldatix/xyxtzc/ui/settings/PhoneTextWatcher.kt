package com.eldatix.xyxtzc.ui.settings

import android.text.Editable
import android.text.TextWatcher
import kotlin.jvm.internal.Ref

/**
 * 手机号输入验证监听器
 */
class PhoneTextWatcher(
    @JvmField val phoneValid: Ref.BooleanRef,
    @JvmField val feedbackActivity: FeedbackActivity,
    @JvmField val contentValid: Ref.BooleanRef
) : TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Whole-string match: a 1, then 3–9, then nine more digits, 11 in all. Spaces, dashes or a
        // country prefix fail.
        phoneValid.element = s != null &&
                s.toString().matches(Regex("1[3456789]\\d{9}"))
        // The submit button needs both flags; the content watcher sets the other shared flag.
        feedbackActivity.viewBinding.submitFeedbackBut.isEnabled =
            contentValid.element and phoneValid.element
    }
}
