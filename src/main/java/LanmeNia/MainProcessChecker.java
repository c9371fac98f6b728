/*
 * Decides once whether the current process is the app's main process. It looks for the running
 * process whose pid matches this one and compares that process's name with the package name, then
 * caches the answer in static fields. If the running-process list is null or has no matching pid,
 * the process name stays null and the answer is false. Only the context passed on the first call
 * is used.
 */
package LanmeNia;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public final class MainProcessChecker {
    public static boolean mainProcess;
    public static boolean initialized;

    public static boolean isMainProcess(Context context) {
        if (!initialized) {
            String packageName = context.getPackageName();
            String processName = null;
            int pid = android.os.Process.myPid();
            ActivityManager manager = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> runningProcesses = manager
                    .getRunningAppProcesses();
            if (runningProcesses != null) {
                for (ActivityManager.RunningAppProcessInfo info : runningProcesses) {
                    if (info.pid == pid) {
                        processName = info.processName;
                        break;
                    }
                }
            }
            // For example, a process named with the package name plus a ":remote" suffix gives
            // false.
            if (packageName.equals(processName)) {
                mainProcess = true;
            } else {
                mainProcess = false;
            }
            initialized = true;
        }
        return mainProcess;
    }
}
