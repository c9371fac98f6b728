/*
 * Collects device, OS and app identifiers as strings for the rest of the app, mostly computing
 * each value once and caching it in a private field. TextUtils.isEmpty treats null and "" alike,
 * so an empty result is looked up again on the next call. Android ID and IMEI are persisted in
 * DeviceSp together with an attempt counter and a last-attempt time: after three attempts, or
 * within five seconds of the last one, the stored value is returned without a fresh lookup. The
 * install channel is tried first from channel JSON read from the APK file, then from a saved
 * preference, then from manifest metadata; getChannel lets a current-channel preference override
 * all of these. Brand and model stay empty until privacy consent is recorded.
 */
package device.info

import android.annotation.SuppressLint
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.util.Log

import app.info.AppInfoHelper

import com.eldatix.xyxtzc.app.FzApp
import com.eldatix.xyxtzc.config.AppEnterConfig
import com.eldatix.xyxtzc.config.ChannelHolder
import com.eldatix.xyxtzc.config.DeviceSp
import com.eldatix.xyxtzc.config.FzPref
import com.eldatix.xyxtzc.utils.DeviceIdUtils

import apkreader.ApkCommentReader
import channel.ChannelInfo

import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.security.MessageDigest

import org.json.JSONException
import org.json.JSONObject

object DeviceInfo {
    /**
     * Loaded lazily from FzPref by getUnionId.
     */
    private var unionId: String ?= null
    /**
     * Starts empty so the first getInstallChannel call resolves it; any non-empty value is then
     * reused for the life of the process.
     */
    private var installChannel: String? = ""
    private var brand: String? = null
    private var model: String? = null
    private var screenWidth: String? = null
    private var screenHeight: String? = null
    private var density: String? = null
    private var manufacturer: String? = null
    private var appVersion: String? = null
    private var platformType: String? = null
    private var sdkVersion: String? = null
    var versionCode: String? = null
    var osType = -1


    @JvmStatic
    fun getManufacturer():String?{
        if (TextUtils.isEmpty(manufacturer)) {
            // On failure the field becomes "", which the isEmpty check retries on the next call.
            manufacturer =  try {
                Build.MANUFACTURER
            } catch (throwable: Exception) {
                ""
            }
        }
        return manufacturer
    }

    @JvmStatic
    fun getPlatformType():String?{
        if (TextUtils.isEmpty(platformType)) {
            platformType = "2"
        }
        return platformType
    }

    /**
     * Synchronized on the object, so two concurrent callers cannot both count an attempt or
     * overwrite each other's stored ID.
     */
    @Synchronized
    @JvmStatic
    fun getAndroidId():String?{
        var androidId: String? = DeviceSp.getSp().getString("androidId", "")!!
        var androidIdTimes = DeviceSp.getSp().getInt("androidIdTimes", 0)
        // Once three attempts are recorded, the stored value is returned from then on, even if it
        // is empty; nothing in this object resets the counter.
        if (androidIdTimes >= 3) {
            Log.d("device_sp", "[androidId缓存]（超3次） - $androidId")
            return androidId
        }
        val currentTimeMillis = System.currentTimeMillis()
        // 5秒内重复调用直接返回缓存
        if (currentTimeMillis - DeviceSp.getSp().getLong("androidIdLastMills", 0L) < 5000L) {
            Log.d("device_sp", "[androidId缓存]（频繁） - $androidId")
            return androidId
        }
        // Only an empty stored ID triggers a lookup; a non-empty one is returned without touching
        // the counter.
        if (TextUtils.isEmpty(androidId)) {
            androidIdTimes++
            try {
                // The counter and timestamp are written before the lookup, so a lookup that throws
                // still uses up one of the three attempts.
                DeviceSp.getSp().edit().putInt("androidIdTimes", androidIdTimes).apply();
                DeviceSp.getSp().edit().putLong("androidIdLastMills", currentTimeMillis).apply();
                androidId = Settings.Secure.getString(
                    FzApp.instance.contentResolver,
                    Settings.Secure.ANDROID_ID
                );
                Log.w("device_sp", "[androidId获取] - $androidId");
                DeviceSp.getSp().edit().putString("androidId", androidId).apply();
                // Reading back from the preferences means a null result, which putString stores as
                // a removal, comes back as "".
                androidId = DeviceSp.getSp().getString("androidId", "")!!
            } catch (throwable: Exception) {
                // On failure the stored ID is cleared; the returned value is whatever androidId
                // held before the lookup.
                DeviceSp.getSp().edit().putString("androidId", "").apply();
            }
        }
        return androidId;
    }

