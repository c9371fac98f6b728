// Stand-in for the analytics SDK's AggAgent: a start report (activeType 2) goes out through the app's own ActivateRequester.
package aggagent;

import android.content.Context;

import java.util.UUID;

import LanmeNia.ActivateRequester;
import LanmeNia.RequestInfo;

public final class AggAgent {

    /** How the app was last started (desktop_icon, notification, ...); null until a start is reported. */
    public static String entrance;

    private AggAgent() {
    }

    public static void reportStart(Context context, String entrance) {
        AggAgent.entrance = entrance;
        RequestInfo info = new RequestInfo();
        info.requestId = UUID.randomUUID().toString();
        info.activeType = "2";
        info.activeFrom = entrance;
        info.time = System.currentTimeMillis();
        ActivateRequester.INSTANCE.activate(context, info);
    }
}
