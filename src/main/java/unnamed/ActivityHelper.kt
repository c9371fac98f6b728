package unnamed

import android.content.pm.PackageManager
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Asks for one runtime permission at a time. While the system asks, the title and description
 * tell the user at the top of the screen what the permission is for.
 */
class ActivityHelper(private val activity: ComponentActivity) {
    var onGranted: (() -> Unit)? = null
    var onDenied: (() -> Unit)? = null
    var onNeverAsk: (() -> Unit)? = null

    private var permission = ""
    private var tipView: TextView? = null

    private val launcher = activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        tipView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        tipView = null
        when {
            granted -> onGranted?.invoke()
            // No rationale after a refusal means the system will not ask again.
            ActivityCompat.shouldShowRequestPermissionRationale(activity, permission) -> onDenied?.invoke()
            else -> onNeverAsk?.invoke()
        }
    }

    fun requestPermissions(permission: String, title: String, description: String) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            onGranted?.invoke()
            return
        }
        this.permission = permission
        if (tipView == null) {
            tipView = TextView(activity).apply {
                text = "$title\n$description"
                setBackgroundColor(Color.WHITE)
                setTextColor(Color.BLACK)
                setPadding(40, 120, 40, 40)
            }
            activity.findViewById<ViewGroup>(android.R.id.content)!!
                .addView(tipView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP))
        }
        launcher.launch(permission)
    }
}
