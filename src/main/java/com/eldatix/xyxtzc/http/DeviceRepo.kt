/*
 * Builds MD5 request signatures from a set of string values, a six-digit nonce and a timestamp in
 * seconds. Each signature method places its values in an AdConfigData, keeps the non-empty ones,
 * sorts them as strings, joins them, appends signKey and hashes the result with DeviceInfo.md5.
 * Each nonce is created on first use and then reused for the life of the object, so every
 * signature of one kind carries the same nonce.
 */
package com.eldatix.xyxtzc.http

import android.util.Log
import com.eldatix.xyxtzc.config.AdConfigData
import device.info.DeviceInfo
import java.security.SecureRandom

object DeviceRepo {

    //系统生成随机数
    private var systemRandomNonce: String = ""

    //用户生成随机数
    private var randomNonce: String = ""

    private val nonceRandom = SecureRandom()

    /**
     * nextInt(900000) gives 0..899999, and adding 100000 yields 100000..999999, so the nonce
     * always has six digits; it is created once and then cached.
     */
    fun getSystemRandomNonce(): String {
        if (systemRandomNonce.isEmpty()) {
            systemRandomNonce = (nonceRandom.nextInt(900000) + 100000).toString()
        }
        return systemRandomNonce
    }

    //签名密钥
    private var signKey = "YOUR_SIGN_KEY"

    /**
     * Uses the same six-digit range as the system nonce but is cached separately, so uid and
     * system signatures use independent nonces.
     */
    fun getUidRandomNonce(): String {
        if (randomNonce.isEmpty()) {
            randomNonce = (nonceRandom.nextInt(900000) + 100000).toString()
        }
        return randomNonce
    }

    /**
     * Signs the union id, SDK version, platform type, app version and install channel, each only
     * when DeviceInfo.isEmpty reports it non-empty, plus the nonce and timestamp.
     */
    fun obtainSystemSignature(): String {
        val unionIdStr = DeviceInfo.getUnionId()
        val appId = DeviceInfo.getSdkVersion()
        val platformType = DeviceInfo.getPlatformType()
        val appVersion = DeviceInfo.getAppVersion()
        val channel = DeviceInfo.getInstallChannel()
        val nonce = getSystemRandomNonce()
        // Unix time in seconds, so two calls within the same second sign the same timestamp.
        val timestamp = (System.currentTimeMillis() / 1000).toString()

        // The AdConfigData fields serve only as slots here; their names do not describe the values
        // stored in them.
        val partData = AdConfigData().apply {
            adDescription = unionIdStr
            bloodSugarAdCode = appId
            openAdCode = platformType
            bloodPressureAdCode = appVersion
            homeAdCode = channel
            heartRateAdCode = nonce
            videoAdCode = timestamp
        }

        var keyList = mutableListOf<String>()
        if (!DeviceInfo.isEmpty(partData.adDescription)) keyList.add(partData.adDescription)
        if (!DeviceInfo.isEmpty(partData.bloodSugarAdCode)) keyList.add(partData.bloodSugarAdCode)
        if (!DeviceInfo.isEmpty(partData.openAdCode)) keyList.add(partData.openAdCode)
        if (!DeviceInfo.isEmpty(partData.bloodPressureAdCode)) keyList.add(partData.bloodPressureAdCode)
        if (!DeviceInfo.isEmpty(partData.homeAdCode)) keyList.add(partData.homeAdCode)
        // The nonce and timestamp are always added, even though other values may be skipped.
        keyList.add(partData.heartRateAdCode)
        keyList.add(partData.videoAdCode)

        // 参数排序后依次拼接，末尾加上密钥再取 md5
        keyList.sort()

        // The list is sorted as strings before joining, so a value's field has no effect on its
        // position; for example, nonce "523411" comes before channel "store" because digits sort
        // before lowercase letters.
        val paramsString = StringBuilder()
        for (item in keyList) {
            Log.d("BaseHttpParamUtils", "getSystemSignature: $item")
            paramsString.append(item)
        }
        Log.i(
            "BaseHttpParamUtils",
            "HttpClientController-getSignature start ${paramsString.toString()}"
        )
        // The key is appended after the sorted values and is not sorted with them.
        paramsString.append(signKey)
        return DeviceInfo.md5(paramsString.toString())
    }

    /**
     * Signs the caller's title, remark and content together with the app version, install channel,
     * the uid nonce and the current timestamp, skipping empty values the same way as
     * obtainSystemSignature.
     */
    fun obtainUidSignature(deviceParamDto: AdConfigData): String {
        val timestamp = (System.currentTimeMillis() / 1000).toString()
        val nonce = getUidRandomNonce()
        val title = deviceParamDto.title
        val remark = deviceParamDto.remark
        val content = deviceParamDto.content

        val channel = DeviceInfo.getInstallChannel()
        val appVersion = DeviceInfo.getAppVersion()

        val partData = AdConfigData().apply {
            this.title = title
            this.remark = remark
            this.content = content
            bloodPressureAdCode = appVersion
            homeAdCode = channel
            heartRateAdCode = nonce
            videoAdCode = timestamp
        }

        var keyList = mutableListOf<String>()
        if (!DeviceInfo.isEmpty(partData.title)) keyList.add(partData.title)
        if (!DeviceInfo.isEmpty(partData.remark)) keyList.add(partData.remark)
        if (!DeviceInfo.isEmpty(partData.content)) keyList.add(partData.content)
        if (!DeviceInfo.isEmpty(partData.bloodPressureAdCode)) keyList.add(partData.bloodPressureAdCode)
        if (!DeviceInfo.isEmpty(partData.homeAdCode)) keyList.add(partData.homeAdCode)
        keyList.add(partData.heartRateAdCode)
        keyList.add(partData.videoAdCode)
        // Skipped values shorten the list, so the hash changes with which optional values were
        // empty.
        keyList.sort()

        val paramsString = StringBuilder()
        for (item in keyList) {
            Log.d("BaseHttpParamUtils", "getSignature: $item")
            paramsString.append(item)
        }
        Log.i(
            "BaseHttpParamUtils",
            "HttpClientController-getSignature start ${paramsString.toString()}"
        )
        paramsString.append(signKey)
        return DeviceInfo.md5(paramsString.toString())
    }
}
