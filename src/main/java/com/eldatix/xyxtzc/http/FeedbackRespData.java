/*
 * Mutable holder for a reply with a string code, a message, a success flag and an integer data
 * value.
 */
package com.eldatix.xyxtzc.http;

public final class FeedbackRespData {
     public final String getCode() {
        return this.code;
    }
    public final int getData() {
        return this.data;
    }
    public final String getMessage() {
        return this.message;
    }
    public final boolean getSuccess() {
        return this.success;
    }
    public final void setCode(String code) {
        this.code = code;
    }
    public final void setData(int data) {
        this.data = data;
    }
    public final void setMessage(String message) {
        this.message = message;
    }
    public final void setSuccess(boolean success) {
        this.success = success;
    }
 private String code;
    /**
     * getData returns -1 until setData is called, while success starts as false.
     */
    private int data= -1;

    private String message;
    private boolean success;
}
