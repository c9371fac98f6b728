/*
 * Sends one ad log entry to the AdsApi report endpoint in the background, building the API lazily
 * from the app context on first use and dropping the server's reply.
 */
package com.eldatix.xyxtzc.http

import android.util.Log
import com.eldatix.xyxtzc.app.FzApp
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

val repo_report by lazy { AdsApi.create(FzApp.getContext()) }

fun reportAd(positionID: String?, placeID: Int, adverID: String?, sourceID: Int, type: Int, adType: Int, title: String?, desc: String?, adSdkVer: String?) {
    GlobalScope.launch {
        try {
            repo_report.reportAds(positionID, placeID, adverID, sourceID, type, adType, title, desc, adSdkVer)
        } catch (e: Exception) {
            Log.d("ReportRepo", "reportAd: ${e.message}")
        }
    }
}
