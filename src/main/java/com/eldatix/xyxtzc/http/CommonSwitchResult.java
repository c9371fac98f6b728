/*
 * Mutable holder for a response made of a status code, a status text and a list of switch entries.
 * Each entry carries a channel, a name, a version name, a status, a free-minutes count and two
 * time values held as strings.
 */
package com.eldatix.xyxtzc.http;

import java.util.List;

public final class CommonSwitchResult {
  /**
   * String fields start as null and int fields start as 0. Times are kept as raw strings, so any
   * parsing or comparison is left to the caller.
   */
  public static final class SwitchBean {
    public final String getChannel() {
        return this.channel;
    }
    public final String getCreateTime() {
        return this.createTime;
    }
    public final int getFreemins() {
        return this.freemins;
    }
    public final String getName() {
        return this.name;
    }
    public final String getNowtime() {
        return this.nowtime;
    }
    public final int getStatus() {
        return this.status;
    }
    public final String getVerName() {
        return this.verName;
    }
    public final void setChannel(String channel) {
        this.channel = channel;
    }
    public final void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
    public final void setFreemins(int freemins) {
        this.freemins = freemins;
    }
    public final void setName(String name) {
        this.name = name;
    }
    public final void setNowtime(String nowtime) {
        this.nowtime = nowtime;
    }
    public final void setStatus(int status) {
        this.status = status;
    }
    public final void setVerName(String verName) {
        this.verName = verName;
    }
 private String channel;
    private String createTime;
    /**
     * This is a plain int, so a missing value reads as 0 and cannot be told apart from an explicit
     * zero.
     */
    private int freemins;
    private String name;
    private String nowtime;
    private int status;
    private String verName;
}
  /**
   * Null until it is set. The getter hands out the stored list itself, so changes made through it
   * are seen by every holder of this object.
   */
  private List<CommonSwitchResult.SwitchBean> apkList;
  private int status;
  private String statusText;
  public final List<CommonSwitchResult.SwitchBean> getApkList() {
    return this.apkList;
}
 public final int getStatus() {
    return this.status;
}
 public final String getStatusText() {
    return this.statusText;
}
 public final void setApkList(List<CommonSwitchResult.SwitchBean> apkList) {
    this.apkList = apkList;
}
 public final void setStatus(int status) {
    this.status = status;
}
 public final void setStatusText(String statusText) {
    this.statusText = statusText;
}
 }
