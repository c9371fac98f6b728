/*
 * Mutable holder for a reply made of an integer status and its status text, which stay 0 and null
 * until their setters are called.
 */
package com.eldatix.xyxtzc.http;

public final class FeedbackResult {
     public final int getStatus() {
        return this.status;
    }
    public final String getStatusText() {
        return this.statusText;
    }
    public final void setStatus(int status) {
        this.status = status;
    }
    public final void setStatusText(String statusText) {
        this.statusText = statusText;
    }
 private int status;
    private String statusText;
}
