// Stand-in for the device-id (OAID) SDK under its device-id name: the same id as oaid.ActiveFromStore.
package deviceid;

import android.content.Context;

public final class DeviceIdUtils {

    private DeviceIdUtils() {
    }

    public static String getGoogleDeviceId(Context context) {
        return oaid.ActiveFromStore.getOaid(context);
    }
}
