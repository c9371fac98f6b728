/*
 * Collects the key names used for request parameters as string constants, with one instance
 * created when the class loads and held in INSTANCE.
 */
package com.eldatix.xyxtzc.http.bean;

public final class BaseReqParams {
    /**
     * Assigned once in the static initializer, and the private constructor keeps it the only
     * instance.
     */
    public static final BaseReqParams INSTANCE;
    public static final String verCode = "verCode";
    public static final String verName = "verName";
    public static final String tid = "tid";
    public static final String ncoid = "ncoid";
    public static final String unionId = "unionId";
    public static final String sign = "sign";
    public static final String channel = "channel";
    /**
     * Names that differ only by a leading underscore, a separator or letter case, such as sign and
     * _sign, unionId and union_id, or firstLinkTime and FirstLinkTime, are distinct keys.
     */
    public static final String _tid = "_tid";
    public static final String coid = "coid";
    public static final String _sign = "_sign";
    public static final String union_id = "union_id";
    public static final String firstLinkTime = "firstLinkTime";
    public static final String FirstLinkTime = "FirstLinkTime";
    public static final String installChannel = "installChannel";

    private BaseReqParams() {

    }

    static {
        INSTANCE = new BaseReqParams();
    }
}
