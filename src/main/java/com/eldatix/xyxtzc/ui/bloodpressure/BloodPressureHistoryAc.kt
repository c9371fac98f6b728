/*
 * Shows the saved blood pressure records as a list and lets the user delete a record after
 * confirming. loadRecords collects the view model's queryAll result and either fills the adapter
 * or swaps in the empty view. A confirm in deleteDia calls delete with the current
 * selectedPosition; the row is removed only after the view model reports success. Records are
 * reloaded on start and again whenever FzApp.appViewModel.addOrEditBpLiveData emits.
 */
package com.eldatix.xyxtzc.ui.bloodpressure

import android.content.Intent
import android.view.LayoutInflater
import com.eldatix.xyxtzc.R
import com.eldatix.ad.raw.InteractionAdRaw
import com.eldatix.xyxtzc.app.FzApp
import com.eldatix.xyxtzc.databinding.ActivityHeartRateHistoryBinding
import com.eldatix.activity.ext.collectMain
import com.eldatix.activity.ext.dismissLoading
import com.eldatix.activity.ext.hide
import com.eldatix.activity.ext.loadImageResource
import com.eldatix.activity.ext.setOnClickAction
import com.eldatix.activity.ext.show
import com.eldatix.activity.ext.showLoading
import com.eldatix.activity.ext.toCollectableFlow
import com.eldatix.xyxtzc.http.sp_mao
import com.eldatix.xyxtzc.room.bean.BloodPressure
import com.eldatix.xyxtzc.ui.base.BaseVMBActivity
import com.eldatix.xyxtzc.widget.ConfirmDialog

class BloodPressureHistoryAc : BaseVMBActivity<BloodPressureVM>() {

    private val binding by lazy { ActivityHeartRateHistoryBinding.inflate(LayoutInflater.from(this)) }

    override fun getViewBinding(): ActivityHeartRateHistoryBinding {
        return binding
    }

    /**
     * Each item is a Pair of a BloodPressure and its level config or an empty value. Child clicks
     * go to a listener that is given this activity.
     */
    val ada by lazy { BloodPressureHistoryAdapter().apply {
        setOnItemChildClickListener(BloodPressureHistoryChildClickListener(this@BloodPressureHistoryAc))
    } }

    /**
     * -1 means no row is selected, and delete then returns at once.
     */
    var selectedPosition = -1

    val deleteDia by lazy {
        ConfirmDialog(this,
            getString(R.string.delete_record),
            "",
            getString(R.string.delete),).apply { setConfirmAction {
            // selectedPosition is read when the user confirms, not when the dialog is built.
            delete(selectedPosition)
        } }
    }


    private fun delete(position: Int) {
        if (position == -1) {
            return
        }
        // getItemOrNull gives null for an index outside the list, so nothing is deleted in that
        // case.
        val data = ada.getItemOrNull(selectedPosition) as Pair<BloodPressure, Any?>?
        data?.let {
            showLoading()
            viewModel.delete(it.first).collectMain(
                this,
                { deleted ->
                    dismissLoading()
                    // The row is removed only on success; on false the list stays as it was.
                    if (deleted) {
                        ada.removeAt(position)
                        // Removing the last row switches to the empty view, just as an empty query
                        // result does.
                        if (ada.getItemCount() <= 0) {
                            getViewBinding().llNull.show()
                            getViewBinding().rv.hide()
                        }
                    }
                },)
        }
    }


    fun loadRecords() {
        viewModel.queryAll().toCollectableFlow().collectMain(
            this,
            { data ->
                if (data.isNullOrEmpty()) {
                    getViewBinding().llNull.show()
                    getViewBinding().rv.hide()
                } else {
                    getViewBinding().llNull.hide()
                    getViewBinding().rv.show()
                    ada.setList(data)
                }
            })
    }


    override fun initView() {
        getViewBinding().ivBg.loadImageResource(R.mipmap.img_activity_bg)
        getViewBinding().ivBack.setOnClickAction {
            onBackPressed()
        }
        getViewBinding().ivMeasure.setOnClickAction {
            startActivity(Intent(this@BloodPressureHistoryAc, AddBloodPressureAc::class.java))
        }
        // The empty view shows until the first query result arrives.
        getViewBinding().llNull.show()
        getViewBinding().rv.hide()
        getViewBinding().rv.adapter = ada
        // LiveData delivers any value it already holds when the activity starts, so this can
        // reload in addition to the call below.
        FzApp.appViewModel.addOrEditBpLiveData.observe(this) {
            loadRecords()
        }
        loadRecords()
       // The ad loads only when the stored switch is 1; a missing key reads as 0.
       if (sp_mao.getInt("health_all_ad_switch",0) == 1){
           InteractionAdRaw("xyxtzc_bloodpressure_history_cp_code",this).apply {
               loadCallback = {

               }
           }.loadAdAndShow()
       }
    }

}
