/*
 * Shows a chat-style feedback history and lets the user send new feedback. Pages come from
 * feedback_api one at a time, and each page is inserted above the items already shown. The page
 * counter and loadJob are shared by the first load in onCreate and by the scroll listener. A new
 * load starts only when no earlier load is still active. A message sent successfully is appended
 * locally without a reload, and the adapter places each row left or right by messageType.
 */
package com.eldatix.xyxtzc.ui.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.eldatix.xyxtzc.R
import com.eldatix.xyxtzc.databinding.FeedbackHistoryActivityBinding
import com.eldatix.activity.ext.dismissLoading
import com.eldatix.activity.ext.showLoading
import com.eldatix.xyxtzc.http.FeedbackListRespData
import com.eldatix.xyxtzc.http.FeedbackReqData
import com.eldatix.xyxtzc.http.feedback_api
import com.eldatix.xyxtzc.ui.base.BaseActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date

class FeedbackHistoryActivity : BaseActivity() {
    /**
     * Inflated on first access; getViewBinding and every later use share this single instance.
     */
    private val binding: FeedbackHistoryActivityBinding by lazy {
        FeedbackHistoryActivityBinding.inflate(LayoutInflater.from(this))
    }

    private val adapter: FeedbackHistoryAdapter by lazy { FeedbackHistoryAdapter() }
    /**
     * One-based, and increased only after a successful response, so a failed or rejected load asks
     * for the same page next time.
     */
    private var page = 1
    /**
     * Holds only list loads, not sends, so a send never blocks paging.
     */
    private var loadJob: Job? = null
    private val pageSize = 10

    override fun getViewBinding() = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.btnBack.setOnClickListener(FeedbackHistoryBackClickListener(this))
        binding.tvTitle.text = "反馈记录"

