/*
 * Main screen that shows the latest heart rate, blood pressure and blood sugar readings, and links
 * to the measuring, adding and history screens for each. Each update method asks MainVM for the
 * newest record of one kind, then writes either that value or a placeholder into its text view.
 * The screen loads all three once on creation. After that, shared LiveData on the app view model
 * triggers a reload whenever a record of that kind is added, edited or deleted. A side drawer
 * holds links to feedback and to agreement pages. A stored switch decides whether an ad is shown.
 */
package com.eldatix.xyxtzc.ui.main

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.core.view.GravityCompat
import androidx.lifecycle.lifecycleScope
import com.eldatix.xyxtzc.R
import com.eldatix.ad.raw.InteractionAdRaw
import com.eldatix.activity.ext.collectMain
import com.eldatix.activity.ext.launchInScope
import com.eldatix.activity.ext.loadImageResource
import com.eldatix.activity.ext.setOnClickAction
import com.eldatix.activity.ext.toCollectableFlow
import com.eldatix.xyxtzc.app.FzApp
import com.eldatix.xyxtzc.databinding.ActivityMainBinding
import com.eldatix.xyxtzc.http.sp_mao
import com.eldatix.xyxtzc.room.bean.BloodPressure
import com.eldatix.xyxtzc.room.bean.BloodSugar
import com.eldatix.xyxtzc.room.bean.HeartRate
import com.eldatix.xyxtzc.ui.base.BaseActivity
import com.eldatix.xyxtzc.ui.bloodpressure.AddBloodPressureAc
import com.eldatix.xyxtzc.ui.bloodpressure.BloodPressureHistoryAc
import com.eldatix.xyxtzc.ui.bloodsugar.AddBloodSugarAc
import com.eldatix.xyxtzc.ui.bloodsugar.BloodSugarHistoryAc
import com.eldatix.xyxtzc.ui.heartrate.HeartRateHistoryAc
import com.eldatix.xyxtzc.ui.heartrate.MeasureHRAc
import com.eldatix.xyxtzc.ui.settings.FeedbackActivity

class MainAc : BaseActivity() {

    companion object{
        const val initialState : Int = 0;
    }

    /**
     * Lazy, so the layout is inflated on first access, and every later access returns the same
     * binding.
     */
    private val binding: ActivityMainBinding by lazy {
        ActivityMainBinding.inflate(LayoutInflater.from(this))
    }
    override fun getViewBinding() = binding
    private val viewModel: MainVM by viewModels()

    /**
     * Reloads the newest heart-rate record; onCreate calls it once, and the heart-rate LiveData
     * observers call it again after changes.
     */
    fun updateHeartRate() {
        viewModel.queryHRLast().toCollectableFlow().collectMain(this) {
            // Null, an empty list or an empty map counts as no record
            val value: Any? = it
            if (value == null || (value is List<*> && value.isEmpty()) || (value is Map<*, *> && value.isEmpty())){
                binding.tvValue1.setText(R.string.na_data)
            } else {
                val hr: HeartRate = it as HeartRate
                // Pads to at least two digits, so 7 shows as "07" and 72 stays "72".
                binding.tvValue1.text = String.format("%02d",hr.heartRate)
            }
        }
    }

