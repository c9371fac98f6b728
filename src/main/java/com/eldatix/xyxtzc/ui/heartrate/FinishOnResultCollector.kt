/*
 * Collects the add result by casting each value to Boolean: it hides loading, then finishes the
 * add screen on true or shows a long failure toast on false.
 */
package com.eldatix.xyxtzc.ui.heartrate

import android.widget.Toast
import com.eldatix.xyxtzc.R
import com.eldatix.activity.ext.dismissLoading
import kotlinx.coroutines.flow.FlowCollector

class FinishOnResultCollector<T>(val addAc: AddHeartRateAc) : FlowCollector<T> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        val result = value as Boolean
        dismissLoading()
        if (result) {
            addAc.finish()
        } else {
            Toast.makeText(addAc.applicationContext, R.string.add_data_fail, Toast.LENGTH_LONG).show()
        }
    }

}