        binding.historyRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // 滑动到顶部时加载更早的记录
                // A page still loading is not requested again.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(-1) && recyclerView.canScrollVertically(1) && loadJob?.isActive != true) {
                    // Fires when scrolling stops at the very top while content still extends
                    // below. A list that fits entirely on screen cannot scroll down, so it never
                    // requests another page from here.
                    loadJob = lifecycleScope.launch {
                        loadData()
                    }
                }
            }
        })
        binding.historyRv.adapter = adapter

        // The first request uses page 1, and its success scrolls to the newest item.
        loadJob = lifecycleScope.launch {
            loadData()
        }

        // 发送
        val clickListener = SendClickListener {
            // 获取消息
            val message = binding.sendContent.text.toString()
            // Only an empty string is skipped; text of spaces alone is still sent.
            if (message.isEmpty()) {
                return@SendClickListener
            }
            lifecycleScope.launch {
                // 发送消息
                showLoading()
                // Any exception from the call becomes null here. The send is then dropped without
                // notice and the input box keeps the text.
                val resp = runCatching { feedback_api.addFeedback(FeedbackReqData(0, message, "", 1)) }.getOrNull() ?: run {
                    dismissLoading()
                    return@launch
                }
                if (resp.success) {
                    // messageType 0 makes convert render the row on the user's side. The page
                    // counter is left unchanged, so paging continues from the server's numbering.
                    adapter.addData(
                        FeedbackListRespData.FeedbackItem().apply {
                            this.messageType = 0
                            this.content = message
                            // Gives minute precision in the device's default time zone and locale.
                            this.createTime = SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date(System.currentTimeMillis()))
                        },
                    )
                    scrollToBottom(this@FeedbackHistoryActivity)
                    // 清空输入框
                    binding.sendContent.setText("")
                }
                // Runs whether or not resp.success is true, so the loading indicator always closes
                // once a response arrives.
                dismissLoading()
            }
        }
        binding.sendBut.setOnClickListener(clickListener)
    }

    /**
     * 加载数据
     */
    private suspend fun loadData() {
        // A thrown error ends the load quietly and leaves page as it was.
        val response = runCatching { feedback_api.feedbackList(page, pageSize) }.getOrNull() ?: return
        if (response.success) {
            // Inserting at index 0 puts the older page above the current rows. A successful
            // response must carry data with a non-null feedbackList.
            adapter.addData(0, response.data?.feedbackList!!)
            // Only the first page jumps to the bottom; later pages leave the scroll position to
            // the RecyclerView.
            if (page == 1) {
                scrollToBottom(this)
            }
            // After pages 1 and 2 succeed, page is 3 and the next load requests page 3 with 10
            // items.
            page++
        }
    }

    class FeedbackHistoryAdapter : BaseQuickAdapter<FeedbackListRespData.FeedbackItem, BaseViewHolder>(com.eldatix.xyxtzc.R.layout.item_feedback_history) {
        /**
         * 头像链接
         */
        private val avatarUrl: String = ""

        override fun convert(holder: BaseViewHolder, item: FeedbackListRespData.FeedbackItem) {
            // 在这里填充视图中的数据
            val marginGravity = if (item.messageType == 1) {
                Gravity.LEFT
            } else {
                Gravity.RIGHT
            }
            // 执行适配
            val parentLayout = holder.getViewOrNull<View>(R.id.head_img_layout)
            // The type check skips a parent that is not a FrameLayout. Reassigning layoutParams
            // makes the view lay itself out again with the new gravity.
            if (parentLayout != null && parentLayout.layoutParams is FrameLayout.LayoutParams) {
                val params = parentLayout.layoutParams as FrameLayout.LayoutParams
                params.gravity = marginGravity
                parentLayout.layoutParams = params
            }

            val feedbackLayoutContainer = holder.getViewOrNull<View>(R.id.content_lay)
            if (feedbackLayoutContainer != null && feedbackLayoutContainer.layoutParams is FrameLayout.LayoutParams) {
                val params = feedbackLayoutContainer.layoutParams as FrameLayout.LayoutParams
                params.gravity = marginGravity
                feedbackLayoutContainer.layoutParams = params
            }

            // The same view is set again as a LinearLayout, so its children line up to the same
            // side.
            val feedbackLayout = holder.getView<LinearLayout>(R.id.content_lay)
            feedbackLayout.gravity = marginGravity

            // 头像
            when (item.messageType) {
                1 -> {
                    // 客服头像和消息背景
                    holder.setText(R.id.user_name, "客服")
                    holder.setImageResource(R.id.head_image, com.eldatix.xyxtzc.R.drawable.icon_customer_service)
                    holder.setBackgroundResource(R.id.content,com.eldatix.xyxtzc.R.drawable.bg_feedback_history_left )
                }
                else -> {
                    holder.setText(R.id.user_name, "我")
                    // 用户头像和消息背景
                    if (avatarUrl.isNotEmpty()) {
                        Glide.with(context)
                            .load(avatarUrl)
                            .downsample(DownsampleStrategy.CENTER_INSIDE)
                            .transform(CircleCrop())
                            .into(holder.getView<ImageView>(R.id.head_image))
                    } else {
                        holder.setImageResource(R.id.head_image, com.eldatix.xyxtzc.R.drawable.icon_user_me)
                    }
                    holder.setBackgroundResource(R.id.content,com.eldatix.xyxtzc.R.drawable.bg_feedback_history_right)
                }
            }

            holder.setText(R.id.content, item.getCommunContent())
            holder.setText(R.id.chat_time, item.createTime)
        }
    }

    companion object {
        /**
         * The phone number travels as the "servicePhone" string extra.
         */
        fun start(context: Context, servicePhone: String) {
            context.startActivity(Intent(context, FeedbackHistoryActivity::class.java).putExtra("servicePhone", servicePhone))
        }

        fun scrollToBottom(activity: FeedbackHistoryActivity) {
            // 获取 RecyclerView 的适配器
            val adapter = activity.adapter
            // 只有在适配器项数量大于 0 时才执行滚动
            if (adapter.itemCount > 0) {
                // 使用 post 方法确保在下一帧滚动
                activity.binding.historyRv.post {
                    // Posted so it runs after the pending adapter change has been laid out. The
                    // layout manager must be a LinearLayoutManager.
                    val layoutManager = activity.binding.historyRv.layoutManager as LinearLayoutManager
                    // Int.MIN_VALUE is LinearLayoutManager's invalid-offset marker, so half of it
                    // is used. This very large negative offset pulls the last item upward until
                    // the layout clamps at the end of content, which shows its bottom edge even
                    // when it is taller than the screen.
                    layoutManager.scrollToPositionWithOffset(adapter.itemCount - 1, Int.MIN_VALUE shr 1)
                }
            }
        }
    }
}
