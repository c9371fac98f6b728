package com.eldatix.xyxtzc.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.lifecycle.lifecycleScope

import com.eldatix.xyxtzc.databinding.FeedbackActivityBinding
import com.eldatix.activity.ext.dismissLoading
import com.eldatix.activity.ext.showLoading
import com.eldatix.xyxtzc.http.FeedbackReqData
import com.eldatix.xyxtzc.http.feedback_api
import com.eldatix.xyxtzc.ui.base.BaseActivity

import kotlinx.coroutines.launch

import kotlin.jvm.internal.Ref

class FeedbackActivity : BaseActivity() {
    private val bindingLazy = lazy { FeedbackActivityBinding.inflate(LayoutInflater.from(this)) }
    @get:JvmName("getFeedbackBinding")
    val viewBinding: FeedbackActivityBinding by bindingLazy

    override fun getViewBinding() = viewBinding

    var servicePhone = "" // 客服电话

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.btnBack.setOnClickListener(BackClickListener(this))
        viewBinding.tvTitle.text = "意见反馈"

        val contentValid = Ref.BooleanRef()
        val phoneValid = Ref.BooleanRef()

        // 设置输入框变化监听器
        viewBinding.content.addTextChangedListener(
            FeedbackTextWatcher(
                contentValid,
                this,
                phoneValid
            )
        )
        viewBinding.phoneNumber.addTextChangedListener(
            PhoneTextWatcher(
                phoneValid,
                this,
                contentValid
            )
        )

        // 提交反馈意见
        viewBinding.submitFeedbackBut.setOnClickListener {
            submitFeedback()
        }

        // 反馈历史列表
        viewBinding.feedbackHistoryLayout.setOnClickListener {
            FeedbackHistoryActivity.start(this, servicePhone)
        }

        // 获取反馈历史列表
        lifecycleScope.launch {
            val resp =
                runCatching { feedback_api.feedbackList(1, 1) }.getOrNull()
            if (resp == null) {
                return@launch
            }
            if (resp.success) {
                val unreadCount = resp.data?.unreadCount ?: 0
                if (unreadCount > 0) {
                    viewBinding.newMessageRedPoint.visibility = View.VISIBLE
                    viewBinding.newMessageText.visibility = View.VISIBLE
                } else {
                    viewBinding.newMessageRedPoint.visibility = View.GONE
                    viewBinding.newMessageText.visibility = View.GONE
                }
                resp.data?.servicePhone?.let { if (it.isNotEmpty()) servicePhone = it }
            }
        }

        // 客服电话
        viewBinding.telephoneServiceLayout.visibility = View.GONE
        viewBinding.telephoneServiceLayout.setOnClickListener(DialClickListener(this))
    }

    private fun submitFeedback() {
        val content = viewBinding.content.text.toString()
        val phone = viewBinding.phoneNumber.text.toString()
        lifecycleScope.launch {
            this@FeedbackActivity.showLoading()
            val resp = runCatching { feedback_api.addFeedback(FeedbackReqData(0, content, phone, 1)) }.getOrNull()
            dismissLoading()
            if (resp?.success == true) {
                viewBinding.content.setText("")
                viewBinding.phoneNumber.setText("")
            }
            Toast.makeText(this@FeedbackActivity, if (resp?.success == true) "提交成功" else "提交失败", Toast.LENGTH_SHORT).show()
        }
    }
}
