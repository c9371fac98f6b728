/*
 * Maps custom views to their attributes: each int[] lists attribute identifiers from R$attr in
 * ascending order, and each Name_attr constant is that attribute's position in the matching array.
 * A value read at that position from a styled attribute set therefore belongs to that attribute.
 */
package com.eldatix.xyxtzc;

public final class R$styleable {
    /**
     * For example, CircleProgressView is {2130903989, 2130903990, 2130904183}, which are
     * R$attr.progress_bg_color, progress_color and stroke_width, giving the indices 0, 1 and 2
     * here.
     */
    public static final int CircleProgressView_progress_bg_color = 0;
    public static final int CircleProgressView_progress_color = 1;
    public static final int CircleProgressView_stroke_width = 2;
    /**
     * All four GeneralRound arrays hold only 2130903505, which is R$attr.gr_corner_radius, so each
     * of their index constants is 0.
     */
    public static final int GeneralRoundConstraintLayout_gr_corner_radius = 0;
    public static final int GeneralRoundFrameLayout_gr_corner_radius = 0;
    public static final int GeneralRoundLinearLayout_gr_corner_radius = 0;
    public static final int GeneralRoundRelativeLayout_gr_corner_radius = 0;
    public static final int PickerView_pv_is_loop = 0;
    public static final int PickerView_pv_is_masking = 1;
    public static final int PickerView_pv_is_split_line = 2;
    public static final int PickerView_pv_is_voice = 3;
    public static final int PickerView_pv_item_height = 4;
    public static final int PickerView_pv_masking_color = 5;
    public static final int PickerView_pv_select_text_color = 6;
    public static final int PickerView_pv_select_text_size = 7;
    public static final int PickerView_pv_split_line_color = 8;
    public static final int PickerView_pv_split_line_height = 9;
    public static final int PickerView_pv_unselect_text_color = 10;
    public static final int PickerView_pv_unselect_text_size = 11;
    public static final int PickerView_pv_visible_item_number = 12;
    /**
     * The TitleLayout indices 0 to 7 follow the ascending values of its array, from backIconRes
     * (2130903104) to titleTextSize (2130904326); adding or reordering an entry means moving these
     * indices with it.
     */
    public static final int TitleLayout_backIconRes = 0;
    public static final int TitleLayout_isShowBack = 1;
    public static final int TitleLayout_leftTitleText = 2;
    public static final int TitleLayout_statusBarColor = 3;
    public static final int TitleLayout_titleBackgroundColor = 4;
    public static final int TitleLayout_titleText = 5;
    public static final int TitleLayout_titleTextColor = 6;
    public static final int TitleLayout_titleTextSize = 7;
    /**
     * The array fields are static final references but not compile-time constants, so callers read
     * them at run time instead of copying the numbers into their own code.
     */
    public static final int[] CircleProgressView = new int[]{2130903989, 2130903990, 2130904183};
    public static final int[] GeneralRoundConstraintLayout = new int[]{2130903505};
    public static final int[] GeneralRoundFrameLayout = new int[]{2130903505};
    public static final int[] GeneralRoundLinearLayout = new int[]{2130903505};
    public static final int[] GeneralRoundRelativeLayout = new int[]{2130903505};
    public static final int[] PickerView = new int[]{2130903991, 2130903992, 2130903993, 2130903994, 2130903995, 2130903996, 2130903997, 2130903998, 2130903999, 2130904000, 2130904001, 2130904002, 2130904003};
    public static final int[] TitleLayout = new int[]{2130903104, 2130903584, 2130903792, 2130904178, 2130904311, 2130904322, 2130904324, 2130904326};

    private R$styleable() {
    }
}