    fun updateBloodPressure() {
        viewModel.queryBPLast().toCollectableFlow().collectMain(this) {
            val value: Any? = it
            if (value == null || (value is List<*> && value.isEmpty()) || (value is Map<*, *> && value.isEmpty())){
                binding.tvValue2.setText(R.string.na_data)
            } else {
                val bp: BloodPressure = it as BloodPressure
                // For systolic 120 and diastolic 80 this builds "120/80", so e is 3.
                var v = "${bp.systolic}/${bp.diastolic}"
                val ss = SpannableString(v)
                val e = v.indexOf("/")
                // With e = 3, "120" is drawn at 40dp and "/80" at 16dp; the true flag makes the
                // sizes density-independent pixels.
                ss.setSpan(AbsoluteSizeSpan(40, true), 0, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                ss.setSpan(AbsoluteSizeSpan(16, true), e, v.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.tvValue2.text = ss
            }
        }
    }

    fun updateBloodSugar() {
        viewModel.queryBSLast().toCollectableFlow().collectMain(this) {
            val value: Any? = it
            if (value == null || (value is List<*> && value.isEmpty()) || (value is Map<*, *> && value.isEmpty())){
                binding.tvValue3.setText(R.string.na_data)
            } else {
                val bs: BloodSugar = it as BloodSugar
                // Rounds to one decimal using the default locale, so 5.63 becomes "5.6mmol/L" and
                // the unit starts at index 3.
                var v = "${String.format("%.1f",bs.mmol)}mmol/L"
                val ss = SpannableString(v)
                val e = v.indexOf("mmol/L")
                // The number before the unit is drawn large and the unit small, in the same way as
                // the blood pressure text.
                ss.setSpan(AbsoluteSizeSpan(40, true), 0, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                ss.setSpan(AbsoluteSizeSpan(16, true), e, v.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.tvValue3.text = ss
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.ivBg.loadImageResource(R.mipmap.img_activity_bg)
        binding.ivHeart.loadImageResource(R.mipmap.img_heart)
        binding.tvVersion.text = "V1.1.03"
        binding.ivLogo.outlineProvider = LogoOutlineProvider()
        binding.ivLogo.clipToOutline = true
        binding.drawerTitle.text = resources.getString(R.string.app_name)
        binding.tvName.text = "心率测量"
        binding.ivUser.setOnClickAction {
            binding.dl.openDrawer(GravityCompat.START)
        }
        binding.ivHeart.setOnClickAction {
            // Forwards to the measure button so both entry points go through the same
            // camera-permission request.
            binding.btnMeasure1.callOnClick()
        }
        binding.btnHistory1.setOnClickAction {
            startActivity(Intent(this, HeartRateHistoryAc::class.java))
        }
        binding.btnMeasure1.setOnClickAction {
            // The grant callback must be set before the request, because the request may report a
            // grant at once; each click assigns the callback again.
            permissionHelper.onGranted = {
                startActivity(Intent(this@MainAc, MeasureHRAc::class.java))
            }
            // The two strings are the title and text of the explanation shown with the camera
            // permission request.
            permissionHelper.requestPermissions(
                Manifest.permission.CAMERA,
                "相机权限使用说明",
                "使用摄像头测量心率"
            )

        }
        binding.btnHistory2.setOnClickAction {
            startActivity(Intent(this, BloodPressureHistoryAc::class.java))
        }

        binding.btnMeasure2.setOnClickAction {
            startActivity(Intent(this, AddBloodPressureAc::class.java))
        }

        binding.btnHistory3.setOnClickAction {
            startActivity(Intent(this, BloodSugarHistoryAc::class.java))
        }
        binding.btnMeasure3.setOnClickAction {
            startActivity(Intent(this, AddBloodSugarAc::class.java))
        }
        binding.menu1.setOnClickAction {
            startActivity(Intent(this,FeedbackActivity::class.java))
        }
        binding.menu2.setOnClickAction {
            // The URL is read when the item is clicked, so it reflects whatever agreement data the
            // app view model holds at that moment.
            val uri = Uri.parse(FzApp.appViewModel.agreement.serviceUrl)
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
        binding.menu3.setOnClickAction {
            val uri = Uri.parse(FzApp.appViewModel.agreement.privacyUrl)
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
        binding.menu4.setOnClickAction {
            val uri = Uri.parse(FzApp.appViewModel.agreement.platformUrl)
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
        // Lifecycle-bound observers only fire while this screen is active. A LiveData that already
        // holds a value delivers it on registration, which reloads that reading again.
        FzApp.appViewModel.addOrEditHrLiveData.observe(this) {
            updateHeartRate()
        }
        FzApp.appViewModel.deleteHrLiveData.observe(this) {
            updateHeartRate()
        }

        FzApp.appViewModel.addOrEditBpLiveData.observe(this) {
            updateBloodPressure()
        }
        FzApp.appViewModel.deleteBpLiveData.observe(this) {
            updateBloodPressure()
        }

        FzApp.appViewModel.addOrEditBsLiveData.observe(this) {
            updateBloodSugar()
        }
        FzApp.appViewModel.deleteBsLiveData.observe(this) {
            updateBloodSugar()
        }

        // Explicit first load, because a LiveData that was never set delivers nothing to its
        // observers.
        updateHeartRate()
        updateBloodPressure()
        updateBloodSugar()
        lifecycleScope.launchInScope {
        }
        // The ad loads only when the stored switch equals 1; a missing key reads as 0 and skips
        // it.
        if(sp_mao.getInt("health_all_ad_switch",0)==1){
            InteractionAdRaw("xyxtzc_home_cp_start_code",this).loadAdAndShow()
        }
    }
}
