/*
 * Holds one activation report as public mutable fields with no methods or checks. Every field is a
 * String except isForceDeviceInfo and osType, so counts and times travel as text.
 */
package com.eldatix.bigdata.clientanaytics.lib;

/**
 * The body of an activation report (active/deviceinfo), sent as JSON under these field names.
 */
public final class ActivateInfo {
    public boolean isForceDeviceInfo;
    public String channel;
    public String coid;
    public String ncoid;
    public String firstLinkTime;
    public String verName;
    public String vercode;
    public String versionRelease;
    public String wifi;
    public String density;
    public String ua;
    public String utdid;
    public String currentChannel;
    public String installChannel;
    public String zToken;
    public String regID;
    /**
     * unionId and union_id are separate fields, so filling one leaves the other null.
     */
    public String unionId;
    public String union_id;
    public String gaid;
    /**
     * osType is the only int field and stays 0 when it is not set.
     */
    public int osType;
    public String imei;
    public String oaid;
    public String androidId;
    public String deviceModel;
    public String manufacture;
    public String resolution;
    public String sdk_ver;
    public String systemVer;
    public String brand;
    public String activeType;
    public String activeFrom;
    public String clientTime;
}
