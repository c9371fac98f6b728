/*
 * Shows saved heart-rate measurements in a list, switching to an empty-state view when there are
 * none. It also lets the user delete a record after confirming, or start a new camera measurement.
 * Records come from the view model's queryAll flow and are reloaded each time the app-wide
 * addOrEditHrLiveData emits. Tapping a row's delete icon stores its position and opens the confirm
 * dialog. Confirming deletes the entity through the view model and then removes the row.
 */
package com.eldatix.xyxtzc.ui.heartrate

import android.Manifest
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
import com.eldatix.xyxtzc.room.bean.HeartRate
import com.eldatix.xyxtzc.ui.base.BaseVMBActivity
import com.eldatix.xyxtzc.widget.ConfirmDialog

class HeartRateHistoryAc : BaseVMBActivity<HeartRateVM>(){

    private val binding: ActivityHeartRateHistoryBinding by lazy {
        ActivityHeartRateHistoryBinding.inflate(LayoutInflater.from(this))
    }
    override fun getViewBinding(): ActivityHeartRateHistoryBinding = binding

    /**
     * A value of -1 means no row has been chosen, and delete returns early on it.
     */
    var selectedPosition: Int = -1

    /**
     * The dialog is built on first use and then reused. Its confirm action reads selectedPosition
     * when clicked, so it acts on the row tapped last.
     */
    val deleteDialog: ConfirmDialog by lazy {
        val title = getString(R.string.delete_record)
        val confirmText = getString(R.string.delete)
        ConfirmDialog(this, title, "", confirmText).apply {
            setConfirmAction { delete(selectedPosition) }
        }
    }

    private val adapter:HeartRateHistoryAdapter by lazy {  HeartRateHistoryAdapter().apply {
        // Fires only for child views the adapter registers, which here is the delete icon.
        setOnItemChildClickListener { _, _, position ->
            selectedPosition = position
            deleteDialog.show()
        }
    }
     }

    /** 根据位置删除记录 */
    private fun delete(position: Int) {
        if (position == -1) return

        // 获取要删除的实体
        val entityToDelete = adapter.getItemOrNull(selectedPosition)
        // If no item exists at that position, nothing is deleted and no loading is shown.
        entityToDelete?.let { entity ->
            showLoading()
            // 启动删除操作
            viewModel.delete(entity).collectMain(this) { result ->
                dismissLoading()
                // On a false result, loading is dismissed but the row stays in the list.
                if (result) {
                    // 删除成功后从列表中移除
                    adapter.remove(position)
                    // 检查列表是否为空
                    if (adapter.itemCount <= 0) {
                        binding.llNull.show()
                        binding.rv.hide()
                    }
                }
            }
        }
    }

    fun loadRecords() {
        // 加载历史记录
        viewModel.queryAll().toCollectableFlow().collectMain(this){data ->
            if (data.isNullOrEmpty()){
                binding.llNull.show()
                binding.rv.hide()
            }else{
                binding.llNull.hide()
                binding.rv.show()
                adapter.setList(data)
            }
        }
    }
    override fun initView() {
        binding.ivBg.loadImageResource(R.mipmap.img_activity_bg)
        binding.ivBack.setOnClickAction { onBackPressed() }
        binding.ivMeasure.setOnClickAction {
            // The grant callback is reassigned on every tap, just before the request is made.
            permissionHelper.onGranted = {
                // 相机权限已获得，直接启动
                startActivity(Intent(this@HeartRateHistoryAc, MeasureHRAc::class.java))
            }
            permissionHelper.requestPermissions(
                Manifest.permission.CAMERA,
                "相机权限使用说明",
                "使用摄像头测量心率"
            )
        }
        // 初始化RecyclerView
        binding.llNull.show()
        binding.rv.hide()
        binding.rv.adapter = adapter
        // 监听记录变化
        FzApp.appViewModel.addOrEditHrLiveData.observe(this) {
            // 收到通知后重新加载数据
            loadRecords()
        }
        // 初始加载数据
        loadRecords()
        // The interstitial ad loads only when the stored flag equals 1; a missing flag reads as 0.
        if (sp_mao.getInt("health_all_ad_switch",0)==1){
            InteractionAdRaw("xyxtzc_heartrate_history_cp_code", this).apply {
                loadCallback={}
                loadAdAndShow()
            }
        }

    }
}
