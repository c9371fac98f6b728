// Stand-in for the device-id (OAID) SDK: this host has no vendor id service, so there is no OAID and the answer is "".
package oaid;

import android.content.Context;

public final class ActiveFromStore {

    private ActiveFromStore() {
    }

    public static String getOaid(Context context) {
        return "";
    }
}
