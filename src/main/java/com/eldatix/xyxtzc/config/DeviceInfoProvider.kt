/*
 * Supplies device, app and network details to ActivateManager by implementing its
 * DeviceInfoProvider interface, reading mostly from DeviceInfo, Build and AppInfoHelper. Most
 * getters turn values into strings by prefixing "", so a null value becomes the text "null".
 * getOsType, getVercode and getWifi work out a value and store it in shared fields of DeviceInfo
 * or AppInfoHelper, which later calls read back instead of asking the system again.
 */
package com.eldatix.xyxtzc.config

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.text.TextUtils
import LanmeNia.ActivateManager
import app.info.AppInfoHelper
import com.eldatix.xyxtzc.app.FzApp
import device.info.DeviceInfo
import store.ActiveFromStore

class DeviceInfoProvider : ActivateManager.DeviceInfoProvider {
    /**
     * Returns the store channel reported by ActiveFromStore for the app.
     */
    override fun getOaid(): String {
        return "" + ActiveFromStore.getStoreChannel(FzApp.instance)
    }

    override fun getUnionId(): String {
        // Reads the stored id from FzPref; with the "" default, an absent key yields an empty
        // string.
        return FzPref.getSp().getString("report_info_unionid", "")!!
    }

    override fun getBrand(): String {
        return "" + DeviceInfo.getBrand()
    }

    override fun getDeviceModel(): String {
        return "" + Build.MODEL
    }

    override fun getSystemVer(): String {
        return "" + DeviceInfo.getSystemVersion()
    }

    override fun getSdkVer(): String {
        return "" + Build.VERSION.SDK_INT
    }

    /**
     * Same value as getVerName: both return DeviceInfo.getAppVersion().
     */
    override fun getVersionRelease(): String {
        return "" + DeviceInfo.getAppVersion()
    }

    override fun getVerName(): String {
        return "" + DeviceInfo.getAppVersion()
    }

    override fun getNcoid(): String {
        return DeviceInfo.getNcoid()
    }

    override fun getCoid(): String {
        return DeviceInfo.getCoid()
    }

    override fun getChannel(): String {
        // getChannel and getInstallChannel both return DeviceInfo.getInstallChannel().
        return "" + DeviceInfo.getInstallChannel()
    }

    override fun getInstallChannel(): String {
        return "" + DeviceInfo.getInstallChannel()
    }

    override fun getImei(): String {
        return "" + DeviceInfo.getImei()
    }

    override fun getAndroidId(): String {
        return "" + DeviceInfo.getAndroidId()
    }

    override fun getFirstLinkTime(): String {
        return AppInfoHelper.getFirstLinkTime()
    }

    /**
     * Joins width and height with "*", e.g. 1080 and 2340 give "1080*2340".
     */
    override fun getResolution(): String {
        val width = DeviceInfo.getScreenWidth()
        val height = DeviceInfo.getScreenHeight()
        return "$width*$height"
    }

    override fun getDensity(): String {
        return Resources.getSystem().displayMetrics.density.toString()
    }

    /**
     * DeviceInfo.osType holds -1 until decided; the first call stores 1 for HarmonyOS or 0
     * otherwise, e.g. a non-Harmony device returns 0 and later calls reuse it without checking
     * again.
     */
    override fun getOsType(): Int {
        var osType = DeviceInfo.osType
        if (osType == -1) {
            if (DeviceInfo.isHarmonyOs()) {
                osType = 1
                DeviceInfo.osType = 1
            } else {
                osType = 0
                DeviceInfo.osType = 0
            }
        }
        return osType
    }


    override fun getManufacture(): String {
        return "" + Build.MANUFACTURER
    }

    /**
     * Reads the JVM's http.agent property; if it is unset, the result is the text "null".
     */
    override fun getUa(): String {
        return "" + System.getProperty("http.agent")
    }

    override fun getVercode(): String {
        var verCode = "0"
        // A successful lookup caches the version code in DeviceInfo.versionCode. If the package is
        // not found, "0" is returned and nothing is cached, so the next call looks again.
        if (TextUtils.isEmpty(DeviceInfo.versionCode)) {
            try {
                val pInfo: PackageInfo =
                    FzApp.instance.packageManager.getPackageInfo(FzApp.instance.packageName, 0)
                verCode = "" + pInfo.versionCode
                DeviceInfo.versionCode = verCode
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        } else {
            // A cached non-empty code is returned without asking PackageManager.
            verCode = DeviceInfo.versionCode!!
        }
        return "" + verCode
    }

    // "1" when the active network is Wi-Fi, else "0"; the cached value is refreshed after 6 seconds
    override fun getWifi(): String {
        // An empty cached state means no check has run yet, so the network is queried at once;
        // this branch does not set wifiStateTime, so the next call's age check measures from
        // whatever time is stored there.
        if (TextUtils.isEmpty(AppInfoHelper.wifiState)) {
            var networkType = -1
            try {
                val connectivityManager: ConnectivityManager =
                    FzApp.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // activeNetworkInfo is null when no network is active.
                val info: NetworkInfo? = connectivityManager.activeNetworkInfo
                if (info != null) {
                    networkType = info.type
                }
            } catch (e: java.lang.Exception) {
            }
            // No active network or any exception leaves networkType at -1, which reports "0".
            AppInfoHelper.wifiState = if (networkType == ConnectivityManager.TYPE_WIFI) "1" else "0"
        } else {
            // Later calls query again only when more than 6000 ms have passed since wifiStateTime,
            // e.g. 7000 ms later gives a new check, while 5000 ms reuses the cached value.
            val curTime = System.currentTimeMillis()
            val diff = curTime - AppInfoHelper.wifiStateTime
            if (diff > 6 * 1000) {
                var networkType = -1
                try {
                    val connectivityManager: ConnectivityManager =
                        FzApp.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val info: NetworkInfo? = connectivityManager.activeNetworkInfo
                    if (info != null) {
                        networkType = info.type
                    }
                } catch (e: java.lang.Exception) {
                }
                AppInfoHelper.wifiState = if (networkType == ConnectivityManager.TYPE_WIFI) "1" else "0"
                AppInfoHelper.wifiStateTime = curTime
            }
        }
        // The ?: "0" covers wifiState being null when read.
        return AppInfoHelper.wifiState ?: "0"
    }

    override fun resetZToken() {

    }

    override fun resetGaid() {

    }

    override fun resetUtdid() {

    }

    override fun resetUnionId() {

    }

    override fun resetRegId() {

    }

    override fun resetCurrentChannel() {

    }

}
