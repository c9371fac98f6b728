/*
 * Logs whether TTAdSdk initialization succeeded or failed, under the same "_init_" tag as the GDT
 * listener.
 */
package com.eldatix.xyxtzc.app;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdSdk;

public final class TtInitCallback implements TTAdSdk.Callback {

    @Override
    public final void success() {
        Log.i("_init_", "[头条] 初始化 - 成功");
    }

    @Override
    public final void fail(int code, String msg) {
        Log.e("_init_", "[头条] 初始化 - 失败");
    }
}
