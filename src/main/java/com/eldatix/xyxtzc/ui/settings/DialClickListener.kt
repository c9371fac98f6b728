package com.eldatix.xyxtzc.ui.settings

import android.content.Intent
import android.net.Uri
import android.view.View

class DialClickListener(@JvmField val activity: FeedbackActivity) : View.OnClickListener {
    /**
     * Opens the dialer with the number filled in rather than placing the call, so no call
     * permission is needed.
     */
    override fun onClick(v: View?) {
        // An empty service number does nothing, so there is no dialer with a bare "tel:" URI.
        if (activity.servicePhone.isEmpty()) {
            return
        }
        val intent = Intent(Intent.ACTION_DIAL)
        val phoneUri = Uri.parse("tel:" + activity.servicePhone)
        intent.setData(phoneUri)
        activity.startActivity(intent)
    }
}
