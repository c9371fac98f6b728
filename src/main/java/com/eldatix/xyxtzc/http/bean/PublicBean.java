/*
 * Holds the same request key names and values as BaseReqParams except the lower-case
 * firstLinkTime, which has no counterpart here. Unlike BaseReqParams, this class can be
 * instantiated and subclassed.
 */
package com.eldatix.xyxtzc.http.bean;

public class PublicBean {
    public static final String verCode = "verCode";
    public static final String verName = "verName";
    public static final String tid = "tid";
    public static final String ncoid = "ncoid";
    public static final String unionId = "unionId";
    public static final String sign = "sign";
    public static final String channel = "channel";
    public static final String _tid = "_tid";
    public static final String coid = "coid";
    public static final String _sign = "_sign";
    public static final String union_id = "union_id";
    public static final String FirstLinkTime = "FirstLinkTime";
    public static final String installChannel = "installChannel";

}
