package com.eldatix.xyxtzc.http.bean;

/**
 * The answer of device/uid and device/system: code 0 is success.
 */
public class BaseResult {
    private int code;

    public int getCode() {
        return code;
    }
}
