package com.eldatix.xyxtzc.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.os.IBinder
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.eldatix.xyxtzc.app.BaseApp
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.Method
import java.util.Locale

object DeviceIdUtils {
    @Volatile
    @JvmField
    var manufacturer: String? = null

    /**
     * Each source below sits in its own try, so one failing source does not skip the others. A
     * null app throws at the first line.
     */
    fun collectDeviceIds(app: Application?): String {
        val startMs = System.currentTimeMillis()

        val ids = HashMap<String, String>()
        val tm = app!!.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        try {
            if (ContextCompat.checkSelfPermission(app, Manifest.permission.READ_PHONE_STATE) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                val imei = tm!!.deviceId
                if (!TextUtils.isEmpty(imei)) {
                    addDeviceId(imei, ids)
                }
            }
        } catch (ignored: Exception) {
        }
        // 通过反射从 iphonesubinfo 系统服务读取各卡槽的设备号
        try {
            // Collects one interface for every service whose name contains "iphonesubinfo", which
            // can be one per SIM slot.
            val ifaces: MutableList<Any?> = ArrayList<Any?>()
            val serviceManagerClz = Class.forName("android.os.ServiceManager")
            val listServices = findMethod(serviceManagerClz, "listServices", null)
            val getService = findMethod(serviceManagerClz, "getService", String::class.java)
            val iPhoneSubInfoStubClz = Class.forName("com.android.internal.telephony.IPhoneSubInfo\$Stub")
            val asInterface = findMethod(iPhoneSubInfoStubClz, "asInterface", IBinder::class.java)
            val names = listServices!!.invoke(null) as Array<String?>
            for (name in names) {
                if (name == null || !name.contains("iphonesubinfo")) {
                    continue
                }
                ifaces.add(
                    asInterface!!.invoke(
                        null,
                        getService!!.invoke(null, name) as IBinder?
                    )
                )
            }
            // Used only when the listing found nothing: probes a fixed set of names one by one and
            // skips those with no binder.
            if (ifaces.size < 1) {
                val maxGuessCount = 6
                for (i in 0 until maxGuessCount) {
                    val name = arrayOf<String>(
                        "iphonesubinfo",
                        "iphonesubinfo1",
                        "iphonesubinfo2",
                        "iphonesubinfo3",
                        "iphonesubinfo4",
                        "iphonesubinfo5"
                    )[i]
                    val binder = getService!!.invoke(null, name) as IBinder?
                    if (binder != null) {
                        ifaces.add(asInterface!!.invoke(null, binder))
                    }
                }
            }
            val iPhoneSubInfoClz =
                Class.forName("com.android.internal.telephony.IPhoneSubInfo")
            val getDeviceId = findMethod(iPhoneSubInfoClz, "getDeviceId", null)
            // Optional method; when it is absent, only the single-slot getDeviceId is read.
            val getDualDeviceId = findMethod(
                iPhoneSubInfoClz,
                "getDualDeviceId",
                Int::class.javaPrimitiveType
            )
            for (iface in ifaces) {
                val deviceId = getDeviceId!!.invoke(iface) as String?
                if (!TextUtils.isEmpty(deviceId)) {
                    addDeviceId(deviceId!!, ids)
                }
                if (getDualDeviceId == null) {
                    continue
                }
                // Slots 0 to 4 are tried; empty or null results are dropped.
                for (phoneId in 0..4) {
                    val dualId = getDualDeviceId.invoke(iface, *arrayOf(phoneId)) as String?
                    if (dualId != null && dualId.length > 0) {
                        addDeviceId(dualId, ids)
                    }
                }
            }
        } catch (ignored: Exception) {
        }
        // Same per-slot read through a class that may not exist; a missing class ends up in the
        // catch.
        try {
            val clz = Class.forName("android.telephony.MSimTelephonyManager")
            val getDefault = findMethod(clz, "getDefault", null)
            val getPhoneCount = findMethod(clz, "getPhoneCount", null)
            val getDeviceId = findMethod(
                clz,
                "getDeviceId",
                Int::class.javaPrimitiveType
            )
            val manager = getDefault!!.invoke(null)
            val phoneCount = getPhoneCount!!.invoke(manager) as Int
            for (phoneId in 0 until phoneCount) {
                val deviceId = getDeviceId!!.invoke(
                    manager,
                    *arrayOf<Int>(phoneId)
                ) as String?
                if (!TextUtils.isEmpty(deviceId)) {
                    addDeviceId(deviceId!!, ids)
                }
            }
        } catch (ignored: Exception) {
        }
        try {
            val clz = Class.forName("android.telephony.TelephonyManager")
            val getDefault = findMethod(clz, "getDefault", null)
            val getPhoneCount = findMethod(clz, "getPhoneCount", null)
            val getDeviceId = findMethod(
                clz,
                "getDeviceId",
                Int::class.javaPrimitiveType
            )
            val manager = getDefault!!.invoke(null)
            val phoneCount = getPhoneCount!!.invoke(manager) as Int
            for (phoneId in 0 until phoneCount) {
                val deviceId = getDeviceId!!.invoke(
                    manager,
                    *arrayOf<Int>(phoneId)
                ) as String?
                if (!TextUtils.isEmpty(deviceId)) {
                    addDeviceId(deviceId!!, ids)
                }
            }
        } catch (ignored: Exception) {
        }
        val endMs = System.currentTimeMillis()
        var sortedId = ""
        for ((key) in ids) {
            if (sortedId.isEmpty() || key.compareTo(sortedId, ignoreCase = true) < 0) {
                sortedId = key
            }
        }

        return sortedId
    }

