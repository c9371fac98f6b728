/*
 * Integer identifiers for style and theme resources, read as static fields.
 */
package com.eldatix.xyxtzc;

public final class R$style {
    public static final int AppBackArrow = 2131820554;
    public static final int AppButton = 2131820555;
    public static final int ButtonBack = 2131820830;
    public static final int ButtonOk = 2131820831;
    public static final int ClipChildrenView = 2131820835;
    public static final int Dialog_Fullscreen = 2131820840;
    public static final int NoFadingOverScroll = 2131820870;
    /**
     * Directly follows NoFadingOverScroll, at 2131820871; the underscore form is the field name to
     * use from code.
     */
    public static final int NoFadingOverScroll_ClipChildrenView = 2131820871;
    public static final int SlideInRightAnimation = 2131820959;
    public static final int Theme_Activity = 2131821081;
    public static final int Theme_Overseas_heart_rate = 2131821187;

    private R$style() {
    }
}
