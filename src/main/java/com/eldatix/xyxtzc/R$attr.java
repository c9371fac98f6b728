/*
 * Integer identifiers for custom attributes, read by static field name; the ones grouped by view
 * in R$styleable are repeated there by value inside that class's attribute arrays, so both classes
 * must agree on every number.
 */
package com.eldatix.xyxtzc;

public final class R$attr {
    /**
     * The same value is the first entry of R$styleable.TitleLayout, which is why
     * TitleLayout_backIconRes is index 0 there.
     */
    public static final int backIconRes = 2130903104;
    public static final int gr_corner_radius = 2130903505;
    public static final int isShowBack = 2130903584;
    public static final int leftTitleText = 2130903792;
    public static final int progress_bg_color = 2130903989;
    public static final int progress_color = 2130903990;
    /**
     * The thirteen pv_ entries run from 2130903991 to 2130904003 with no gaps, in the same order
     * as the R$styleable.PickerView array, so PickerView_pv_is_loop is 0 and
     * PickerView_pv_visible_item_number is 12.
     */
    public static final int pv_is_loop = 2130903991;
    public static final int pv_is_masking = 2130903992;
    public static final int pv_is_split_line = 2130903993;
    public static final int pv_is_voice = 2130903994;
    public static final int pv_item_height = 2130903995;
    public static final int pv_masking_color = 2130903996;
    public static final int pv_select_text_color = 2130903997;
    public static final int pv_select_text_size = 2130903998;
    public static final int pv_split_line_color = 2130903999;
    public static final int pv_split_line_height = 2130904000;
    public static final int pv_unselect_text_color = 2130904001;
    public static final int pv_unselect_text_size = 2130904002;
    public static final int pv_visible_item_number = 2130904003;
    /**
     * None of the sp_ identifiers appears in any array in R$styleable.
     */
    public static final int sp_background_color = 2130904133;
    public static final int sp_gradient_angle = 2130904134;
    public static final int sp_gradient_center_Color = 2130904135;
    public static final int sp_gradient_center_x = 2130904136;
    public static final int sp_gradient_center_y = 2130904137;
    public static final int sp_gradient_end_Color = 2130904138;
    public static final int sp_gradient_gradient_radius = 2130904139;
    public static final int sp_gradient_start_color = 2130904140;
    public static final int sp_gradient_type = 2130904141;
    public static final int sp_gradient_use_level = 2130904142;
    public static final int sp_left_bottom_radius = 2130904143;
    public static final int sp_left_top_radius = 2130904144;
    public static final int sp_radius = 2130904145;
    public static final int sp_right_bottom_radius = 2130904146;
    public static final int sp_right_top_radius = 2130904147;
    public static final int sp_stroke_color = 2130904148;
    public static final int sp_stroke_dash_gap = 2130904149;
    public static final int sp_stroke_dash_width = 2130904150;
    public static final int sp_stroke_width = 2130904151;
    public static final int sp_type = 2130904152;
    public static final int statusBarColor = 2130904178;
    /**
     * Third entry of R$styleable.CircleProgressView, after progress_bg_color and progress_color;
     * that array keeps ascending value order, which gives CircleProgressView_stroke_width the
     * index 2.
     */
    public static final int stroke_width = 2130904183;
    public static final int titleBackgroundColor = 2130904311;
    public static final int titleText = 2130904322;
    public static final int titleTextColor = 2130904324;
    public static final int titleTextSize = 2130904326;

    /**
     * The private constructor stops other classes from creating instances; every member is static.
     */
    private R$attr() {
    }
}
