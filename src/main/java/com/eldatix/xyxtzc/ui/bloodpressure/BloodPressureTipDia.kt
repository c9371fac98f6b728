package com.eldatix.xyxtzc.ui.bloodpressure

import android.content.Context
import com.eldatix.xyxtzc.databinding.DialogBloodPressureTipBinding
import com.eldatix.activity.ext.setOnClickAction
import com.eldatix.xyxtzc.ui.base.BaseDialog
import com.eldatix.xyxtzc.utils.AppUtil

class BloodPressureTipDia(context: Context) : BaseDialog<DialogBloodPressureTipBinding>(context) {


    override fun initView() {
        mViewBind.stvGetIt.setOnClickAction {
            dismiss()
        }
        // The adapter is created lazily on first use here. Its list is refilled from
        // AppUtil.bpLevels each time initView runs.
        mViewBind.rv.adapter = ada
        ada.setList(AppUtil.bpLevels)
    }


    private val ada by lazy {
        BloodPressureTipAdapter()
    }



}
