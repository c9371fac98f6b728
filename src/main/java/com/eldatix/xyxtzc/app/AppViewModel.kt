package com.eldatix.xyxtzc.app

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.eldatix.xyxtzc.http.AgreementBean

/**
 * State shared by the whole app: the agreement links, and the events that tell the screens a
 * record was added, edited or deleted.
 */
class AppViewModel(application: Application) : AndroidViewModel(application) {

    // Empty until SplashAc has fetched the links
    var agreement = AgreementBean(0, "", "", "")

    val ctx: Context get() = getApplication()

    // The activity in front, for the ad SDKs that need one
    var activity: Activity? = null

    val addOrEditHrLiveData = MutableLiveData<Boolean>()
    val deleteHrLiveData = MutableLiveData<Boolean>()
    val addOrEditBpLiveData = MutableLiveData<Boolean>()
    val deleteBpLiveData = MutableLiveData<Boolean>()
    val addOrEditBsLiveData = MutableLiveData<Boolean>()
    val deleteBsLiveData = MutableLiveData<Boolean>()
}