    /**
     * Returns only the first output line. Returns "" when the command fails or prints nothing.
     */
    fun getSystemProperty(key: String): String {
        val def: String = ""
        var ret: String? = def
        var reader: BufferedReader? = null
        try {
            val p = Runtime.getRuntime().exec("getprop $key")
            reader = BufferedReader(InputStreamReader(p.inputStream), 1024)
            ret = reader.readLine()
        } catch (ignored: Throwable) {
        } finally {
            try {
                reader?.close()
            } catch (ignored: Exception) {
            }
        }
        return if (!TextUtils.isEmpty(ret)) ret!! else def
    }

    fun getFakeImei(): String {
        val sp = SpUtils.preferences
        var fakeImei: String = ""
        if (sp != null) {
            fakeImei = sp.getString("KEY_FAKE_IMEI", "")!!
        }

        if (TextUtils.isEmpty(fakeImei)) {
            // The number lies in [10^10, 10^11), so it is always 11 digits; for example, a random
            // value of 0 gives FAKE10000000000.
            fakeImei = "FAKE" + ((1 + 9 * Math.random()) * 10000000000L).toLong()

            // If the editor is null, nothing is stored and the next call builds a new value.
            val editor: SharedPreferences.Editor? = SpUtils.editor
            editor?.putString("KEY_FAKE_IMEI", fakeImei)
            editor?.apply()
        }

        return fakeImei
    }

    @SuppressLint("MissingPermission")
    fun getDeviceImei(): String? {
        val context: Context = BaseApp.application
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?

        return if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            try {
                // On API 26 and above, the first 14 characters of the software version plus a Luhn
                // digit form a 15-character ID. Values of 14 characters or fewer give null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val softwareVersion = tm!!.deviceSoftwareVersion
                    if (!softwareVersion.isNullOrEmpty() && softwareVersion.length > 14) {
                        val sub14 = softwareVersion.substring(0, 14)
                        sub14 + computeLuhnCheckDigit(sub14).toString()
                    } else
                        null
                } else
                    tm!!.deviceId
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else
            null
    }


