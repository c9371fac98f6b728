/*
 * Runs the screen for entering one blood pressure reading. Three pickers share one list of values
 * from 20 to 300 for systolic, diastolic and pulse, and a dialog sets the reading's time. Saving
 * checks the values and hands them with the time to viewModel.add, and AddRecordResultCollector
 * receives the result. When the systolic or diastolic picker stops scrolling, updateRating looks
 * up a level and moves the arrow. When the ad switch is 1, an interstitial is shown and a
 * full-screen video is preloaded for fullAdShow.
 */
package com.eldatix.xyxtzc.ui.bloodpressure

import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.eldatix.xyxtzc.R
import com.eldatix.ad.raw.FullVideoAdRaw
import com.eldatix.ad.raw.InteractionAdRaw
import com.eldatix.xyxtzc.databinding.ActivityAddBloodPressureBinding
import com.eldatix.activity.ext.collectMain
import com.eldatix.activity.ext.Dimensions.dpToPxInt
import com.eldatix.activity.ext.launchInScope
import com.eldatix.activity.ext.loadImageResource
import com.eldatix.activity.ext.setOnClickAction
import com.eldatix.activity.ext.setTopMargin
import com.eldatix.activity.ext.show
import com.eldatix.activity.ext.showLoading
import com.eldatix.activity.ext.toCollectableFlow
import com.eldatix.xyxtzc.http.sp_mao
import com.eldatix.xyxtzc.ui.base.BaseVMBActivity
import com.eldatix.xyxtzc.utils.AppUtil
import com.eldatix.xyxtzc.widget.SelectDayTimeDia
import kotlinx.coroutines.Job
import app.info.DeviceUtils.Companion.formatTwoDigits
import java.util.Calendar

class AddBloodPressureAc : BaseVMBActivity<BloodPressureVM>() {

    /**
     * Starts at the time the activity was created. The time dialog changes it, and it is passed to
     * add as the reading's timestamp.
     */
    private var selectedTime: Long = System.currentTimeMillis()

    private val binding by lazy { ActivityAddBloodPressureBinding.inflate(LayoutInflater.from(this)) }

    private val timeDia: SelectDayTimeDia by lazy {
        SelectDayTimeDia(this).apply {
            setSelectDayTimeAction(object : (Long) -> Unit {
                override fun invoke(time: Long) {
                    // Picking the same time again skips the redraw.
                    if (selectedTime == time) return
                    selectedTime = time
                    refreshDateTime()
                }
            })
        }
    }

    private val tipDia: BloodPressureTipDia by lazy { BloodPressureTipDia(this) }

    override fun getViewBinding() = binding

    /**
     * There are 281 entries and index = value - 20, so the default positions can be computed
     * directly.
     */
    val systolicList by lazy {
        mutableListOf<Pair<String, Double>>().apply {
            for (value in 20..300) {
                val displayText = String.format("%02d", value)
                add(displayText to value.toDouble())
            }
        }
    }

    /**
     * The systolic_diastolic pair that was last rated. It is empty until the first rating.
     */
    private var lastValuesKey: String = ""

