/*
 * Sends the two device requests the splash screen makes to the shared backend. getUnionId, signed
 * from an AdConfigData, must answer code 0 with a non-empty union id, and must give the same id on
 * a second call. deviceInfo then reports the system details. The backend's stored state must hold
 * them under the union id DeviceInfo sends, with the platform SDK level as sdkVersion.
 */
package com.eldatix.xyxtzc.http

import android.os.Build
import com.eldatix.xyxtzc.config.AdConfigData
import com.eldatix.xyxtzc.config.FzPref
import com.google.gson.JsonParser
import device.info.DeviceInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeviceApiTest {

    // the two requests as SplashAc's requestUid and reportDeviceInfo make them
    private fun uid(param: AdConfigData) = runBlocking {
        // The timestamp is whole seconds since the epoch. The nonce comes from DeviceRepo, and the
        // signature is obtained from DeviceRepo from the same param fields sent alongside it.
        device_api.getUnionId(
            System.currentTimeMillis().div(1000).toString(), DeviceRepo.getUidRandomNonce(),
            DeviceInfo.getAppVersion().orEmpty(), param.title, param.content, param.remark,
            DeviceInfo.getInstallChannel().orEmpty(), DeviceRepo.obtainUidSignature(param)
        )
    }

    @Test
    fun deviceGetsOneUnionIdAndItsReportIsStored() {
        val server = Backend.server
        val param = AdConfigData().apply { title = "860000000000001"; content = ""; remark = "a1b2c3d4e5f60718" }
        val first = uid(param)
        assertEquals(0, first.code)
        val unionId = first.data.unionId
        assertTrue(unionId.isNotEmpty())
        // A repeat call with the same param must return the same union id, not a new one.
        assertEquals(unionId, uid(param).data.unionId)

        // DeviceInfo keeps the first union id it reads for the whole process (an earlier test's, when
        // the suite shares one): the report goes under the id it sends
        FzPref.getSp().edit().putString("report_info_unionid", unionId).apply()
        val report = runBlocking {
            device_api.deviceInfo(
                DeviceInfo.getDeviceUnionId(), DeviceInfo.getCoid(), DeviceInfo.getNcoid(),
                System.currentTimeMillis().div(1000).toString(),
                DeviceRepo.getSystemRandomNonce(), DeviceInfo.getAppVersion().orEmpty(),
                DeviceRepo.obtainSystemSignature(),
                DeviceInfo.getInstallChannel().orEmpty(), DeviceInfo.getAndroidDeviceProduct(), DeviceInfo.getBrand().orEmpty(),
                DeviceInfo.getModel().orEmpty(), Build.VERSION.SDK_INT.toString(), DeviceInfo.getSystemVersion().orEmpty(),
                DeviceInfo.getDensity().orEmpty(), DeviceInfo.getScreenWidth().toString() + "_" + DeviceInfo.getScreenHeight().toString()
            )
        }
        assertEquals(0, report.code)
        // Reads the report from the state JSON at devices, then the union id, then system. If
        // either key is missing, a null comes back and the chained call throws, failing the test.
        val stored = JsonParser.parseString(server.stateJson()).asJsonObject
            .getAsJsonObject("devices").getAsJsonObject(DeviceInfo.getDeviceUnionId()).getAsJsonObject("system")
        assertEquals(Build.VERSION.SDK_INT.toString(), stored["sdkVersion"].asString)
    }
}
