/*
 * Checks that DeviceIdUtils.getCachedDeviceId, with both storage permissions granted, returns an
 * id starting with "FAKE". The same id must come back after the preferences behind SpUtils are
 * cleared, so the second answer cannot come from those preferences.
 */
package com.eldatix.xyxtzc.utils

import android.Manifest
import com.eldatix.xyxtzc.app.FzApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeviceIdUtilsTest {

    @Test
    fun deviceIdIsKeptInItsFileAndStaysTheSame() {
        shadowOf(FzApp.instance).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        // no phone id here, so a fake one is made and written to the file
        val first = DeviceIdUtils.getCachedDeviceId(FzApp.instance)
        SpUtils.editor!!.clear().commit()

        assertTrue(first!!.startsWith("FAKE"))
        assertEquals(first, DeviceIdUtils.getCachedDeviceId(FzApp.instance))
    }
}
