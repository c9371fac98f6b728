// Stand-in for the Tencent GDT ad SDK's entry point: only the start listener type the app implements.
package com.qq.e.comm.managers;

public final class GDTAdSdk {

    private GDTAdSdk() {
    }

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }
}
