/*
 * Integer identifiers for layout resources, exposed as static compile-time constants that callers
 * compile into their own code.
 */
package com.eldatix.xyxtzc;

public final class R$layout {
    /**
     * The activity_ entries run consecutively from 2131427356 to 2131427363 in alphabetical order.
     */
    public static final int activity_add_blood_pressure = 2131427356;
    public static final int activity_add_blood_sugar = 2131427357;
    public static final int activity_add_heart_rate = 2131427358;
    public static final int activity_heart_rate_history = 2131427359;
    public static final int activity_main = 2131427360;
    public static final int activity_measure_hr = 2131427361;
    public static final int activity_measure_hr_help = 2131427362;
    public static final int activity_splash = 2131427363;
    /**
     * Numbering jumps from activity_splash (2131427363) to dialog_blood_pressure_tip (2131427381),
     * so the sequence has holes.
     */
    public static final int dialog_blood_pressure_tip = 2131427381;
    public static final int dialog_blood_sugar_tip = 2131427382;
    public static final int dialog_comfirm = 2131427383;
    public static final int dialog_loading = 2131427384;
    public static final int dialog_network_loading = 2131427385;
    public static final int dialog_privacy = 2131427386;
    public static final int dialog_select_day_time = 2131427387;
    public static final int dialog_tip = 2131427388;
    /**
     * feedback_activity (2131427389) follows dialog_tip (2131427388) directly; ordering is purely
     * alphabetical, so prefixes such as activity_ do not group the values.
     */
    public static final int feedback_activity = 2131427389;
    public static final int feedback_history_activity = 2131427390;
    public static final int item_blood_pressure_history = 2131427391;
    public static final int item_blood_pressure_tip = 2131427392;
    public static final int item_blood_sugar_history = 2131427393;
    public static final int item_blood_sugar_tip = 2131427394;
    public static final int item_feedback_history = 2131427395;
    public static final int item_heart_rate_history = 2131427396;
    /**
     * Another jump, from item_heart_rate_history (2131427396) to layout_app_toast (2131427565).
     */
    public static final int layout_app_toast = 2131427565;
    public static final int layout_empty = 2131427566;
    public static final int layout_title = 2131427567;
    public static final int pager_navigator_layout = 2131427626;
    public static final int pager_navigator_layout_no_scroll = 2131427627;
    public static final int picker_string = 2131427628;
    /**
     * The snacbar_ names are used as written; the two entries are consecutive (2131427633 and
     * 2131427634).
     */
    public static final int snacbar_black_layout = 2131427633;
    public static final int snacbar_layout = 2131427634;
    public static final int splash_dialog = 2131427635;
    public static final int view_anim_button = 2131427643;

    private R$layout() {
    }
}
