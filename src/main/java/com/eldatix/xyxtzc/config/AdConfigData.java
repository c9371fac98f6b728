/*
 * Holds one ad configuration record in public mutable fields. The placement code fields start
 * null, while title, content and remark start as empty strings.
 */
package com.eldatix.xyxtzc.config;

public final class AdConfigData {
    public String adDescription;

    public String bloodPressureAdCode;

    public String bloodSugarAdCode;

    public String content = "";

    public String heartRateAdCode;

    public String homeAdCode;

    public String openAdCode;

    public String remark = "";

    public String title = "";

    public String videoAdCode;
}
