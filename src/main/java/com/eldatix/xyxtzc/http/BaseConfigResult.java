/*
 * Mutable holder for a response made of an integer status, a status text and a list of entries,
 * each pairing an integer id with a float value.
 */
package com.eldatix.xyxtzc.http;

import java.util.List;

public final class BaseConfigResult {
  /**
   * Both fields of an entry read 0 until they are set.
   */
  public static final class ConfigBean {
    public final float getConfigValue() {
        return this.configValue;
    }
    public final int getId() {
        return this.id;
    }
    public final void setConfigValue(float configValue) {
        this.configValue = configValue;
    }
    public final void setId(int id) {
        this.id = id;
    }
 private float configValue;
    private int id;
}
  /**
   * Stays null until setApkList is called, and the getter returns the stored list itself, so
   * callers must check for null.
   */
  private List<BaseConfigResult.ConfigBean> apkList;
  private int status;
  private String statusText;
  public final List<BaseConfigResult.ConfigBean> getApkList() {
    return this.apkList;
}
 public final int getStatus() {
    return this.status;
}
 public final String getStatusText() {
    return this.statusText;
}
 public final void setApkList(List<BaseConfigResult.ConfigBean> apkList) {
    this.apkList = apkList;
}
 public final void setStatus(int status) {
    this.status = status;
}
 public final void setStatusText(String statusText) {
    this.statusText = statusText;
}
 }