    fun getAppVersion(): String? {
        if (TextUtils.isEmpty(appVersion)) {
            try {
                // A failed lookup leaves the field null, so later calls try again.
                appVersion = FzApp.instance.packageManager.getPackageInfo(
                    FzApp.instance.packageName,
                    0
                ).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        }
        return appVersion
    }

    @JvmStatic
    fun getSystemVersion(): String? {
        // Only HarmonyOS gets special handling; every other system reports Build.VERSION.RELEASE.
        if (isHarmonyOs()) {
            var osVersion: String? = null
            if (isHarmonyOs()) {
                var propertyVersion: String? = ""
                try {
                    @SuppressLint("PrivateApi") val properties =
                        Class.forName("android.os.SystemProperties")
                    val method = properties.getDeclaredMethod("get", String::class.java)
                    // Reads the property through the hidden SystemProperties.get(String) by
                    // reflection; for a static method the receiver argument is ignored.
                    propertyVersion =
                        method.invoke(properties, "hw_sc.build.platform.version") as String?
                    if (TextUtils.isEmpty(propertyVersion)) {
                        propertyVersion = ""
                    }
                } catch (throwable: Throwable) {
                    Log.i(
                        ("SA.SystemProperties"),
                        throwable.message!!
                    )
                    propertyVersion = ""
                }
                // Fallback: run getprop in a shell and join every output line with no separator.
                // If this also fails, osVersion stays null and null is returned.
                if (TextUtils.isEmpty(propertyVersion)) {
                    var streamReader: InputStreamReader? = null
                    var reader: BufferedReader? = null
                    try {
                        val process =
                            Runtime.getRuntime().exec("getprop hw_sc.build.platform.version")
                        streamReader = InputStreamReader(process.inputStream)
                        reader = BufferedReader(streamReader)
                        val sb = StringBuilder()
                        var line: String?
                        while (reader.readLine().also { line = it } != null) {
                            sb.append(line)
                        }
                        osVersion = sb.toString()
                    } catch (throwable: Throwable) {
                        Log.i(
                            "SA.Exec",
                            throwable.message!!
                        )
                    } finally {
                        try {
                            reader?.close()
                        } catch (throwable: Throwable) {
                            Log.i(
                                "SA.Exec",
                                throwable.message!!
                            )
                        }
                        try {
                            streamReader?.close()
                        } catch (throwable: IOException) {
                            Log.i(
                                "SA.Exec",
                                throwable.message!!
                            )
                        }
                    }
                } else {
                    osVersion = propertyVersion
                }
            }
            return osVersion
        }
        return Build.VERSION.RELEASE
    }

    @JvmStatic
     fun getSdkVersion(): String? {

        if (TextUtils.isEmpty(sdkVersion)) {
            // The cached value is the constant string "30", not read from the device.
            sdkVersion = 30.toString()
        }
        return sdkVersion
    }

    @JvmStatic
    fun getBrand(): String? {
        //返回品牌
        if (!AppEnterConfig.isPrivacyAgreed()) return ""
        if (!TextUtils.isEmpty(brand)) {
            return brand
        }
        brand = try {
            Build.BRAND
        } catch (throwable: Throwable) {
            ""
        }
        return brand
    }

    @JvmStatic
    fun getInstallChannel(): String? {

        if (!TextUtils.isEmpty(installChannel)) {
            return installChannel
        }
        var channelInfo: ChannelInfo? = null
        var sourceDir: String? = null
        try {
            val appInfo: ApplicationInfo? = FzApp.instance.applicationInfo
            // sourceDir is the path of the installed base APK, which is passed to
            // ApkCommentReader.
            sourceDir = appInfo?.sourceDir
        } catch (e1: Throwable) {
        }
        if (!TextUtils.isEmpty(sourceDir)) {
            val file = File(sourceDir)
            var channelMap: HashMap<String, String>? = null
            try {
                // Every top-level key of the JSON text is copied into a string map, with values
                // converted by getString. Only JSONException is caught here.
                val channelJson = ApkCommentReader.readChannelJson(file)
                if (channelJson != null) {
                    val jsonObject = JSONObject(channelJson)
                    val keys = jsonObject.keys()
                    val result = HashMap<String, String>()
                    while (keys.hasNext()) {
                        val key = keys.next().toString()
                        result[key] = jsonObject.getString(key)
                    }
                    channelMap = result
                }
            } catch (e: JSONException) {
                e.printStackTrace()
                channelMap = null
            }
            if (channelMap != null) {
                val mapChannel = channelMap["channel"]
                // The "channel" entry becomes the channel itself; the remaining entries are kept
                // as extra data in ChannelInfo.
                channelMap.remove("channel")
                channelInfo = ChannelInfo(mapChannel, channelMap)
            }
        }
        var channel = channelInfo?.channel
        Log.d("Constants.ADJUST_LOG", "walle获取渠道号 getInstallChannel: ${channel}")
        // A value of "0" counts as no channel. A usable channel is saved under
        // install_channel_from_walle so the next branch can fall back to it later.
        if (!TextUtils.isEmpty(channel) && !channel.equals("0")) {
            installChannel = channel
            FzPref.getSp().edit().putString("install_channel_from_walle", channel).apply()
            return installChannel
        } else {
            // Falls back to the last channel saved from the APK, so a later read that yields
            // nothing still returns it.
            var channelCache =
                FzPref.getSp().getString("install_channel_from_walle", "")!!

            if (!TextUtils.isEmpty(channelCache)) {
                installChannel = channelCache
                return channelCache
            }
        }

        // The "error channel" default stays if the metadata lookup throws, for example when
        // metaData is null. It is non-empty, so it is then cached in memory like a real channel.
        var metaDataChannel: String? = "error channel"
        try {
            var applicationInfo: ApplicationInfo? = null
            // Calls to the shared PackageManager instance are serialized here.
            synchronized(FzApp.instance.packageManager) {
                applicationInfo =
                    FzApp.instance.packageManager
                        .getApplicationInfo(
                            FzApp.instance.packageName,
                            PackageManager.GET_META_DATA
                        )
            }


            // If the APP_CHANNEL key is absent, getString yields null, so installChannel becomes
            // null and the next call resolves the channel again.
            metaDataChannel = applicationInfo!!.metaData.getString("APP_CHANNEL")

        } catch (e: Throwable) {
        }


        Log.d("Constants.ADJUST_LOG", "原来获取渠道号方式 getInstallChannel: ${metaDataChannel}")
        installChannel = metaDataChannel
        return installChannel
    }


    /**
     * Returns the MD5 of the string's UTF-8 bytes as 32 lowercase hex characters.
     */
    fun md5(string: String): String {

        try {
            val instance: MessageDigest = MessageDigest.getInstance("MD5")
            val digest: ByteArray = instance.digest(string.toByteArray())

            val sb = StringBuffer()
            for ( i in digest.indices) {
                val signed: Int = digest[i].toInt()
                var unsigned: Int = signed
                // Bytes are signed in Kotlin; -1 becomes 255 ("ff"), and 10 is padded to "0a" by
                // the check below.
                if (signed < 0) {
                    unsigned += 256
                }
                if (unsigned < 16) {
                    sb.append("0")
                }
                sb.append(Integer.toHexString(unsigned))
            }
            return sb.toString()
        } catch (e: Exception) {
            // MessageDigest.getInstance throws a checked NoSuchAlgorithmException, which is
            // rethrown unchecked.
            throw RuntimeException(e)
        }

    }

    @JvmStatic
    fun getScreenWidth(): String? {
        if (TextUtils.isEmpty(screenWidth)) {
            // Uses the system Resources rather than the app context, so no app instance is needed.
            screenWidth = "" + Resources.getSystem().displayMetrics.widthPixels
        }
        return screenWidth
    }

    @JvmStatic
    fun getChannel(): String? {
        var curChannel = ChannelHolder.channelPrefs.getString("key_current_channel", "") ?: ""
        // A non-empty current-channel preference overrides the install channel.
        if (TextUtils.isEmpty(curChannel)) return getInstallChannel()
        return curChannel
    }

    @JvmStatic
    fun getDensity(): String? {

        if (TextUtils.isEmpty(density)) {
            // "-1" marks a failure; since it is non-empty, it stays cached.
            density = try {
                val resources: Resources = FzApp.instance.resources
                val dm = resources.displayMetrics
                "" + dm.density
            } catch (throwable: Exception) {
                "-1"
            }
        }
        return density
    }

    fun getDeviceUnionId(): String = getUnionId().orEmpty()

    // coid and ncoid are the values AddParamsInterceptor sends under these names
    fun getCoid(): String = getSdkVersion().orEmpty()

    fun getNcoid(): String = getPlatformType().orEmpty()

    fun getAndroidDeviceProduct(): String = getManufacturer().orEmpty()

    fun isEmpty(str: String?): Boolean = TextUtils.isEmpty(str)

    @JvmStatic
    fun getUnionId(): String? {
        if (TextUtils.isEmpty(unionId)) {
            // An empty stored union ID is re-read on every call until one is saved.
            unionId = FzPref.getSp().getString("report_info_unionid", "")!!
        }
        return unionId
    }

    fun isHarmonyOs(): Boolean {
        // Reflectively calls BuildEx.getOsBrand and compares it to "harmony" ignoring case. A
        // missing class or any other throwable means false.
        return try {
            @SuppressLint("PrivateApi") val buildExClass =
                Class.forName("com.huawei.system.BuildEx")
            val osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass)
            if (osBrand == null) {
                false
            } else "harmony".equals(osBrand.toString(), ignoreCase = true)
        } catch (e: Throwable) {
            false
        }
    }
    @JvmStatic
    fun getScreenHeight(): String? {
        if (TextUtils.isEmpty(screenHeight)) {
            // Pixels from the system display metrics, cached as a decimal string.
            screenHeight = "" + Resources.getSystem().displayMetrics.heightPixels
        }
        return screenHeight
    }

