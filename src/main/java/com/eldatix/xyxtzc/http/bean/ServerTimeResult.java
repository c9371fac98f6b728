/*
 * Mutable holder for a server time reply: an outer object wrapping a detail that has a status and
 * a time kept as a string.
 */
package com.eldatix.xyxtzc.http.bean;

public class ServerTimeResult {

    /**
     * Null until setDetail is called, so check getDetail() before calling its getters.
     */
    private ServerTimeDetail detail;

    public ServerTimeDetail getDetail() {
        return detail;
    }

    public void setDetail(ServerTimeDetail detail) {
        this.detail = detail;
    }

    /**
     * Static, so a detail can be created without an outer ServerTimeResult.
     */
    public static class ServerTimeDetail {
        private String dt;
        private int status;

        public String getDt() {
            return dt;
        }

        public int getStatus() {
            return status;
        }

        public void setDt(String dt) {
            this.dt = dt;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
