/*
 * Activity-result contract that launches the given Intent as it is and returns the raw result code
 * paired with the returned data Intent.
 */
package com.eldatix.xyxtzc.utils

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class IntentContract : ActivityResultContract<Intent, Pair<Int, Intent?>>() {
    override fun createIntent(context: Context, input: Intent): Intent {
        return input
    }

    override fun parseResult(resultCode: Int, intent: Intent?) =
        Pair(resultCode,intent)
}
