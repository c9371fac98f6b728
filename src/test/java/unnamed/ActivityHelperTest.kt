/*
 * Checks that ActivityHelper passes the result of a camera permission request to the right
 * callback. A denied request calls onNeverAsk, and a granted one calls onGranted. A request made
 * after the grant calls onGranted with no request pending, giving the three recorded answers.
 * answer takes the pending request and hands back a result carrying the requested names and one
 * code for each.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ActivityHelperTest {

    private val controller = Robolectric.buildActivity(AppCompatActivity::class.java).create()
    private val activity = controller.get()
    private val helper = ActivityHelper(activity)
    private val results = mutableListOf<String>()

    // answers the pending request the way the system's permission screen returns it
    private fun answer(grant: Boolean) {
        val request = shadowOf(activity).nextStartedActivityForResult
        val names = shadowOf(activity).lastRequestedPermission.requestedPermissions
        // Granting in the application's shadow as well makes later permission checks agree with
        // the answer given here.
        if (grant) shadowOf(activity.application).grantPermissions(*names)
        // Every requested name gets the same code, so a request for several permissions is
        // answered all one way.
        val code = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size) { code }))
    }

    @Test
    fun theUsersAnswerReachesTheMatchingCallback() {
        // The field initialiser only created the activity; it is started and resumed before the
        // helper requests anything.
        controller.start().resume()
        helper.onGranted = { results += "granted" }
        helper.onNeverAsk = { results += "never" }

        helper.requestPermissions(Manifest.permission.CAMERA, "title", "why")
        answer(false)
        helper.requestPermissions(Manifest.permission.CAMERA, "title", "why")
        answer(true)
        // once granted, the next request answers at once
        helper.requestPermissions(Manifest.permission.CAMERA, "title", "why")

        assertEquals(listOf("never", "granted", "granted"), results)
    }
}
