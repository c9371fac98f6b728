/*
 * Holds one activation request. ActivateRequester copies activeType, activeFrom, forceDeviceInfo
 * and, for remedy requests, time into the report. It uses requestId as the fail_request row key
 * and failRetryStatus to decide whether to save the request.
 */
package LanmeNia;

/**
 * 请求信息
 */

public final class RequestInfo {
    public String requestId;
    public String activeType;
    public String activeFrom;
    /**
     * Milliseconds since the epoch, passed to new Date when formatting clientTime.
     */
    public long time;
    public String timePeriod;

    /**
     * 0.正常状态   1.请求错误的状态，需要保存   2.已经请求错误，再次请求成功的状态
     */
    public int failRetryStatus;


    public boolean isRemedy;
    public boolean forceDeviceInfo;

    @Override
    public final String toString() {
        return "RequestInfo{" +
                "id='" + requestId + '\'' +
                ", activeType='" + activeType + '\'' +
                ", activeFrom='" + activeFrom + '\'' +
                ", time=" + time +
                ", timePeriod='" + timePeriod + '\'' +
                ", failRetryStatus=" + failRetryStatus +
                ", isRemedy=" + isRemedy +
                ", deeplinkChannel='" + null + '\'' +
                '}';
    }
}
