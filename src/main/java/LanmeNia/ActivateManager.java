/*
 * Holds the static configuration that ActivateRequester reads when it builds and sends activation
 * reports: the application context, base URL, error and result listeners and the
 * device-information provider. startService starts ActiveService only when MainProcessChecker
 * finds that the current process is the app's main process. Set appContext before calling
 * startService, because the main-process check reads the package name from it.
 */
package LanmeNia;

import format.MessageFormatter;

import android.content.Context;

import com.eldatix.bigdata.clientanaytics.lib.ActiveService;

import log.DebugLog;

public final class ActivateManager {

    public static Context appContext;

    /**
     * 基址
     */
    public static String baseUrl;
    /**
     * Can be null: every caller in ActivateRequester checks it before reporting an error code or
     * exception.
     */
    public static ErrorListener errorListener;
    /**
     * onComplete runs and the last-request timestamp is saved only while this is non-null.
     */
    public static HandleListener handleListener;
    /**
     * If this is null when a task runs, error 1001 is reported and the request is saved for retry
     * with failRetryStatus 1.
     */
    public static DeviceInfoProvider deviceInfoProvider;
    public static MessageFormatter messageFormatter;

    public static void setOnEntranceListener(EntranceListener listener) {
    }

    public static void setOnErrorListener(ErrorListener listener) {
        errorListener = listener;
    }

    public static void setOnHandleListener(HandleListener listener) {
        handleListener = listener;
    }


    public static void setOnHttpHiddenListener(HttpHiddenListener listener) {
    }

    public static void setOnServiceReportListener(ServiceReportListener listener) {
    }

    /**
     * The main-process result is computed once and cached by MainProcessChecker, so later calls
     * skip the process lookup.
     */
    public static void startService() {
        boolean isMainProcess = MainProcessChecker.isMainProcess(appContext);
        DebugLog.info("isMainProcess  = " + isMainProcess);
        if (isMainProcess) {
            ActiveService.start(appContext);
        }
    }


    /**
     * ActivateRequester calls each reset method and then sends an empty string for the matching
     * field.
     */
    public interface DeviceInfoProvider {
        String getAndroidId();

        String getImei();

        String getOaid();

        String getInstallChannel();

        String getSystemVer();

        String getDeviceModel();

        String getChannel();

        String getManufacture();

        String getResolution();

        String getSdkVer();

        String getCoid();

        /**
         * 首次链接时间
         */
        String getFirstLinkTime();

        String getNcoid();

        /**
         * 版本名
         */
        String getVerName();

        /**
         * 版本号
         */
        String getVercode();

        String getVersionRelease();

        String getWifi();

        String getDensity();

        String getUa();

        void resetUtdid();

        /**
         * 当前渠道
         */
        void resetCurrentChannel();

        void resetZToken();

        /**
         * registration_id
         */
        void resetRegId();

        /**
         * unionId
         */
        String getUnionId();

        void resetUnionId();

        void resetGaid();

        /**
         * 操作系统类型
         */
        int getOsType();

        /**
         * 手机品牌
         */
        String getBrand();
    }
}
