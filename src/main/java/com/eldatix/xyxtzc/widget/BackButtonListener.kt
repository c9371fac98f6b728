/*
 * Click listener that makes its context, which must be an Activity, handle a back press.
 */
package com.eldatix.xyxtzc.widget

import android.app.Activity
import android.content.Context
import android.view.View

class BackButtonListener(val context: Context?) : View.OnClickListener {

    override fun onClick(v: View?) {
        (context as Activity).onBackPressed()
    }
}