    override fun initView() {
        binding.ivBg.loadImageResource(R.mipmap.img_activity_bg)
        binding.ivBack.setOnClickAction { onBackPressed() }
        binding.clTime.setOnClickAction {
            timeDia.show(selectedTime)
        }
        binding.ivTip.setOnClickAction { tipDia.show() }
        binding.stvSave.setOnClickAction {
            // If a picker has no center item, it yields 0.0. The check below then ignores the tap
            // without showing a message.
            val systolic = binding.pvSystolic.centerItem?.second ?: 0.0
            val diastolic = binding.pvDiastolic.centerItem?.second ?: 0.0
            val pulse = binding.pvPulse.centerItem?.second ?: 0.0

            if (systolic <= 0 || diastolic <= 0 || pulse <= 0) return@setOnClickAction
            // Equal values are allowed. Only a diastolic higher than the systolic shows the custom
            // toast, placed at the top and offset by 20dp.
            if (diastolic > systolic) {
                val message = getString(R.string.systolic_higher_diastolic)
                val toast = Toast(this)
                val view = LayoutInflater.from(this).inflate(R.layout.layout_app_toast, null)
                view.findViewById<TextView>(R.id.toast_text)!!.text = message
                toast.view = view
                toast.setGravity(Gravity.TOP, 0, dpToPxInt(20))
                toast.duration = Toast.LENGTH_SHORT
                toast.show()

                return@setOnClickAction
            }


            showLoading()
            viewModel.add(
                systolic.toInt(), diastolic.toInt(), pulse.toInt(), selectedTime
            ).toCollectableFlow().collectMain(
                this, AddRecordResultCollector(this)
            )
        }

        // This listener is attached only to systolic and diastolic, because the rating uses just
        // those two. Pulse does not change it.
        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateRating()
                }
            }
        }
        binding.pvSystolic.addOnScrollListener(scrollListener)
        binding.pvDiastolic.addOnScrollListener(scrollListener)

        // Posting to the root view sets the pickers' lists and positions only after the view
        // hierarchy can take them.
        binding.root.post {
            initPickersAndQueryLast()
        }

        refreshDateTime()

        // The ad switch is read from sp_mao, and only the value 1 enables ads.
        if (sp_mao.getInt("health_all_ad_switch", 0) == 1) {
            InteractionAdRaw("xyxtzc_bloodpressure_cp_code", this).apply {
                loadCallback = {

                }
                loadAdAndShow()
            }
        }
        if (sp_mao.getInt("health_all_ad_switch", 0) == 1) {
            // This is the only place fullAd and preloadJob are assigned. fullAdShow needs both, so
            // it works only after this branch has run.
            fullAd = FullVideoAdRaw("xyxtzc_bloodpressure_save_qp_video_code", this)
            preloadJob = lifecycleScope.launchInScope {
                fullAd.loadAdOnly()
            }
        }
    }

    private lateinit var preloadJob: Job
    /**
     * Waits for the preload to finish, then shows the video. Both the close callback and the
     * fallback callback open the history screen.
     */
    fun fullAdShow() {
        lifecycleScope.launchInScope {
            // Wait for the preload to finish before showing the ad
            preloadJob.join()
            fullAd.onClosed = {
                startActivity(Intent(this@AddBloodPressureAc, BloodPressureHistoryAc::class.java))
            }
            fullAd.onFallback = {
                startActivity(Intent(this@AddBloodPressureAc, BloodPressureHistoryAc::class.java))
            }
            fullAd.showAd()
        }
    }

    private fun initPickersAndQueryLast() {
        // With the list starting at 20, index 110 - 20 = 90 shows 110, and 70 - 20 = 50 shows 70.
        // Pulse reuses the diastolic index.
        val firstValue = systolicList.firstOrNull()?.second ?: 0.0

        // Default positions: systolic 110, diastolic and pulse 70
        binding.pvSystolic.setTextList(systolicList)
        binding.pvSystolic.scrollToPosition(110 - firstValue.toInt())

        binding.pvDiastolic.setTextList(systolicList)
        val defaultDiaIndex = 70 - firstValue.toInt()
        binding.pvDiastolic.scrollToPosition(defaultDiaIndex)

        binding.pvPulse.setTextList(systolicList)
        binding.pvPulse.scrollToPosition(defaultDiaIndex)

        // Rates the default pair right away instead of waiting for a scroll to settle.
        updateRating()

        // The last stored record is passed to BloodPressurePickerCollector.
        viewModel.queryLast().toCollectableFlow().collectMain(
            this, BloodPressurePickerCollector(this)
        )
    }

    private fun refreshDateTime() {
        // A negative time leaves the shown date unchanged.
        if (selectedTime < 0) return
        val cal = Calendar.getInstance().apply { timeInMillis = selectedTime }
        binding.tvYear.text = "${cal.get(Calendar.YEAR)}"
        // Calendar.MONTH is zero-based, so January (0) is shown as 01.
        binding.tvMonth.text = formatTwoDigits(cal.get(Calendar.MONTH) + 1)
        binding.tvDay.text = formatTwoDigits(cal.get(Calendar.DAY_OF_MONTH))
        binding.tvTime.text = "${formatTwoDigits(cal.get(Calendar.HOUR_OF_DAY))}:${
            formatTwoDigits(cal.get(Calendar.MINUTE))
        }"
    }

    fun updateRating() {
        val sys = binding.pvSystolic.centerItem?.second ?: 0.0
        val dia = binding.pvDiastolic.centerItem?.second ?: 0.0
        if (sys <= 0 || dia <= 0) return
        // For example, 120 over 80 gives "120.0_80.0". A settle that lands on the same pair
        // returns early.
        val key = sys.toString() + "_" + dia.toString()
        if (lastValuesKey == key) {
            return
        }
        lastValuesKey = key
        // If getBpLevel returns null, the previous rating stays on screen, but the key is still
        // updated.
        val config = AppUtil.getBpLevel(sys.toInt(), dia.toInt())

        if (config != null) {
            binding.tvRatingTitle.setText(config.titleRes)
            binding.stvRatingNumber.setText(config.numberRes)
            binding.tvRatingContent.setText(config.contentRes)
            binding.ivRatingArrow.show()
            // The arrow's top margin is 24dp per block plus 4dp. For example, blockPosi 2 gives
            // 52dp.
            setTopMargin(
                dpToPxInt(24) * (config.blockPosi) + dpToPxInt(4), binding.ivRatingArrow
            )
        }
    }

    /**
     * Initialized only when the ad switch is on.
     */
    private lateinit var fullAd: FullVideoAdRaw
}
