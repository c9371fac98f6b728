/*
 * Dialog that lists every entry of AppUtil.bsLevels through a BloodSugarTipAdapter and closes when
 * its button is tapped.
 */
package com.eldatix.xyxtzc.ui.bloodsugar

import android.content.Context
import com.eldatix.xyxtzc.databinding.DialogBloodSugarTipBinding
import com.eldatix.activity.ext.setOnClickAction
import com.eldatix.xyxtzc.ui.base.BaseDialog
import com.eldatix.xyxtzc.utils.AppUtil

class BloodSugarTipDia(context: Context) :
    BaseDialog<DialogBloodSugarTipBinding>(context) {

    private val ada by lazy { BloodSugarTipAdapter() }

    override fun initView() {
        mViewBind.stvGetIt.setOnClickAction {
            dismiss()
        }
        mViewBind.rv.adapter = ada
        // The list is set on each initView call, after the adapter is attached to the
        // RecyclerView.
        ada.setList(AppUtil.bsLevels)
    }

}
