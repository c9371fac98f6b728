/*
 * Extends BaseResult with a data part that holds a union id, an app device id and a first link
 * time. toString nests the data object's own toString output.
 */
package com.eldatix.xyxtzc.http.bean;

public class UnionIdResult extends BaseResult {
    private UnionIdData data;

    public UnionIdData getData() {
        return data;
    }

    public void setData(UnionIdData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // String concatenation prints data=null when no data was set.
        return "UnionIdResult{" +
                "data=" + data +
                '}';
    }

    /**
     * An inner class, not a static one, so each instance is tied to an enclosing UnionIdResult and
     * must be created as outer.new UnionIdData().
     */
    public class UnionIdData {

        private String unionId;
        private String appDeviceId;
        /**
         * An int, so values above 2147483647 cannot be held, and it reads 0 until it is set.
         */
        private int firstLinkTime;

        @Override
        public String toString() {
            // The string fields are wrapped in single quotes, so a null field prints as 'null'.
            return "UnionIdData{" +
                    "unionId='" + unionId + '\'' +
                    ", appDeviceId='" + appDeviceId + '\'' +
                    ", firstLinkTime=" + firstLinkTime +
                    '}';
        }

        public String getAppDeviceId() {
            return appDeviceId;
        }

        public int getFirstLinkTime() {
            return firstLinkTime;
        }

        public String getUnionId() {
            return unionId;
        }

        public void setAppDeviceId(String appDeviceId) {
            this.appDeviceId = appDeviceId;
        }

        public void setFirstLinkTime(int firstLinkTime) {
            this.firstLinkTime = firstLinkTime;
        }

        public void setUnionId(String unionId) {
            this.unionId = unionId;
        }

    }
}
