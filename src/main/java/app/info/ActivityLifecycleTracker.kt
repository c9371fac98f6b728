/*
 * Counts started activities to tell when the app returns from the background. It also keeps a list
 * of activities that are created and not yet destroyed, and passes resume, pause and destroy
 * events to the optional callbacks. foregroundState goes to 1 when the last started activity stops
 * and to 2 on the next start, so onForeground fires on each return from the background but not on
 * first launch.
 */
package app.info

import callback.ActivityCallback
import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.eldatix.activity.ext.CoroutineUtils

class ActivityLifecycleTracker(
    @JvmField val onForeground: ActivityCallback<Activity, Unit>? = null,
    @JvmField val onResumed: ActivityCallback<Activity, Unit>? = null,
    @JvmField val onPaused: ActivityCallback<Activity, Unit>? = null,
    @JvmField val onDestroyed: ActivityCallback<Activity, Unit>? = null
) : Application.ActivityLifecycleCallbacks {
    @JvmField
    var startedActivityCount = 0
    @JvmField
    var foregroundState = 0  // 0: initial, 1: background, 2: back in foreground
    @JvmField
    val activities = ArrayList<Activity>()

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
        // The count test passes on any increment from zero or more. The callback is gated by state
        // 1, which only a stop that brought the count to zero sets.
        if (++startedActivityCount > 0 && foregroundState == 1) {
            foregroundState = 2
            CoroutineUtils.ensureLoaded()
            onForeground?.invoke(activity)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (--startedActivityCount == 0 && foregroundState != 1) {
            foregroundState = 1
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        onPaused?.invoke(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        onDestroyed?.invoke(activity)
        // The activity is removed after the callback, so onDestroyed still finds it in the list.
        activities.remove(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        onResumed?.invoke(activity)
    }

}
