/*
 * Fetches this install's source channel from the channel API and saves it under
 * "key_current_channel" in the "ChannelHelper" preferences. invokeOnLaunch checks a boolean flag
 * in those same preferences, calls initCurrentChannelIfNeed, and then sets the flag, so later
 * calls skip the request.
 */
package com.eldatix.xyxtzc.config

import android.content.Context
import android.util.Log
import com.eldatix.xyxtzc.app.FzApp
import com.eldatix.xyxtzc.http.channelApi
import device.info.DeviceInfo
import store.ActiveFromStore

object ChannelHolder {
    val channelPrefs by lazy { FzApp.instance.getSharedPreferences("ChannelHelper",Context.MODE_PRIVATE) }



    suspend fun invokeOnLaunch() {
        if (!channelPrefs.getBoolean("key_subchannel_write_by_launch1", false)) {
            initCurrentChannelIfNeed()
            // The flag is set whatever the request's outcome, because initCurrentChannelIfNeed
            // catches every Throwable and turns it into a null response, so a failed fetch is not
            // retried on later launches.
            channelPrefs.edit().putBoolean("key_subchannel_write_by_launch1", true).apply()
        }
    }


    private suspend fun  initCurrentChannelIfNeed(){
        val response = try {
            channelApi.getChannelAndTime(DeviceInfo.getCoid(), DeviceInfo.getNcoid(), ActiveFromStore.getStoreChannel(FzApp.instance), DeviceInfo.getInstallChannel().orEmpty(), DeviceInfo.getImei().orEmpty(),DeviceInfo.getAndroidId().orEmpty())
        } catch (e: Throwable) {
            null
        }
        response?.let { resp ->
            if (resp.status==200) {
                channelPrefs.edit().putString("key_current_channel", resp.data!!.sourceChannel)?.apply()
            }
            Log.i("initCurrentChannel","installChannel: ${DeviceInfo.getInstallChannel()}")
            Log.i("initCurrentChannel","subChannel: ${channelPrefs.getString("key_current_channel","") ?: ""}")
        }
    }

}
