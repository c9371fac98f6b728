/*
 * Integer identifiers for drawable resources, read as static fields; some names here repeat names
 * in other resource classes with different values.
 */
package com.eldatix.xyxtzc;

public final class R$drawable {
    /**
     * Values rise with alphabetical name order but are not contiguous: bg_home_3 is 2131165314 and
     * the next, bg_toast_black, is 2131165317, so no identifier should be derived by adding an
     * offset to another.
     */
    public static final int app_welcome_bg = 2131165304;
    public static final int bg_blood_pressure_picker = 2131165307;
    public static final int bg_circle_red = 2131165308;
    public static final int bg_dialog = 2131165309;
    public static final int bg_edit_text = 2131165310;
    public static final int bg_feedback_history_left = 2131165311;
    public static final int bg_feedback_history_right = 2131165312;
    public static final int bg_home_2 = 2131165313;
    public static final int bg_home_3 = 2131165314;
    public static final int bg_toast_black = 2131165317;
    public static final int btn_blue = 2131165320;
    public static final int btn_blue_1 = 2131165321;
    public static final int btn_check1 = 2131165322;
    public static final int btn_check2 = 2131165323;
    public static final int btn_negative = 2131165328;
    public static final int btn_ok = 2131165329;
    public static final int btn_title = 2131165334;
    public static final int btn_title_negative = 2131165335;
    public static final int btn_title_ok = 2131165336;
    public static final int btn_title_ok2 = 2131165337;
    public static final int btn_title_ok_disable = 2131165338;
    public static final int drawer_menu_1 = 2131165344;
    public static final int drawer_menu_2 = 2131165345;
    public static final int drawer_menu_3 = 2131165346;
    public static final int drawer_menu_4 = 2131165347;
    public static final int ic_back_black = 2131165351;
    public static final int ic_default_img = 2131165354;
    public static final int ic_home_1 = 2131165355;
    public static final int ic_home_2 = 2131165356;
    public static final int ic_home_3 = 2131165357;
    /**
     * Both ic_launcher entries have namesakes elsewhere: ic_launcher_background in R$color and
     * ic_launcher_foreground in R$mipmap, each with its own value.
     */
    public static final int ic_launcher_background = 2131165359;
    public static final int ic_launcher_foreground = 2131165360;
    public static final int icon_arrow_gay_right = 2131165369;
    /**
     * icon_call_message also exists in R$mipmap as 2131558415; picking the wrong class yields a
     * different resource type for the same name.
     */
    public static final int icon_call_message = 2131165370;
    public static final int icon_customer_service = 2131165371;
    public static final int icon_delete = 2131165372;
    public static final int icon_feedback_history = 2131165373;
    public static final int icon_load = 2131165374;
    public static final int icon_user_me = 2131165375;
    public static final int img_welcome = 2131165376;
    public static final int img_welcome_logo = 2131165377;
    /**
     * The jump from img_welcome_logo (2131165377) to loading_anim (2131165615) is another gap in
     * the numbering.
     */
    public static final int loading_anim = 2131165615;
    public static final int red_point = 2131165687;
    public static final int shape_dialog_bg = 2131165688;

    /**
     * The private constructor blocks instances; the class only declares static constants.
     */
    private R$drawable() {
    }
}