    /**
     * Same attempt-limit and five-second rules as getAndroidId, with their own imei, imeiTimes and
     * imeiLastMills keys.
     */
    @Synchronized
    @JvmStatic
    fun getImei(): String? {
        var imei: String? = DeviceSp.getSp().getString("imei", "")!!
        var imeiTimes = DeviceSp.getSp().getInt("imeiTimes", 0)
        if (imeiTimes >= 3) {
            Log.d("device_sp", "[imei缓存]（超3次） - $imei")
            return imei
        }
        val currentTimeMillis = System.currentTimeMillis()
        // 5秒内重复调用直接返回缓存
        if (currentTimeMillis - DeviceSp.getSp().getLong("imeiLastMills", 0L) < 5000L) {
            Log.d("device_sp", "[imei缓存]（频繁） - $imei")
            return imei
        }

        // Besides an empty value, a stored literal "null" or a value starting with "fake" also
        // triggers a new lookup.
        if (TextUtils.isEmpty(imei) || "null" == imei || imei!!.startsWith("fake")) {
            imeiTimes++
            try {
                DeviceSp.getSp().edit().putInt("imeiTimes", imeiTimes).apply()
                DeviceSp.getSp().edit().putLong("imeiLastMills", currentTimeMillis)
                    .apply()
                imei = DeviceIdUtils.getDeviceImei()
                Log.w("device_sp", "[imei获取] - $imei")
                if (imei == null || "null" == imei) {
                    // 获取不到时使用备用设备标识
                    imei = DeviceIdUtils.getCachedDeviceId(FzApp.instance)
                }
                DeviceSp.getSp().edit()
                    .putString("imei", imei).apply()
                imei = DeviceSp.getSp().getString("imei", "")!!
            } catch (throwable: Exception) {
                // On failure the stored IMEI is cleared; the attempt already counted above still
                // stands.
                DeviceSp.getSp().edit()
                    .putString("imei", "").apply()
            }
        }
        return imei
    }

    @JvmStatic
    fun getModel(): String? {
        // Same consent gate as getBrand: nothing is cached until consent.
        if (!AppEnterConfig.isPrivacyAgreed()) return ""
        if (!TextUtils.isEmpty(model)) {
            return model
        }
        model = try {
            Build.MODEL
        } catch (throwable: Throwable) {
            ""
        }
        return model
    }

    fun isBlankOrNull(str: String?): Boolean {
        // Characters up to and including space are trimmed, so "\t \n" counts as blank.
        return str == null || str.trim { it <= ' ' }.isEmpty()
    }
}
