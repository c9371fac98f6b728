/*
 * Looks up ad configurations and feature switches by code through the remote API, caching each
 * answer in the sp_mao preferences for 30 minutes. Both functions first read a per-code request
 * timestamp and, if it is fresh, answer from stored data without a network call. On a miss they
 * fetch on the IO dispatcher, turn incomplete replies into null, and store a good reply with a new
 * timestamp. Both write the key "<code>_request_time", so a code used by both functions shares one
 * timestamp.
 */
package com.eldatix.xyxtzc.http

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.eldatix.xyxtzc.app.FzApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.info.DeviceUtils
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

val mao_api: MaoApi by lazy {
    MaoApi.create(FzApp.app)
}

val sp_mao: SharedPreferences by lazy {
    FzApp.app.getSharedPreferences("sp_mao", Context.MODE_PRIVATE)
}

/**
 * 1,800,000 ms is 30 minutes; a reply saved at time t is served from cache until t + 1,799,999 and
 * refetched from t + 1,800,000.
 */
val CACHE_TIME = 1_800_000L

suspend fun adCodeToAdConfig(adCode: String, scope: CoroutineScope): AdConfig? {
    // Bridges the coroutine launched in the given scope back to the caller, which stays suspended
    // until that body calls resume.
    return suspendCoroutine<AdConfig?> { continuation ->
        var adConf: AdConfig? = null
        scope.launch {
            // A code never fetched reads 0, so the age is the whole current time and the cache
            // always misses.
            val requestTime = sp_mao.getLong("${adCode}_request_time", 0L)
            val currentTime = System.currentTimeMillis()

            //命中缓存的话，就不请求接口了
            adConf = if (currentTime - requestTime < CACHE_TIME) {
                val cacheData = sp_mao.getString("${adCode}_cache_data", "")
                val bean: AdConfig = Gson().fromJson(
                    cacheData,
                    object : TypeToken<AdConfig?>() {}.type
                )
                bean
            } else null

            adConf?.let {
                Log.v(
                    "_ad_conf_",
                    "${DeviceUtils.formatAdCode(adCode)} --> [${it.detail?.adsId}]（缓存）"
                )

                // Resuming here and leaving the launch skips the request and leaves the stored
                // timestamp unchanged.
                continuation.resume(adConf)
                return@launch
            }

            // 请求接口
            adConf = withContext(Dispatchers.IO) {
                var adConfig: AdConfig? = null
                try {
                    // 请求接口
                    adConfig = mao_api.getAdsSwitch(adCode)

                    var pass = true
                    // A reply passes only with status 200, a non-null detail and a non-empty
                    // commonSwitch list; any failed check gives null, which is not cached.
                    if (adConfig.status != 200) {
                        Log.e("_ad_conf_", "${DeviceUtils.formatAdCode(adCode)} --> [status != 200]")
                        pass = false
                    } else if (adConfig.detail == null) {
                        Log.e("_ad_conf_", "${DeviceUtils.formatAdCode(adCode)} --> [adConfig.detail == null]")
                        pass = false
                    } else if (adConfig.detail.commonSwitch.isNullOrEmpty()) {
                        Log.e(
                            "_ad_conf_",
                            "${DeviceUtils.formatAdCode(adCode)} --> [adConfig.detail.commonSwitch.isNullOrEmpty()]"
                        )
                        pass = false
                    }
                    return@withContext if (pass) adConfig else null
                } catch (e: Exception) {
                }
                // Reached only when the try throws, returning whatever adConfig held at that
                // point, which is null if the request itself threw.
                return@withContext adConfig
            }
            adConf?.let {
                // 保存缓存
                val gson = Gson()
                val jsonString = gson.toJson(it)

                // The timestamp is written only for a passing reply, so a failed fetch leaves an
                // old entry expired and the next call requests again.
                sp_mao.edit()
                    .putLong("${adCode}_request_time", System.currentTimeMillis())
                    .putString("${adCode}_cache_data", jsonString)
                    .apply()

                Log.v(
                    "_ad_conf_",
                    "${DeviceUtils.formatAdCode(adCode)} --> ${
                        it.detail?.commonSwitch?.map { child -> child.adsId }?.toMutableList()
                    }（刷新）"
                )

                Log.v("_ad_conf_", "${DeviceUtils.formatAdCode(adCode)} - $jsonString")
            }
            continuation.resume(adConf)
        }.invokeOnCompletion { cause ->
            // A body cancelled or failed before it resumed gives null, so the caller never hangs.
            if (cause != null) continuation.resume(null)
        }
    }
}

suspend fun isSwitchOpen(code: String): Boolean? {
    // -------------- 需要：1.请求接口   2.刷新缓存 --------------
    Log.w("_switch_conf_", "[code - $code]")

    // 1.缓存状态
    var cacheStatus = withContext(Dispatchers.IO) {
        val requestTime = sp_mao.getLong("${code}_request_time", 0L)
        val currentTime = System.currentTimeMillis()
        // 命中缓存的话，就不请求接口了
        if (currentTime - requestTime < CACHE_TIME) {
            Log.v("_switch_conf_", "[code - $code] - 缓存有效")
            // Stored status 1 means open; any other value, or a missing status read as 0, gives
            // false.
            sp_mao.getInt("${code}_status", 0) == 1
        } else {
            Log.v("_switch_conf_", "[code - $code] - 缓存无效，或无缓存")
            null
        }
    }
    cacheStatus?.also {
        Log.i(
            "_switch_conf_",
            "[code - $code] - 状态：${if (!it) "关" else "开"}"
        )

        // Returns from isSwitchOpen itself, not just from the also block.
        return it
    }

    // 2.请求接口
    val commonSwitchResult = withContext(Dispatchers.IO) {
        // A thrown request becomes null, and the elvis after the block then returns null from the
        // function.
        try {
            mao_api.getCommonSwitch(code)
        } catch (e: Exception) {
            Log.e("_switch_conf_", "[code - $code] - 请求出错")
            null
        }
    } ?: return null

    if (commonSwitchResult.apkList.isNullOrEmpty()) {
        Log.e("_switch_conf_", "[code - $code] - 数据错误")
        return null
    } else {
        // Each entry's status is stored under its bare name, not prefixed by the code.
        commonSwitchResult.apkList.forEach {
            sp_mao.edit()
                .putInt(it.name, it.status)
                .apply()
        }
        // Only the first entry decides this code's answer: entries [a=1, b=0] give true.
        val status = commonSwitchResult.apkList[0].status

        // 保存缓存
        sp_mao.edit()
            .putLong("${code}_request_time", System.currentTimeMillis())
            .putInt("${code}_status", status)
            .apply()

        Log.i(
            "_switch_conf_",
            "[code - $code] - 状态：${if (status != 1) "关" else "开"}"
        )

        return status == 1
    }
}
