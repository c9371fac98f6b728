/*
 * Static helpers for three jobs: greater-than comparison between boxed numbers of mixed types,
 * detection of EMUI and MIUI builds, and date and ad code formatting. Detection works through
 * getprop, class lookup and a reflective read of android.os.SystemProperties. miuiChecked and miui
 * form a shared cache that only the isMiui getter fills. The Suppress annotation lets this file
 * reference kotlinx.coroutines.internal.Symbol, which is internal to that library.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package app.info

import android.content.res.Resources
import android.os.Build
import android.text.TextUtils
import com.eldatix.xyxtzc.config.AdCodeMap
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.Method
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.internal.Symbol

class DeviceUtils {

    companion object {

        @JvmField
        var miuiChecked = false

        @JvmField
        var miui = false

        /**
         * Twelve entries, indexed by the zero-based Calendar.MONTH value in formatDateTime.
         */
        @JvmField
        val monthNames = arrayOf(
            "Jan.", "Feb.", "Mar.", "Apr.", "May.", "Jun.",
            "Jul.", "Aug.", "Sept.", "Oct.", "Nov.", "Dec.",
        )

        @JvmField
        val NULL_SYMBOL = Symbol("NULL")

        /**
         * Picks Kotlin's comparison overload for b's runtime type. Any other Number subclass, such
         * as BigDecimal, throws UnsupportedOperationException.
         */
        @JvmStatic
        fun floatGreaterThan(a: Float, b: Number): Boolean {
            return when (b) {
                is Int -> a > b
                is Short -> a > b
                is Byte -> a > b
                is Long -> a > b
                is Float -> a > b
                is Double -> a > b
                else -> throw UnsupportedOperationException(
                    "${b.javaClass.name}This type of addition operation is not supported"
                )
            }
        }

        /**
         * Dispatches on a's runtime type, then on b's. Int, Short and Byte on either side are
         * widened to Int, and a Float a goes to floatGreaterThan. A String a is parsed as a float
         * first, so "3.5" against 3 gives 3.5f > 3, which is true. Unsupported types on either
         * side throw UnsupportedOperationException.
         */
        @JvmStatic
        fun greaterThan(a: Any, b: Number): Boolean {
            return when (a) {
                is Int, is Short, is Byte -> {
                    // A branch naming several types gives no smart cast, so a is cast to their
                    // common type Number.
                    val intValue = (a as Number).toInt()
                    when (b) {
                        is Int, is Short, is Byte -> intValue > b.toInt()
                        is Long -> intValue > b
                        is Float -> intValue > b
                        is Double -> intValue > b
                        else -> throw UnsupportedOperationException(
                            "${b.javaClass.name}This type of addition operation is not supported"
                        )
                    }
                }
                is Long -> when (b) {
                    is Int, is Short, is Byte -> a > b.toInt()
                    is Long -> a > b
                    is Float -> a > b
                    is Double -> a > b
                    else -> throw UnsupportedOperationException(
                        "${b.javaClass.name}This type of addition operation is not supported"
                    )
                }
                is Float -> floatGreaterThan(a, b)
                is Double -> when (b) {
                    is Int, is Short, is Byte -> a > b.toInt()
                    is Long -> a > b
                    is Float -> a > b
                    is Double -> a > b
                    else -> throw UnsupportedOperationException(
                        "${b.javaClass.name}This type of addition operation is not supported"
                    )
                }
                is String -> try {
                    floatGreaterThan(a.toFloat(), b)
                } catch (t: NumberFormatException) {
                    // A string that does not parse is reported as UnsupportedOperationException
                    // rather than NumberFormatException.
                    throw UnsupportedOperationException("${a.javaClass.name}This type of addition operation is not supported")
                }
                else -> throw UnsupportedOperationException("${a.javaClass.name}This type of addition operation is not supported")
            }
        }

        @JvmField
        val instance: DeviceUtils = DeviceUtils()

        @JvmStatic
        fun formatTwoDigits(value: Int): String {
            // Pads to at least two digits, e.g. 7 gives "07", while 123 stays "123".
            return String.format("%02d", value)
        }

        @JvmStatic
        fun getEmuiVersion(): String? {
            var buf: BufferedReader? = null
            var line: String? = null
            try {
                val process: Process =
                    Runtime.getRuntime().exec("getprop" + " " + "ro.build.version.emui")
                buf = BufferedReader(
                    InputStreamReader(process.inputStream),
                    1024
                )
                line = buf.readLine()
                buf.close()
                return line
            } catch (e: Throwable) {
                return line
            } finally {
                try {
                    // Closes the reader on paths where an exception skipped the close above, and
                    // ignores a failure here.
                    buf?.close()
                } catch (e: IOException) {
                }
            }
        }


        @JvmStatic
        fun isHuawei(systemVersion: String?): Boolean {
            // An empty or null argument is replaced by the getprop value. A version starting with
            // "emotionui", ignoring case, returns true. Otherwise the brand, then the
            // manufacturer, is checked for a "huawei" prefix, and any Throwable in those checks
            // leads to false.
            var version = systemVersion
            if (TextUtils.isEmpty(version)) {
                version = getEmuiVersion()
            }
            if (!TextUtils.isEmpty(version) && version!!.lowercase(Locale.getDefault())
                    .startsWith("emotionui")
            ) {
                return true
            }
            try {
                val brand = Build.BRAND
                if (!TextUtils.isEmpty(brand) && brand.lowercase(Locale.getDefault())
                        .startsWith("huawei")
                ) {
                    return true
                }
                val manufacturer = Build.MANUFACTURER
                if (!TextUtils.isEmpty(manufacturer) && manufacturer.lowercase(Locale.getDefault())
                        .startsWith("huawei")
                ) {
                    return true
                }
            } catch (throwable: Throwable) {
            }
            return false
        }


        @JvmStatic
        val isMiui: Boolean
            get() {
                // Both branches set miuiChecked, so the class lookup runs at most once. Later
                // calls only read miui, which this getter never sets back to false.
                if (!miuiChecked) {
                    try {
                        // Only whether the class can be loaded matters, and nothing is read from
                        // it.
                        Class.forName("miui.os.Build")
                        miui = true
                        miuiChecked = true
                    } catch (e: Exception) {
                        miuiChecked = true
                    }
                }
                return miui
            }

        @JvmStatic
        fun getSystemProperty(key: String, def: String): String {
            // Calls the static SystemProperties.get(key, def) by reflection, so the receiver
            // passed to invoke is ignored. When the lookup fails in any way the result is an empty
            // string, not def, and a null return also becomes an empty string.
            var ret: String?
            try {
                val c = Class.forName("android.os.SystemProperties")
                val get: Method = c.getMethod("get", String::class.java, String::class.java)
                ret = get.invoke(c, key, def) as String?
            } catch (e: Exception) {
                ret = null
                e.toString()
            }
            return if (ret == null) "" else ret
        }

        @JvmStatic
        fun formatDateTime(timeMillis: Long): String {
            // Chooses the format from the system resources' locale language, while the patterns
            // use Locale.getDefault(), and the two can differ. For "zh" the result is year, month
            // and day with Chinese markers and no leading zeros, plus 24-hour time. Otherwise it
            // is a month abbreviation and a space, then day, comma, year and time. A formatting
            // failure gives an empty string, or only the month and a space in the second case.
            val locale = Resources.getSystem().getConfiguration().locale
            val language = locale.language
            var result = ""
            if (language.equals("zh")) {
                result = try {
                    SimpleDateFormat("yyyy年M月d日 HH:mm", Locale.getDefault()).format(
                        Date(
                            timeMillis
                        )
                    )
                } catch (e: Throwable) {
                    ""
                }
            } else {
                val instance = Calendar.getInstance()
                instance.timeInMillis = timeMillis
                // Calendar.MONTH is zero-based, so it indexes monthNames
                // directly, e.g. 8 gives "Sept.".
                val monthIndex = instance[Calendar.MONTH]
                val monthString = monthNames[monthIndex]
                val dateTimeString = try {
                    SimpleDateFormat("d, yyyy HH:mm", Locale.getDefault()).format(
                        Date(
                            timeMillis
                        )
                    )
                } catch (e: Throwable) {
                    ""
                }
                result = monthString + " " + dateTimeString
            }
            return result
        }

        @JvmStatic
        fun formatAdCode(adCode: String): String {
            // If the map lookup returns null, string concatenation inserts the text "null" between
            // the full-width parentheses.
            return "[" + adCode + "]（" + AdCodeMap.adCodes.get(adCode) + "）"
        }

    }
}
