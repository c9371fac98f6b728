package com.eldatix.xyxtzc.ui.main

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.google.gson.Gson
import com.eldatix.xyxtzc.adui.SplashRawDialog
import com.eldatix.xyxtzc.app.FzApp
import com.eldatix.xyxtzc.config.AdConfigData
import com.eldatix.xyxtzc.config.AggAgentManager
import com.eldatix.xyxtzc.config.AppEnterConfig
import com.eldatix.xyxtzc.config.FzPref
import com.eldatix.xyxtzc.databinding.ActivitySplashBinding
import com.eldatix.activity.ext.launchInScope
import com.eldatix.xyxtzc.http.DeviceRepo
import com.eldatix.xyxtzc.http.device_api
import com.eldatix.xyxtzc.http.isSwitchOpen
import com.eldatix.xyxtzc.http.agreementApi
import com.eldatix.xyxtzc.http.sp_mao
import com.eldatix.xyxtzc.ui.base.BaseActivity
import deviceid.DeviceIdUtils
import device.info.DeviceInfo
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class SplashAc : BaseActivity() {
    private val binding by lazy { ActivitySplashBinding.inflate(LayoutInflater.from(this)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    override fun getViewBinding(): ViewBinding = binding

    companion object {
        const val START_STEP = 0
    }

    fun init() {
        lifecycleScope.launchInScope {
            // startIndex only numbers the log lines and is pre-incremented once per step. When the
            // uid request succeeds the steps log as 1 to 8. Otherwise step 7 is skipped and the
            // daily-active line logs as 7.
            var startIndex = 1
            // 1.获取隐私协议地址
            getAgreementUrls(startIndex)

            // 2.弹窗隐私协议弹窗
            val notAgreed = !AppEnterConfig.isPrivacyAgreed()
            // The step number is copied into a val so the dialog callbacks, which run later, log
            // the value this step had.
            val agreeStep = ++startIndex
            // The coroutine waits here until exactly one path resumes it. Cancel gives false.
            // Agree saves the flag and then gives true. An earlier consent gives true at once
            // without showing the dialog.
            val agreePrivacy = suspendCoroutine<Boolean> { c ->
                if (!AppEnterConfig.isPrivacyAgreed()) {
                    PrivacyDialog(this@SplashAc).apply {
                        setCancleAction {
                            c.resume(false)
                            Log.e("_Splash流程_", "【$agreeStep】用户协议弹窗 - 用户拒绝")
                        }
                        setAgreeAction {
                            Log.i("_Splash流程_", "【$agreeStep】用户协议弹窗 - 用户同意")
                            // The consent flag is committed before resume(true), so it is already
                            // stored when the later steps run.
                            AppEnterConfig.getSp().edit().putBoolean("isAgreePrivacy", true).apply()
                            c.resume(true)
                        }
                    }.show()
                    Log.v("_Splash流程_", "【$agreeStep】用户协议弹窗 - 弹出")
                } else {
                    c.resume(true)
                    Log.v("_Splash流程_", "【$agreeStep】用户协议弹窗 - 无需弹出")
                }
            }
            // Refusing consent ends the activity. Only the agreement fetch has run by then, and no
            // uid, device or daily-active report is sent.
            if (!agreePrivacy) {
                finish()
                return@launchInScope
            }

            // 3.获取猫头鹰开关（异常退出）
            val isAllOpen = fetchAllSwitches(++startIndex)
            // Only null, meaning the switch request failed, aborts the launch. A false result
            // still continues, and later steps read the stored "health_all_ad_switch" value from
            // sp_mao rather than isAllOpen.
            if (isAllOpen == null) {
                Toast.makeText(this@SplashAc, "网络异常", Toast.LENGTH_SHORT).show()
                finish()
                return@launchInScope
            }

            // 4.弹窗请求权限
            val permissionStep = ++startIndex
            // The phone-state permission is requested only when all three hold: the stored ad
            // switch equals 1, "alreadyRequestPermission" is not set, and the SDK is below Q. In
            // every other case the coroutine resumes with null straight away.
            suspendCoroutine<Boolean?> {continuation ->
                if (sp_mao.getInt("health_all_ad_switch", 0) == 1
                    && !AppEnterConfig.getSp().getBoolean("alreadyRequestPermission", false)
                    && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    // All three outcome handlers are assigned before requestPermissions, so a
                    // grant, a denial or a never-ask answer each resume the waiting coroutine.
                    permissionHelper.onGranted = {
                        Log.i("_Splash流程_", "【$permissionStep】通话状态权限 - 同意")
                        continuation.resume(true)
                    }
                    permissionHelper.onDenied = {
                        Log.e("_Splash流程_", "【$permissionStep】通话状态权限 - 拒绝")
                        continuation.resume(false)
                    }
                    permissionHelper.onNeverAsk = { // 永久拒绝
                        Log.e("_Splash流程_", "【$permissionStep】通话状态权限 - 永久拒绝")
                        continuation.resume(false)
                    }
                    permissionHelper.requestPermissions(Manifest.permission.READ_PHONE_STATE, "设备权限使用说明", "用于识别设备，进行设备安全保障等功能")
                } else {
                    Log.v("_Splash流程_", "【$permissionStep】通话状态权限 - 无需请求")
                    continuation.resume(null)
                }
            }

            // 5.弹开屏
            val splashStep = ++startIndex
            // The splash dialog shows only when the stored ad switch equals 1. The flow resumes
            // from onDismiss, so uid and reporting wait until the dialog closes.
            suspendCoroutine<Unit> { c ->
                if (sp_mao.getInt("health_all_ad_switch", 0) != 1) {
                    Log.v("_Splash流程_", "【$splashStep】无开屏（广告开关：关）")
                    c.resume(Unit)
                } else {
                    // 直接显示dialog
                    SplashRawDialog().apply {
                        arguments = Bundle().apply {
                            // notAgreed was read before the privacy step. "xieyi" is therefore
                            // true only on a launch where the user accepted the agreement during
                            // this run.
                            putBoolean("xieyi", notAgreed)
                        }
                        onShow = {
                            Log.v("_Splash流程_", "【$splashStep】开屏展示")
                        }
                        onDismiss = {
                            Log.v("_Splash流程_", "【$splashStep】开屏完成")
                            c.resume(Unit)
                        }
                    }.show(supportFragmentManager, "splash-ac")
                }
            }

            // 6.请求uid
            val isGetUid = requestUid(++startIndex)
            // 失败也进行下个流程
            if (isGetUid == true) {
                // 7.上报设备信息
                reportDeviceInfo(++startIndex)
            }

            // 8.日活上报
            AggAgentManager.reportAggEvent()
            // Because this uses a pre-increment, the log reads 8 after a successful uid request
            // and 7 otherwise.
            Log.v("_Splash流程_", "【${++startIndex}】日活上报")

            // 10.进正常启动页面
            Intent(this@SplashAc, MainAc::class.java).also {
                // finish() follows startActivity, so pressing back from MainAc does not return to
                // the splash screen.
                startActivity(it)
                finish()
            }

        }
    }

    /**
     * Any exception is swallowed by runCatching, and the launch continues either way. Only a
     * status of 200 replaces FzApp.appViewModel.agreement. Any other result leaves the previous
     * value in place.
     */
    private suspend fun getAgreementUrls(startIndex: Int) {
        runCatching {
            Log.v("_Splash流程_", "【$startIndex】获取隐私协议地址 - 开始...")
            agreementApi.agreement().let {
                if (it.status == 200) {
                    Log.i("_Splash流程_", "【$startIndex】获取隐私协议地址 - 成功")
                    FzApp.appViewModel.agreement = it
                } else {
                    Log.e("_Splash流程_", "【$startIndex】获取隐私协议地址 - 失败")
                }
            }
        }
    }

    /**
     * This returns the isSwitchOpen result unchanged. null means the request failed, and the
     * caller treats that as fatal.
     */
    private suspend fun fetchAllSwitches(startIndex: Int): Boolean? {
        Log.v("_Splash流程_", "【$startIndex】获取猫头鹰开关 - 开始...")
        val allFlag = isSwitchOpen("health_all_ad_switch")
        if (allFlag != null) {
            Log.i("_Splash流程_", "【$startIndex】获取猫头鹰开关 - 成功（总开关：$allFlag）")
        } else {
            Log.e("_Splash流程_", "【$startIndex】获取猫头鹰开关 - 失败")
        }
        return allFlag
    }

    /**
     * The result has three states. null means the identifiers are unchanged and no request is
     * sent. true means a new union id was stored. false means the request threw, or returned no
     * data or an empty unionId.
     */
    private suspend fun requestUid(startIndex: Int): Boolean? {
        // 1. 准备 UID
        val deviceParam = FzPref.getSp().getString("deviceParamDto", "")
        // The cached AdConfigData stores identifiers, not ad settings. content holds the store id,
        // title holds the IMEI, and remark holds the Android id.
        val oldDeviceParam: AdConfigData? = if (TextUtils.isEmpty(deviceParam)) {
            null
        } else {
            Gson().fromJson(deviceParam, AdConfigData::class.java)
        }
        val fromStore = DeviceIdUtils.getGoogleDeviceId(FzApp.instance)
        val imei = DeviceInfo.getImei() ?: ""
        val androidId = DeviceInfo.getAndroidId() ?: ""
        var storeId = ""
        var dImei = ""
        var dAid = ""
        if (oldDeviceParam != null) {
            // Each fresh identifier is preferred, and the cached one is used when the fresh value
            // is empty. An IMEI containing exactly "FAKE" or "fake" also falls back to the cached
            // value, but a mixed-case "Fake" does not, because ignoreCase is false.
            if (!TextUtils.isEmpty(fromStore)) storeId = fromStore else storeId = oldDeviceParam.content
            dImei = if (TextUtils.isEmpty(imei)) {
                oldDeviceParam.title
            } else {
                if (imei.contains("FAKE", ignoreCase = false) || imei.contains("fake", ignoreCase = false)) {
                    oldDeviceParam.title
                } else {
                    imei
                }
            }
            dAid = if (TextUtils.isEmpty(androidId)) {
                oldDeviceParam.remark
            } else {
                androidId
            }
        } else {
            // With no cache, the fresh values are used as they are, even when they are empty.
            storeId = fromStore
            dImei = imei
            dAid = androidId
        }
        val newDeviceParam = AdConfigData().apply {
            this.content = storeId
            this.title = dImei
            this.remark = dAid
        }
        // A request is needed when there is no union id yet, no cache exists, or any field differs
        // and the new value is non-empty. For example, with a cached title "A" and an empty IMEI,
        // dImei falls back to "A", the values match, and that field counts as unchanged.
        val hasChanged = TextUtils.isEmpty(DeviceInfo.getDeviceUnionId()) || oldDeviceParam == null ||
                (!oldDeviceParam.title.equals(newDeviceParam.title) && !TextUtils.isEmpty(newDeviceParam.title)) ||
                (!oldDeviceParam.remark.equals(newDeviceParam.remark) && !TextUtils.isEmpty(newDeviceParam.remark)) ||
                (!oldDeviceParam.content.equals(newDeviceParam.content) && !TextUtils.isEmpty(newDeviceParam.content))
        if (!hasChanged) {
            Log.v("_Splash流程_", "【$startIndex】uid - 没有变化")
            // 返回 null 表示没有变化
            return null
        }
        Log.v("_Splash流程_", "【$startIndex】uid - 有变化")
        // The new parameters are cached before the request. If the request then fails, a later
        // launch sees no field difference and retries only when the union id still reads empty.
        FzPref.getSp().edit().putString("deviceParamDto", Gson().toJson(newDeviceParam)).apply()
        runCatching {
            // The timestamp is in whole seconds. For example, 12345678 ms becomes "12345".
            device_api.getUnionId(
                System.currentTimeMillis().div(1000).toString(),
                DeviceRepo.getUidRandomNonce(),
                DeviceInfo.getAppVersion() ?: "",
                newDeviceParam.title,
                newDeviceParam.content,
                newDeviceParam.remark,
                DeviceInfo.getInstallChannel() ?: "",
                DeviceRepo.obtainUidSignature(newDeviceParam)
            )
        }.getOrNull()?.let {
            // On success the union id is saved, two pending events are queued, and
            // "pendingReportUidChange" is recorded. Together these make the caller go on to
            // reportDeviceInfo.
            if (it.data != null && !TextUtils.isEmpty(it.data.unionId)) {
                Log.i("_Splash流程_", "【$startIndex】uid - 获取成功 - uid: ${it.data.unionId}")
                FzPref.getSp().edit().putString("report_info_unionid", it.data.unionId).apply()

                AggAgentManager.addPendingEvent("onAfferGetUnionId")
                AggAgentManager.addPendingEvent("onForceDeviceInfo")

                AppEnterConfig.getSp().edit().putString("pendingReportUidChange", "onAfferGetUnionId").apply()

                // 返回 true 表示获取成功
                return true
            } else { // 业务失败
                Log.e("_Splash流程_", "【$startIndex】uid - 获取失败$it")
            }
        }
        return false
    }

    /**
     * The device report is sent at most once successfully. "reportDeviceInfoSucc" is set only when
     * the response code is 0, so an exception or a non-zero code leaves the flag clear and the
     * report is tried again on a later launch where requestUid returns true.
     */
    private suspend fun reportDeviceInfo(startIndex: Int) {
        if (FzPref.getSp().getBoolean("reportDeviceInfoSucc", false)) {
            return
        }
        runCatching {
            // The screen size is sent as width and height joined by an underscore, for example
            // "1080_2400".
            device_api.deviceInfo(
                DeviceInfo.getDeviceUnionId(), DeviceInfo.getCoid(), DeviceInfo.getNcoid(),
                System.currentTimeMillis().div(1000).toString(),
                DeviceRepo.getSystemRandomNonce(), DeviceInfo.getAppVersion() ?: "",
                DeviceRepo.obtainSystemSignature(),
                DeviceInfo.getInstallChannel() ?: "", DeviceInfo.getAndroidDeviceProduct(), DeviceInfo.getBrand() ?: "", DeviceInfo.getModel() ?: "",
                Build.VERSION.SDK_INT.toString(), DeviceInfo.getSystemVersion() ?: "",
                DeviceInfo.getDensity() ?: "", DeviceInfo.getScreenWidth().toString() + "_" + DeviceInfo.getScreenHeight().toString()
            )
        }.getOrNull()?.let {
            if (it.code == 0) {
                FzPref.getSp().edit().putBoolean("reportDeviceInfoSucc", true).apply()
                Log.i("_Splash流程_", "【$startIndex】上报设备信息 - 成功")
            } else {
                Log.e("_Splash流程_", "【$startIndex】上报设备信息 - 失败")
            }
        }
    }

}
