/*
 * Logs the outcome of GDTAdSdk startup under the "_init_" tag, at error level on failure.
 */
package com.eldatix.xyxtzc.app;

import android.util.Log;

import com.qq.e.comm.managers.GDTAdSdk;

public final class GdtInitListener implements GDTAdSdk.OnStartListener {

    @Override
    public final void onStartSuccess() {
        Log.i("_init_", "[广点通] 初始化 - 成功");
    }

    @Override
    public final void onStartFailed(Exception e) {
        Log.e("_init_", "[广点通] 初始化 - 失败");
    }
}
