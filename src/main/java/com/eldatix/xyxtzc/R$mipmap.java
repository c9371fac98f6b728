/*
 * Integer identifiers for mipmap image resources, read as static fields; several names repeat
 * drawable names with different values.
 */
package com.eldatix.xyxtzc;

public final class R$mipmap {
    /**
     * The values here form one unbroken run, one per name in alphabetical order, from 2131558400
     * for bg_btn_vip_open_press up to 2131558448 for img_press_camera.
     */
    public static final int bg_btn_vip_open_press = 2131558400;
    public static final int bg_title_bar = 2131558401;
    public static final int cb_check1 = 2131558402;
    public static final int cb_uncheck1 = 2131558403;
    public static final int cb_uncheck2 = 2131558404;
    public static final int ic_back = 2131558405;
    /**
     * ic_launcher and ic_launcher_round sit on either side of ic_launcher_foreground, whose name
     * also exists in R$drawable as 2131165360.
     */
    public static final int ic_launcher = 2131558406;
    public static final int ic_launcher_foreground = 2131558407;
    public static final int ic_launcher_round = 2131558408;
    public static final int icon_add = 2131558409;
    public static final int icon_arrow_black_right = 2131558410;
    public static final int icon_arrow_left = 2131558411;
    public static final int icon_back_black = 2131558412;
    public static final int icon_back_white = 2131558413;
    public static final int icon_blood_pressure = 2131558414;
    /**
     * icon_call_message is 2131558415 here and 2131165370 in R$drawable; both names resolve, but
     * to different resources.
     */
    public static final int icon_call_message = 2131558415;
    public static final int icon_delete_black = 2131558416;
    public static final int icon_delete_white = 2131558417;
    public static final int icon_edit = 2131558418;
    public static final int icon_excellent = 2131558419;
    public static final int icon_heart_rate = 2131558420;
    public static final int icon_input_logo = 2131558421;
    public static final int icon_privacy_policy = 2131558422;
    public static final int icon_question_tip = 2131558423;
    public static final int icon_rating_arrow_right = 2131558424;
    /**
     * icon_rating_level_1 to icon_rating_level_6 are 2131558425 to 2131558430, and
     * icon_sugar_level_1 to icon_sugar_level_6 follow at 2131558431 to 2131558436, so within each
     * set level N is the first value plus N minus 1, but only while no new name sorts between
     * them.
     */
    public static final int icon_rating_level_1 = 2131558425;
    public static final int icon_rating_level_2 = 2131558426;
    public static final int icon_rating_level_3 = 2131558427;
    public static final int icon_rating_level_4 = 2131558428;
    public static final int icon_rating_level_5 = 2131558429;
    public static final int icon_rating_level_6 = 2131558430;
    public static final int icon_sugar_level_1 = 2131558431;
    public static final int icon_sugar_level_2 = 2131558432;
    public static final int icon_sugar_level_3 = 2131558433;
    public static final int icon_sugar_level_4 = 2131558434;
    public static final int icon_sugar_level_5 = 2131558435;
    public static final int icon_sugar_level_6 = 2131558436;
    public static final int icon_tip = 2131558437;
    public static final int icon_user = 2131558438;
    public static final int icon_user_agreement = 2131558439;
    public static final int icon_user_def_head_big_image = 2131558440;
    public static final int icon_warn = 2131558441;
    public static final int img_activity_bg = 2131558442;
    public static final int img_add_heart_rate = 2131558443;
    public static final int img_heart = 2131558444;
    public static final int img_measure_hr_bg = 2131558445;
    public static final int img_measure_hr_gif = 2131558446;
    public static final int img_null_data = 2131558447;
    public static final int img_press_camera = 2131558448;

    /**
     * The private constructor blocks instances; members are static only.
     */
    private R$mipmap() {
    }
}
