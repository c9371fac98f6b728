package LanmeNia;

/**
 * 错误回调接口
 */

public interface ErrorListener {
    /**
     * 发生异常
     *
     * @param e 异常
     */
    void onException(Exception e);

    /**
     * 错误码
     * <p>
     * 1001 :设备信息没有初始化
     * 1002 :没有网络
     * 1003 :context 错误
     * 1004 :请求失败
     * 1005 :基址为空
     *
     * @param errorCode 错误码
     */
    void onErrorCode(int errorCode);
}
