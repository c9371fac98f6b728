// Stand-in for the device-id (OAID) SDK under its store-channel name: the same id as oaid.ActiveFromStore.
package store;

import android.content.Context;

public final class ActiveFromStore {

    private ActiveFromStore() {
    }

    public static String getStoreChannel(Context context) {
        return oaid.ActiveFromStore.getOaid(context);
    }
}
