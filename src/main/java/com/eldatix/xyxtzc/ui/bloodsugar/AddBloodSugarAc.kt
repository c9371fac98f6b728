/*
 * Records one blood sugar reading. A wheel picker offers mmol values from 1.0 to 10.0, a dialog
 * sets the date and time, and the save button passes both to the view model and collects the
 * result on the main thread. Each time the picker stops scrolling, the rating texts are redrawn
 * and an arrow moves beside the matching level block. When the stored ad switch equals 1, an
 * interstitial ad loads and shows on open and a full-screen video is preloaded. fullAdShow relies
 * on that preload, since it joins preloadJob and uses fullAd, both lateinit.
 */
package com.eldatix.xyxtzc.ui.bloodsugar

import android.content.Intent
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.eldatix.xyxtzc.R
import com.eldatix.activity.ext.collectMain
import com.eldatix.activity.ext.Dimensions.dpToPxInt
import com.eldatix.activity.ext.launchInScope
import com.eldatix.activity.ext.loadImageResource
import com.eldatix.activity.ext.setOnClickAction
import com.eldatix.activity.ext.setTopMargin
import com.eldatix.activity.ext.show
import com.eldatix.activity.ext.showLoading
import com.eldatix.activity.ext.toCollectableFlow
import com.eldatix.ad.raw.FullVideoAdRaw
import com.eldatix.ad.raw.InteractionAdRaw
import com.eldatix.xyxtzc.databinding.ActivityAddBloodSugarBinding
import com.eldatix.xyxtzc.http.sp_mao
import com.eldatix.xyxtzc.ui.base.BaseVMBActivity
import com.eldatix.xyxtzc.utils.AppUtil
import com.eldatix.xyxtzc.widget.SelectDayTimeDia
import app.info.DeviceUtils
import kotlinx.coroutines.Job
import java.util.Calendar

class AddBloodSugarAc : BaseVMBActivity<BloodSugarVM>() {

    private val _binding by lazy { ActivityAddBloodSugarBinding.inflate(LayoutInflater.from(this)) }
    val binding: ActivityAddBloodSugarBinding get() = _binding
    override fun getViewBinding() = binding

    /**
     * Starts at the current time. The dialog callback changes it and redraws the date text only
     * when the picked value differs.
     */
    private var selectedTime = System.currentTimeMillis()
    private val timeDia by lazy {
        SelectDayTimeDia(this).apply {
            setSelectDayTimeAction {
                if (selectedTime != it) {
                    selectedTime = it
                    refreshTimeText()
                }
            }
        }
    }
    private val tipDia by lazy { BloodSugarTipDia(this) }

    /**
     * i runs 10..100, giving 91 entries. For example, i = 55 yields the pair ("5.5", 5.5). Labels
     * use the default locale's decimal separator.
     */
    val mmolList by lazy { ArrayList<Pair<String, Double>>().apply { for (i in 10..100) { val value = i / 10.0; add(Pair(String.format("%.1f", value), value)) } } }

    private lateinit var fullAd: FullVideoAdRaw
    private lateinit var preloadJob: Job

    override fun initView() {
        binding.ivBg.loadImageResource(R.mipmap.img_activity_bg)
        binding.ivBack.setOnClickAction { onBackPressed() }

        binding.clTime.setOnClickAction { timeDia.show(selectedTime) }
        binding.ivTip.setOnClickAction { tipDia.show() }
        binding.stvSave.setOnClickAction {
            // If no item is centered, 0.0 is saved.
            val mmol = binding.pvDiastolic.centerItem?.second ?: 0.0
            showLoading()
            viewModel.add(mmol, selectedTime).toCollectableFlow().collectMain(this, SaveResultCollector(this))
        }
        binding.pvDiastolic.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The rating is redrawn only once scrolling settles, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    refreshRating()
                }
            }
        })

        binding.root.post(ScrollToLatestTask(this))
        refreshTimeText()

        // 插屏广告
        if (sp_mao.getInt("health_all_ad_switch", 0) == 1) {
            InteractionAdRaw("xyxtzc_bloodsugar_cp_code", this).apply {
                loadCallback = {}
            }.loadAdAndShow()
        }

        // 全屏广告预加载
        if (sp_mao.getInt("health_all_ad_switch", 0) == 1) {
            // fullAd and preloadJob are assigned only inside this switch check.
            fullAd = FullVideoAdRaw("xyxtzc_bloodsugar_save_qp_video_code", this)
            preloadJob = lifecycleScope.launchInScope { fullAd.loadAdOnly() }
        }
    }

    fun refreshRating() {
        val mmol = binding.pvDiastolic.centerItem?.second ?: 0.0
        // A value of 0.0 means no centered item, so the current rating is left unchanged.
        if (mmol <= 0.0) return
        AppUtil.getBsLevel(mmol)?.apply {
            binding.tvRatingTitle.setText(titleRes)
            binding.stvRatingNumber.setText(numberRes)
            binding.tvRatingContent.setText(contentRes)

            binding.ivRatingArrow.show()
            // The arrow's top margin is blockPosi × 24dp + 4dp. For example, blockPosi 2 gives
            // 52dp.
            setTopMargin(blockPosi * dpToPxInt(24) + dpToPxInt(4), binding.ivRatingArrow)
        }
    }

    private fun refreshTimeText() {
        // A negative time skips the redraw.
        if (selectedTime < 0) return
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = selectedTime
        binding.tvYear.setText("${calendar.get(Calendar.YEAR)}")
        // Calendar.MONTH is zero-based, so March (2) is shown as 3.
        binding.tvMonth.setText(DeviceUtils.formatTwoDigits(calendar.get(Calendar.MONTH) + 1))
        binding.tvDay.setText(DeviceUtils.formatTwoDigits(calendar.get(Calendar.DAY_OF_MONTH)))
        binding.tvTime.setText("${DeviceUtils.formatTwoDigits(calendar.get(Calendar.HOUR_OF_DAY))}:${DeviceUtils.formatTwoDigits(calendar.get(Calendar.MINUTE))}")
    }

    // Waits for the preload, then shows the full-screen ad and opens the history page afterwards.
    fun fullAdShow() {
        lifecycleScope.launchInScope {
            // Waits until loadAdOnly has returned before setting callbacks and showing the ad.
            preloadJob.join()
            fullAd.onClosed = { startActivity(Intent(this@AddBloodSugarAc, BloodSugarHistoryAc::class.java)) }
            // Both callbacks open the same history screen.
            fullAd.onFallback = { startActivity(Intent(this@AddBloodSugarAc, BloodSugarHistoryAc::class.java)) }
            fullAd.showAd()
        }
    }
}
