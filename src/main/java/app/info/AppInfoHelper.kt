/*
 * Reads the app's version code, version name and package name from PackageManager. It also
 * resolves a first link time string from three layers: the in-memory field, the first_link_time
 * preference in DeviceSp, and a server time request. The request only writes the preference, so
 * its result reaches callers on a later call to getFirstLinkTime, which then caches it in the
 * field.
 */
package app.info

import android.app.Application
import android.content.pm.PackageManager
import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.eldatix.xyxtzc.config.DeviceSp
import com.eldatix.xyxtzc.http.ApiHost
import com.eldatix.xyxtzc.http.bean.ServerTimeResult
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

object AppInfoHelper {
    @JvmField
    var firstLinkTime: String? = null
    @JvmField
    var wifiStateTime: Long = 0

    @JvmStatic
    fun getVersionCode(application: Application): Int {
        val packageManager = application.packageManager
        try {
            // Falls back to 0 when the package lookup fails.
            return packageManager.getPackageInfo(application.packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return 0
    }

    /**
     * Returns the cached first link time, else the stored one; if none is stored yet,
     * requests the server time in the background and returns "1" meanwhile.
     */
    @JvmStatic
    fun getFirstLinkTime(): String {
        // "0" and "1" count as unset, so the "1" placeholder cached below does not stop later
        // calls from checking the preference again.
        var defaultTime = if ("0" != firstLinkTime && "1" != firstLinkTime && !TextUtils.isEmpty(firstLinkTime)) {
            Log.d("PhoneUtils", "mFirstLinkTime: $firstLinkTime")
            firstLinkTime!!
        } else {
            val dt = DeviceSp.getSp().getString("first_link_time", "")!!
            Log.d("PhoneUtils", "getFirstLinkTime: $dt")
            // While the preference stays empty or "0", every call starts a new request.
            if ("0" == dt || TextUtils.isEmpty(dt)) {
                val client = OkHttpClient.Builder().readTimeout(5, TimeUnit.SECONDS).build()
                val requestUrl = (ApiHost.url ?: "http://api.example/") + "Time/GetServerTime"
                Log.d("PhoneUtils", "url: $requestUrl")
                // enqueue runs the request on OkHttp's own threads, so this method returns before
                // the callback runs, and the callback does not run on the caller's thread.
                client.newCall(Request.Builder().url(requestUrl).build()).enqueue(object : Callback {
                    // A failed request leaves the preference empty, so the next call tries again.
                    override fun onFailure(call: Call, e: IOException) {
                    }

                    @Throws(IOException::class)
                    override fun onResponse(call: Call, response: Response) {
                        val string = response.body!!.string()
                        // Parse errors are printed and leave the preference unchanged.
                        try {
                            if (!TextUtils.isEmpty(string)) {
                                val result = Gson().fromJson(string, ServerTimeResult::class.java)
                                if (result != null) {
                                    Log.d("PhoneUtils", "onResponse getFirstLinkTime: " + result.detail.dt)
                                    val dt = result.detail.dt
                                    // apply writes asynchronously, and the in-memory field is not
                                    // updated here.
                                    DeviceSp.getSp().edit().putString("first_link_time", dt).apply()
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
                "1"
            } else dt
        }
        // Stores even the placeholder "1", which the check above then treats as unset.
        firstLinkTime = defaultTime
        return defaultTime
    }

    @JvmStatic
    fun getVersionName(application: Application): String? {
        val packageManager = application.packageManager
        try {
            return packageManager.getPackageInfo(application.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            return null
        }
    }

    @JvmField
    var wifiState: String? = null
    @Synchronized
    @JvmStatic
    fun getPackageName(application: Application): String? {
        return try {
            application.packageManager.getPackageInfo(application.packageName, 0).packageName
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
