/*
 * ActivateRequester calls these on its background thread after a send attempt.
 */
package LanmeNia;

/**
 * 成功、失败回调
 */

public interface HandleListener {
    /**
     * Called for every 200 reply, before onComplete.
     */
    void onSuccess();

    /**
     * Called for any exception during sending, including one caused by a non-200 status.
     */
    void onFailure();

    /**
     * 服务器返回 200 时回调
     */
    void onComplete();
}
