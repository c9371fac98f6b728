// Stand-in for the Tencent GDT ad SDK's entry point: there is nothing to start, so start succeeds at once.
package com.qq.e.comm.managers;

public final class GDTAdSdk {

    private GDTAdSdk() {
    }

    public static void start(OnStartListener listener) {
        if (listener != null) {
            listener.onStartSuccess();
        }
    }

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }
}
