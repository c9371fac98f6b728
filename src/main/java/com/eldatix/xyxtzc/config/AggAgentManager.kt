/*
 * Caches event names and, once privacy is agreed, turns each one into either an
 * AggAgent.reportStart call or an ActivateRequester activation with a numeric activeType. Two
 * SharedPreferences keys re-queue events on every call until their handlers blank them. If
 * ActivateManager is already initialized, the events are sent at once. Otherwise ActivateManager
 * is configured and AggInitListener gets the send closure, which its onComplete runs after setting
 * initialized. The cache is cleared after each send.
 */
package com.eldatix.xyxtzc.config

import LanmeNia.ActivateManager
import LanmeNia.ActivateRequester
import LanmeNia.ErrorListener
import LanmeNia.MainProcessChecker
import LanmeNia.RequestInfo

import format.MessageFormatter

import aggagent.AggAgent

import android.content.Context
import android.util.Log

import com.eldatix.bigdata.clientanaytics.lib.ActiveService
import com.eldatix.xyxtzc.app.FzApp
import com.eldatix.xyxtzc.http.ApiHost

import java.util.UUID

import log.DebugLog

import kotlin.jvm.internal.Ref

/**
 * 聚合 Agent 管理器 - 单例
 */
object AggAgentManager {


    /**
     * A set, so an event added twice before a send is sent once, and iteration order is not
     * insertion order.
     */
    private val pendingEvents = hashSetOf<String>()
    /**
     * Only AggInitListener.onComplete sets this. While it is false, every reportAggEvent call
     * repeats the ActivateManager setup and registers a new listener.
     */
    var initialized = false

    /**
     * 缓存事件，待上报时发送
     */
    fun addPendingEvent(eventType: String) {
        pendingEvents.add(eventType)
        Log.d("_日活上报_", "缓存事件：$eventType")
    }

