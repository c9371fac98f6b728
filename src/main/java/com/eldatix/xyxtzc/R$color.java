/*
 * Integer identifiers for color resources, each a compile-time constant, so any class that uses
 * one compiles the number into its own code and must be rebuilt if a value here changes.
 */
package com.eldatix.xyxtzc;

public final class R$color {
    /**
     * Values follow alphabetical name order, which is why alpha_5_white (2131034157) comes
     * straight after alpha_50_white (2131034156) rather than near the start of the list.
     */
    public static final int alpha_06_black = 2131034139;
    public static final int alpha_08_black = 2131034140;
    public static final int alpha_10_black = 2131034141;
    public static final int alpha_10_white = 2131034142;
    public static final int alpha_15_black = 2131034143;
    public static final int alpha_15_white = 2131034144;
    public static final int alpha_16_white = 2131034145;
    public static final int alpha_20_white = 2131034146;
    public static final int alpha_24_white = 2131034147;
    public static final int alpha_25_white = 2131034148;
    public static final int alpha_30_black = 2131034149;
    public static final int alpha_30_white = 2131034150;
    public static final int alpha_35_white = 2131034151;
    public static final int alpha_40_black = 2131034152;
    public static final int alpha_40_white = 2131034153;
    public static final int alpha_44_black = 2131034154;
    public static final int alpha_50_black = 2131034155;
    public static final int alpha_50_white = 2131034156;
    public static final int alpha_5_white = 2131034157;
    public static final int alpha_70_black = 2131034158;
    public static final int alpha_70_white = 2131034159;
    public static final int alpha_75_black = 2131034160;
    public static final int alpha_90_white = 2131034161;
    public static final int black = 2131034168;
    public static final int but_line_text_color = 2131034175;
    public static final int color_333333 = 2131034182;
    public static final int color_999999 = 2131034183;
    public static final int common_black = 2131034184;
    public static final int common_white = 2131034185;
    /**
     * Same name as R$drawable.ic_launcher_background but a different value (2131034238 against
     * 2131165359), so the nested class, not the name, decides which resource is meant.
     */
    public static final int ic_launcher_background = 2131034238;
    public static final int main_color = 2131034609;
    public static final int main_theme_color = 2131034610;
    public static final int purple_200 = 2131034806;
    public static final int purple_500 = 2131034807;
    public static final int purple_700 = 2131034808;
    public static final int teal_200 = 2131034821;
    public static final int teal_700 = 2131034822;
    public static final int tv_line = 2131034899;
    public static final int white = 2131034900;
    public static final int window_back = 2131034901;

    /**
     * The private constructor prevents instances; every member is static.
     */
    private R$color() {
    }
}