    /**
     * Tried in order: system properties, then the TelephonyManager ID, then the collected IDs. The
     * text "null" counts as empty at each step.
     */
    fun getDeviceIdentifier(app: Application?): String? {
        var imei = ""
        var fromProperty: String? = ""
        try {
            if (TextUtils.isEmpty(imei)) {
                fromProperty = imeiFromProperties
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            // A failure in the property read returns "" at once, without trying the other sources.
            return imei
        }
        try {
            if (TextUtils.isEmpty(fromProperty) || fromProperty == "null") {
                fromProperty = getDeviceImei()
            }
            if (!TextUtils.isEmpty(fromProperty) && fromProperty != "null") {
                imei = fromProperty!!
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            // A failure here returns whatever the property step left, which may be "" or "null".
            return fromProperty
        }
        try {
            if (!TextUtils.isEmpty(imei) && imei != "null") {
                return imei
            }
            return collectDeviceIds(app)
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
        return imei
    }

    /**
     * Uses getMethod, so only public methods are found, including inherited ones. A missing method
     * gives null instead of throwing.
     */
    fun findMethod(clz: Class<*>, name: String, typeArg: Class<*>?): Method? {
        var ret: Method? = null
        try {
            ret = if (typeArg == null)
                clz.getMethod(name)
            else
                clz.getMethod(name, typeArg)
        } catch (ignored: NoSuchMethodException) {
        }

        return ret
    }

    // 优先读取外部存储中缓存的设备号，缺失时重新获取并写入
    @Synchronized
    fun getCachedDeviceId(application: Application?): String? {
        var ret: String? = null
        val context: Context = BaseApp.application
        val writePermission = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val readPermission = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        // Without both storage permissions, nothing is cached and the ID is computed again on
        // every call.
        if (writePermission != PackageManager.PERMISSION_GRANTED || readPermission != PackageManager.PERMISSION_GRANTED) {
            return getDeviceIdentifier(application)
        }
        val dirPath = Environment.getExternalStorageDirectory().toString() + "/Android/"
        val aFile = File(dirPath)
        if (!aFile.exists()) {
            aFile.mkdirs()
        }
        val fileName = ".agguser"
        if (!File(dirPath + fileName).exists()) {
            ret = getDeviceIdentifier(application)
            if (ret.isNullOrEmpty() || ret == "null") {
                ret = getFakeImei()
            }
            try {
                FileUtil.writeFile(dirPath, ret)
            } catch (ignored: Exception) {
            }
        } else {
            var fileStr: String? = null
            try {
                fileStr = FileUtil.readFile(dirPath)
            } catch (e: IOException) {
            }
            // An unreadable or empty cache counts as missing and is rebuilt.
            if (TextUtils.isEmpty(fileStr)) {
                ret = getDeviceIdentifier(application)
                if (ret.isNullOrEmpty() || ret == "null") {
                    ret = getFakeImei()
                }
                try {
                    FileUtil.writeFile(dirPath, ret)
                } catch (ignored: Exception) {
                }
            } else {
                ret = fileStr
            }
        }

        return ret
    }

    /**
     * Returns "" without READ_PHONE_STATE. Only the two manufacturers below are read; all others
     * give "".
     */
    val imeiFromProperties: String
        get() {
            var ret = ""
            val permission: Int = ContextCompat.checkSelfPermission(
                BaseApp.application,
                Manifest.permission.READ_PHONE_STATE
            )
            if (permission != PackageManager.PERMISSION_GRANTED) {
                return ret
            }
            // The manufacturer is cached in the volatile field after the first read.
            if (TextUtils.isEmpty(manufacturer)) {
                try {
                    manufacturer = Build.MANUFACTURER
                } catch (ex: Exception) {
                    manufacturer = ""
                }
            }
            val manu: String? = manufacturer!!.lowercase(Locale.getDefault())
            // The keys are tried in order until one is non-empty and not the text "null".
            if ("xiaomi" == manu) {
                ret = getSystemProperty("persist.radio.imei")
                if (TextUtils.isEmpty(ret) || "null" == ret) {
                    ret = getSystemProperty("persist.radio.imei1")
                    if (TextUtils.isEmpty(ret) || "null" == ret) {
                        val ret1 = getSystemProperty("persist.radio.imei2")
                        ret = ""
                        if (!TextUtils.isEmpty(ret1) && "null" != ret1) {
                            ret = ret1
                        }
                    }
                }
            } else if ("vivo" == manu) {
                // vivo 机型的 IMEI 记录在 ro.rpmb.board 中，格式为 IMEI=...# 或 IMEI2=...#MEID
                val vivoValue = getSystemProperty("ro.rpmb.board")
                if (!TextUtils.isEmpty(vivoValue)) {
                    if (!TextUtils.isEmpty(vivoValue)) {
                        val tag = "IMEI="
                        val start = vivoValue.indexOf(tag)
                        if (start != -1) {
                            // The end is the first "#" after the tag. For example,
                            // "IMEI=abc#x" gives "abc".
                            val end = vivoValue.indexOf("#", start)
                            if (end != -1) {
                                ret = vivoValue.substring(start + tag.length, end)
                            }
                        }
                        if (TextUtils.isEmpty(ret)) {
                            val tag2 = "IMEI2="
                            var tagStart = vivoValue.indexOf(tag2)
                            if (tagStart != -1) {
                                val end = vivoValue.indexOf("#MEID")
                                if (end != -1) {
                                    ret = vivoValue.substring(tagStart + tag2.length, end)
                                }
                            }
                        }
                    }
                }
                if (TextUtils.isEmpty(ret)) {
                    ret = getSystemProperty("persist.sys.updater.imei")
                }
            }

            return ret
        }

    /**
     * Luhn check digit found by trying 0–9 until the digit sum is a multiple of 10. For example,
     * "7992739871" gives 3. A non-digit character throws NumberFormatException.
     */
    fun computeLuhnCheckDigit(digits: String): Int {
        for (j in 0..9) {
            val tmp = digits + j
            val array = IntArray(tmp.length)
            var from = 0
            var to: Int
            var i = 0
            while (i < tmp.length) {
                to = from + 1
                array[i] = tmp.substring(from, to).toInt()
                ++i
                from = to
            }
            val length = array.size
            // Every second digit from the right is doubled, starting with the one just before the
            // check digit.
            i = length - 2
            while (i >= 0) {
                var n = array[i] * 2
                if (n > 9) {
                    // For the results 10–18 this equals the sum of their digits; for example, 7×2
                    // = 14 becomes 5.
                    n = n % 10 + 1
                }
                array[i] = n
                i -= 2
            }
            val sum = array.sum()
            if (sum % 10 != 0)
                continue
            return j
        }

        // Reached only if no digit fits; for an all-digit input, one of 0–9 always fits.
        return 0
    }

    /**
     * The map works as a set of IDs: values are always "", and a repeated ID leaves a single key.
     */
    fun addDeviceId(id: String, dest: MutableMap<String, String>) {
        if (dest.containsKey(id) && !TextUtils.isEmpty(dest[id])) {
            return
        }

        dest[id] = ""
    }
}
