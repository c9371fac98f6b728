package com.eldatix.xyxtzc.ui.settings

import android.text.Editable
import android.text.TextWatcher

import kotlin.jvm.internal.Ref

class FeedbackTextWatcher(
    private val contentValid: Ref.BooleanRef,
    private val activity: FeedbackActivity,
    private val phoneValid: Ref.BooleanRef
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        contentValid.element = (s?.length in IntRange(1, 500))
        activity.viewBinding.submitFeedbackBut.isEnabled =
            contentValid.element and phoneValid.element
    }

}
