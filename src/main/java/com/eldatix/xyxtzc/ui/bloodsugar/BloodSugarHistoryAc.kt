/*
 * Shows the saved blood sugar readings in a list, with an empty-state view when there are none,
 * and lets the user delete a reading after confirming. Records come from the view model's
 * queryAll. They load once at startup and again each time the app-wide addOrEditBsLiveData emits.
 * The confirm action of deleteDialog calls delete with selectedPos, so selectedPos must hold the
 * row index before the user confirms. An interstitial ad loads only when a stored switch equals 1.
 */
package com.eldatix.xyxtzc.ui.bloodsugar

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
import com.eldatix.xyxtzc.ui.base.BaseVMBActivity
import com.eldatix.xyxtzc.widget.ConfirmDialog

class BloodSugarHistoryAc : BaseVMBActivity<BloodSugarVM>() {
    private val binding by lazy {
        ActivityHeartRateHistoryBinding.inflate(LayoutInflater.from(this))
    }
    /**
     * A value of -1 means no row is chosen, and delete returns at once for it.
     */
    var selectedPos = -1
    val deleteDialog by lazy {
        ConfirmDialog(
            this,
            getString(R.string.delete_record),
            confirm = getString(R.string.delete)
        ).apply {
            setConfirmAction {
                delete(selectedPos)
            }
        }
    }

    private val adapter by lazy {
        BloodSugarHistoryAdapter().apply { setOnItemChildClickListener(ConfirmDialogClickListener(this@BloodSugarHistoryAc)) }
    }

    companion object {
        const val NONE_INDEX = 0
    }

    /**
     * The row is removed only when the view model reports true; on false or on a missing item the
     * list stays unchanged, and the loading indicator closes either way.
     */
    private fun delete(index: Int) {
        if (index == -1) {
            return
        }
        val item = adapter.getItemOrNull(selectedPos)
        if (item != null) {
            showLoading()
            viewModel.delete(item.first).collectMain(this@BloodSugarHistoryAc) {
                dismissLoading()
                if (it) {
                    adapter.remove(index)
                    // NONE_INDEX is 0, so removing the last row switches the screen to the empty
                    // view.
                    if (adapter.itemCount <= NONE_INDEX) {
                        binding.llNull.show()
                        binding.rv.hide()
                    }
                }
            }
        }
    }

    fun loadRecords() {
        viewModel.queryAll().toCollectableFlow().collectMain(
            this@BloodSugarHistoryAc
        ) {
            // A null or empty result shows the empty view and does not call setList.
            val isEmpty = it.isNullOrEmpty()
            if (isEmpty) {
                binding.llNull.show()
                binding.rv.hide()
            } else {
                binding.llNull.hide()
                binding.rv.show()
                adapter.setList(it)
            }
        }
    }

    override fun initView() {
        binding.ivBg.loadImageResource(R.mipmap.img_activity_bg)
        binding.ivBack.setOnClickAction {
            onBackPressed()
        }
        binding.ivMeasure.setOnClickAction {
            this@BloodSugarHistoryAc.startActivity(
                Intent(
                    this@BloodSugarHistoryAc,
                    AddBloodSugarAc::class.java
                )
            )
        }
        // The empty view shows until the first query result arrives.
        binding.llNull.show()
        binding.rv.hide()
        binding.rv.adapter = adapter
        // Any emission, such as one after a reading is added or edited, reloads the whole list.
        FzApp.appViewModel.addOrEditBsLiveData.observe(this) {
            loadRecords()
        }
        loadRecords()
        // With the default 0 the ad stays off; only a stored 1 loads and shows it.
        if (sp_mao.getInt(
                "health_all_ad_switch",
                0
            ) == 1
        ) InteractionAdRaw("xyxtzc_bloodsugar_history_cp_code", this@BloodSugarHistoryAc).apply {
            loadCallback = {}
        }.loadAdAndShow()
    }

    override fun getViewBinding() = binding
}
