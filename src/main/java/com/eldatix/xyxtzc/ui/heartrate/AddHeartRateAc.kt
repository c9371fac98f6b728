/*
 * Screen that confirms one heart-rate reading before saving it. The reading and its time arrive as
 * intent extras. The time can be changed through a day-and-time picker whose callback rewrites the
 * date and time views. Saving shows a loading indicator and asks the view model to add the record.
 * It then collects the result with FinishOnResultCollector, which closes the screen on success. A
 * full-screen video ad is loaded and shown on open when a stored switch equals 1.
 */
package com.eldatix.xyxtzc.ui.heartrate

import android.view.LayoutInflater
import com.eldatix.xyxtzc.R
import com.eldatix.ad.raw.FullVideoAdRaw
import com.eldatix.xyxtzc.databinding.ActivityAddHeartRateBinding
import com.eldatix.activity.ext.collectMain
import com.eldatix.activity.ext.loadImageResource
import com.eldatix.activity.ext.setOnClickAction
import com.eldatix.activity.ext.showLoading
import com.eldatix.activity.ext.toCollectableFlow
import com.eldatix.xyxtzc.http.sp_mao
import com.eldatix.xyxtzc.ui.base.BaseVMBActivity
import com.eldatix.xyxtzc.widget.SelectDayTimeDia
import java.util.Calendar
import app.info.DeviceUtils.Companion.formatTwoDigits

class AddHeartRateAc : BaseVMBActivity<HeartRateVM>() {

    companion object {
        const val DEFAULT_FLAG = 0

    }

	val binding by lazy { ActivityAddHeartRateBinding.inflate(LayoutInflater.from(this)) }
    /**
     * -1 marks a missing value; initView finishes the activity when either extra is absent or
     * negative.
     */
    var timeMillis = -1L
    var heartRate = -1

    val timeDia by lazy {
        SelectDayTimeDia(this).apply {
            setSelectDayTimeAction {
                // Skips the redraw when the picked time equals the one already shown.
                if (timeMillis != it) {
                    timeMillis = it
                    updateTimeViews()
                }
            }
        }
    }

    override fun getViewBinding(): ActivityAddHeartRateBinding {
        return binding
    }

    override fun initView() {
        timeMillis = intent.getLongExtra("TIME_IN_MILLIS", -1)
        heartRate = intent.getIntExtra("HEART_RATE", -1)
        if (timeMillis < 0 || heartRate < 0) {
            finish()
            return
        }

        getViewBinding().apply {
            ivBg.loadImageResource(R.mipmap.img_activity_bg)
            ivImg.loadImageResource(R.mipmap.img_add_heart_rate)
            ivBack.setOnClickAction {
                onBackPressed()
            }
            clTime.setOnClickAction {
                timeDia.show(timeMillis)
            }

            stvSave.setOnClickAction {
                showLoading()
                viewModel.add(heartRate, timeMillis)
                    .toCollectableFlow()
                    .collectMain(this@AddHeartRateAc, FinishOnResultCollector(this@AddHeartRateAc))
            }

            // %02d pads to two digits, so 7 shows as 07, while a rate such as 120 prints
            // unchanged.
            tvHr.text = String.format("%02d", heartRate)

            updateTimeViews()

            if(sp_mao.getInt("health_all_ad_switch",0)==1){
                FullVideoAdRaw("xyxtzc_heartrate_result_qp_video_code", this@AddHeartRateAc).apply {
                    loadAdAndShow()
                }
            }
        }
    }

    fun updateTimeViews() {
        if (timeMillis < 0) return
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeMillis
        getViewBinding().apply {
            tvYear.text = "${calendar.get(Calendar.YEAR)}"
            // Calendar months count from 0, so January (0) is shown as 01.
            tvMonth.text = formatTwoDigits(calendar.get(Calendar.MONTH) + 1)
            tvDay.text = formatTwoDigits(calendar.get(Calendar.DAY_OF_MONTH))
            tvTime.text = "${formatTwoDigits(calendar.get(Calendar.HOUR_OF_DAY))}:" +
                    formatTwoDigits(calendar.get(Calendar.MINUTE))
        }
    }
}