    /**
     * 同意隐私协议后上报缓存的事件，未初始化时先进行初始化
     */
    fun reportAggEvent() {
        // Without consent, nothing is sent and cached events stay in pendingEvents.
        if (!AppEnterConfig.isPrivacyAgreed()) return
        // The stored event name is re-added on each call until the onAfferPermission or
        // onAfferPermissionNotGranted branch blanks the key.
        val latePermission = AppEnterConfig.getSp().getString("pendingReportPermission", "")
        if (latePermission?.isNotEmpty() == true) {
            addPendingEvent(latePermission)
        }
        // A non-empty marker queues both the union-id and forced device-info events. Only the
        // onAfferGetUnionId branch blanks it.
        val changeUid = AppEnterConfig.getSp().getString("pendingReportUidChange", "")
        if (changeUid?.isNotEmpty() == true) {
            addPendingEvent("onAfferGetUnionId")
            addPendingEvent("onForceDeviceInfo")
        }

        // The same closure serves the immediate path and the post-init callback. It reads the
        // context only when it runs.
        val reportCachedEvents: () -> Unit = {
            val context = FzApp.appViewModel.ctx
            pendingEvents.forEach { type ->
                when (type) {
                    "onLongClickIconStart" -> AggAgent.reportStart(
                        context, "long_click_icon"
                    )

                    "onNotificationClickStart" -> AggAgent.reportStart(
                        context, "notification"
                    )

                    "onAfferPermission" -> {
                        // Once this flag is written, later onAfferPermission events send nothing
                        // but still blank the pending key, so the type 3 activation goes out at
                        // most once while the flag stays true.
                        if (!context.getSharedPreferences("AGG_ANALYSIS_SP", Context.MODE_PRIVATE)
                                .getBoolean("sp_is_request_after_granted_permisson", false)
                        ) {
                            val info = RequestInfo()
                            DebugLog.info("AggAgent.entrance = ${AggAgent.entrance}")
                            info.activeFrom = AggAgent.entrance
                            info.activeType = "3"
                            info.requestId = UUID.randomUUID().toString()
                            info.time = System.currentTimeMillis()
                            ActivateRequester.INSTANCE.activate(context, info)
                            context.getSharedPreferences("AGG_ANALYSIS_SP", Context.MODE_PRIVATE).edit()
                                .putBoolean("sp_is_request_after_granted_permisson", true).apply()
                        }
                        // The key is blanked whether or not a request was sent, which stops it
                        // being re-queued on the next call.
                        AppEnterConfig.getSp().edit().putString("pendingReportPermission", "").apply()
                    }

                    "onAfferPermissionNotGranted" -> {
                        // Same once-only pattern, but with its own flag for type 4. It shares the
                        // pendingReportPermission key with the branch above.
                        if (!context.getSharedPreferences("AGG_ANALYSIS_SP", Context.MODE_PRIVATE)
                                .getBoolean("sp_is_request_after_permisson", false)
                        ) {
                            val info = RequestInfo()
                            info.activeFrom = AggAgent.entrance
                            info.activeType = "4"
                            info.requestId = UUID.randomUUID().toString()
                            info.time = System.currentTimeMillis()
                            ActivateRequester.INSTANCE.activate(context, info)
                            context.getSharedPreferences("AGG_ANALYSIS_SP", Context.MODE_PRIVATE).edit()
                                .putBoolean("sp_is_request_after_permisson", true).apply()
                        }
                        AppEnterConfig.getSp().edit().putString("pendingReportPermission", "").apply()
                    }

                    "onAfferGetUnionId" -> {
                        // There is no once-only guard here, so each queued union-id event sends a
                        // type 5 activation.
                        val info = RequestInfo()
                        info.activeFrom = AggAgent.entrance
                        info.activeType = "5"
                        info.requestId = UUID.randomUUID().toString()
                        info.time = System.currentTimeMillis()
                        ActivateRequester.INSTANCE.activate(context, info)
                        AppEnterConfig.getSp().edit().putString("pendingReportUidChange", "").apply()
                    }

                    "onForceDeviceInfo" -> {
                        val info = RequestInfo()
                        info.activeFrom = AggAgent.entrance
                        info.activeType = "6"
                        info.requestId = UUID.randomUUID().toString()
                        info.time = System.currentTimeMillis()
                        // This is the only branch that forces device info on the request.
                        info.forceDeviceInfo = true
                        ActivateRequester.INSTANCE.activate(context, info)
                    }

                    "onDesktopIconStart" -> AggAgent.reportStart(
                        context, "desktop_icon"
                    )
                }
                // This value is used only by the log below. It mirrors the activeType numbers,
                // gives 2 for the three start events and 0 for names no branch handles; such names
                // are logged and then cleared without being sent.
                val actionType = when (type) {
                    "onAfferPermissionNotGranted" -> 4
                    "onAfferPermission" -> 3
                    "onForceDeviceInfo" -> 6
                    "onAfferGetUnionId" -> 5
                    "onNotificationClickStart" -> 2

                    "onLongClickIconStart" -> 2
                    "onDesktopIconStart" -> 2
                    else -> 0
                }
                Log.i("_日活上报_", "发送事件：$type - activeType: $actionType")
            }

            pendingEvents.clear()
        }

        // 如果已经初始化，直接发送
        if (initialized) {
            // Returning here skips the ActivateManager setup entirely.
            reportCachedEvents()
            return
        }
        Log.w("_日活上报_", "初始化")

        // 如果未初始化，先缓存回调并进行初始化，初始化完成后发送
        val initCallbackRef = Ref.ObjectRef<(() -> Unit)?>()
        // The callback is held in a mutable reference so the listener can run it once and then
        // drop it.
        initCallbackRef.element = {
            reportCachedEvents()
        }

        // Falls back to a fixed base URL when ApiHost.url is null.
        ActivateManager.baseUrl = ApiHost.url ?: "http://act.agg.example/"
        val context = FzApp.appViewModel.ctx
        ActivateManager.appContext = context.applicationContext
        ActivateManager.deviceInfoProvider = DeviceInfoProvider()
        ActivateManager.messageFormatter = MessageFormatter()
        val isMainProcess = MainProcessChecker.isMainProcess(context)
        DebugLog.debug("isMainProcess  = $isMainProcess")
        // ActiveService is started only in the main process.
        if (isMainProcess) {
            ActiveService.start(context)
        }
        ActivateManager.setOnErrorListener(object : ErrorListener {
            override fun onException(e: Exception) {
                Log.e("AggAnalyticsLog", "exception: $e")
            }

            override fun onErrorCode(errorCode: Int) {
                Log.e("AggAnalyticsLog", "errorCode = $errorCode")
            }
        })
        // The listener is registered after every ActivateManager field is set, so the send closure
        // runs against a fully configured manager.
        ActivateManager.setOnHandleListener(AggInitListener(initCallbackRef))
        Log.e("AggAnalyticsLog", "debugable = false")
        // The debug line above is written before DebugLog is turned off here.
        DebugLog.debuggable = false
    }
}
