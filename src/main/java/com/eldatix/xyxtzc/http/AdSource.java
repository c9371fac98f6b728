/*
 * Defines the integer codes that identify ad sources, kept both as constants on an annotation and
 * as copies on a nested holder class. The annotation has SOURCE retention, so the compiler
 * discards it and reflection cannot see it at run time. Its constants are compile-time constants,
 * so they are inlined wherever they are used. The holder class repeats every value and is reached
 * through one shared instance field.
 */
package com.eldatix.xyxtzc.http;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AdSource {

    int AD_NO_USE = 0;//不投放广告
    int AD_SELF = 1;//自采
    /**
     * The codes are not contiguous: 7, 19 and 22 to 29 have no constant, so a received code in
     * those gaps matches none of these names.
     */
    int AD_GDT =2;
    int AD_ZAKER = 3;
    int AD_BAIDU = 4;
    int AD_ADMOB = 5;
    int AD_CPM = 6;
    int AD_BAIDU1 = 8;
    int AD_WANKA = 9;
    int AD_TOUTIAO = 10;
    int AD_DIANGUAN = 11;
    int AD_360 = 12;
    int AD_XIAOCHENGXU = 13;
    int AD_SELF_X = 14;
    int AD_GDT_20 = 15;
    int AD_GDT_20P = 16;
    int AD_OPPO = 17;
    int AD_GDT_SSP = 18;
    int AD_KS = 20;
    int AD_TOUTIAO_SSP = 21;
    int AD_KS_SSP = 30;

    // Qualified access avoids a self-reference in the field's own initializer
    Companion Companion = com.eldatix.xyxtzc.http.AdSource.Companion.$$INSTANCE;

    /**
     * Each field here must keep the same value as its namesake above, so code reading either set
     * compares against the same numbers.
     */
    final class Companion {
        public static final int AD_NO_USE = 0;
        public static final int AD_SELF = 1;

    public static final int AD_GDT = 2;

    public static final int AD_ZAKER = 3;

    public static final int AD_BAIDU = 4;

    public static final int AD_ADMOB = 5;

    public static final int AD_CPM = 6;

    public static final int AD_BAIDU1 = 8;

    public static final int AD_WANKA = 9;

    public static final int AD_TOUTIAO = 10;

    public static final int AD_DIANGUAN = 11;

    public static final int AD_360 = 12;

    public static final int AD_XIAOCHENGXU = 13;

    public static final int AD_SELF_X = 14;

    public static final int AD_GDT_20 = 15;

    public static final int AD_GDT_20P = 16;

    public static final int AD_OPPO = 17;

    public static final int AD_GDT_SSP = 18;

    public static final int AD_KS = 20;

    public static final int AD_TOUTIAO_SSP = 21;

    public static final int AD_KS_SSP = 30;

    static final Companion $$INSTANCE = new Companion();

    /**
     * The private constructor leaves the static $$INSTANCE as the only instance of this class.
     */
    private Companion() {}
    }
}
