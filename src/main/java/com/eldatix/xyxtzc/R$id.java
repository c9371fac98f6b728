/*
 * Integer identifiers for views and other named IDs, read by static field; all are compile-time
 * constants, so any class that uses one compiles the number in and needs a rebuild when a value
 * here changes. Values ascend with alphabetical name order, with gaps, and several names also
 * exist in other resource classes under different values.
 */
package com.eldatix.xyxtzc;

public final class R$id {
    /**
     * The sequence is not dense even at the start: bg3 is 2131230813 and the next name, btnBack,
     * is 2131230818.
     */
    public static final int ad_container = 2131230791;
    public static final int bg1 = 2131230811;
    public static final int bg2 = 2131230812;
    public static final int bg3 = 2131230813;
    public static final int btnBack = 2131230818;
    /**
     * btnHistory1 to btnHistory3 and btnMeasure1 to btnMeasure3 are consecutive (2131230819 to
     * 2131230824) only because of alphabetical ordering; a new name sorted between them would
     * shift the numbers, so loops over these views should use the named constants instead of
     * arithmetic.
     */
    public static final int btnHistory1 = 2131230819;
    public static final int btnHistory2 = 2131230820;
    public static final int btnHistory3 = 2131230821;
    public static final int btnMeasure1 = 2131230822;
    public static final int btnMeasure2 = 2131230823;
    public static final int btnMeasure3 = 2131230824;
    public static final int chat_time = 2131230835;
    public static final int cl_root = 2131230840;
    public static final int cl_time = 2131230841;
    public static final int cl_titleBar = 2131230842;
    /**
     * content (2131230852) and content_lay (2131230854) are two apart, so even names that differ
     * only by a suffix are not guaranteed to be adjacent.
     */
    public static final int content = 2131230852;
    public static final int content_lay = 2131230854;
    public static final int cp_progress = 2131230859;
    public static final int dl = 2131230886;
    public static final int drawer_title = 2131230893;
    public static final int feedback_history_layout = 2131230909;
    public static final int feedback_history_text = 2131230910;
    public static final int fl_titleCustomViewContainer = 2131230921;
    public static final int head_image = 2131230935;
    public static final int head_img_layout = 2131230936;
    public static final int history_rv = 2131230939;
    /**
     * Same name as R$drawable.icon_feedback_history (2131165373) but a different value,
     * 2131230945; each class's values sit in their own numeric band.
     */
    public static final int icon_feedback_history = 2131230945;
    public static final int icon_telephone_service = 2131230947;
    public static final int indicator_container = 2131230953;
    public static final int ivIcon1 = 2131230959;
    public static final int ivIcon2 = 2131230960;
    public static final int ivIcon3 = 2131230961;
    public static final int iv_back = 2131230963;
    public static final int iv_bg = 2131230964;
    public static final int iv_btn_bg = 2131230965;
    public static final int iv_heart = 2131230967;
    public static final int iv_image = 2131230968;
    public static final int iv_img = 2131230969;
    public static final int iv_logo = 2131230970;
    public static final int iv_measure = 2131230971;
    public static final int iv_measure_hr_bg = 2131230972;
    public static final int iv_measure_hr_gif = 2131230973;
    public static final int iv_menu = 2131230974;
    public static final int iv_press_camera = 2131230975;
    public static final int iv_rating_arrow = 2131230977;
    public static final int iv_rating_img = 2131230978;
    public static final int iv_state = 2131230979;
    public static final int iv_tip = 2131230980;
    public static final int iv_user = 2131230981;
    /**
     * The largest jump in the list: iv_user is 2131230981 and layoutBt is 2131231632, so these
     * values cannot be treated as a dense index range.
     */
    public static final int layoutBt = 2131231632;
    public static final int layoutTitle = 2131231633;
    public static final int line = 2131231636;
    public static final int linear = 2131231639;
    public static final int ll_null = 2131231644;
    public static final int ll_picker_lay = 2131231645;
    public static final int ll_start = 2131231646;
    /**
     * menu1 to menu4 (2131231678 to 2131231681) line up by count with R$drawable.drawer_menu_1 to
     * drawer_menu_4, but the two sets of values are unrelated, so a menu ID cannot be turned into
     * its drawable by an offset.
     */
    public static final int menu1 = 2131231678;
    public static final int menu2 = 2131231679;
    public static final int menu3 = 2131231680;
    public static final int menu4 = 2131231681;
    public static final int new_message_red_point = 2131231726;
    public static final int new_message_text = 2131231727;
    public static final int oval = 2131231740;
    public static final int pb = 2131231750;
    public static final int phone_number = 2131231754;
    public static final int picker_string_text = 2131231755;
    public static final int progressBar = 2131231761;
    /**
     * The pv_ names from pv_day to pv_year are view IDs in this class and have no numeric link to
     * the pv_ attribute constants in R$attr, which sit in a different value band.
     */
    public static final int pv_day = 2131231765;
    public static final int pv_diastolic = 2131231766;
    public static final int pv_hour = 2131231767;
    public static final int pv_minute = 2131231768;
    public static final int pv_month = 2131231769;
    public static final int pv_pulse = 2131231770;
    public static final int pv_systolic = 2131231771;
    public static final int pv_year = 2131231772;
    public static final int radial = 2131231777;
    public static final int rectangle = 2131231780;
    public static final int ring = 2131231787;
    public static final int rv = 2131231792;
    public static final int sbv = 2131231797;
    public static final int scl_camera = 2131231799;
    public static final int scroll_view = 2131231805;
    public static final int send_but = 2131231834;
    public static final int send_content = 2131231835;
    public static final int siv_delete = 2131231842;
    public static final int sl_day_time = 2131231844;
    public static final int sll_how_measure = 2131231846;
    public static final int space = 2131231851;
    /**
     * stv_block_1 to stv_block_6 are six consecutive values starting at 2131231876.
     */
    public static final int stv_agree = 2131231875;
    public static final int stv_block_1 = 2131231876;
    public static final int stv_block_2 = 2131231877;
    public static final int stv_block_3 = 2131231878;
    public static final int stv_block_4 = 2131231879;
    public static final int stv_block_5 = 2131231880;
    public static final int stv_block_6 = 2131231881;
    public static final int stv_but = 2131231882;
    public static final int stv_cancle = 2131231883;
    public static final int stv_confirm = 2131231884;
    public static final int stv_get_it = 2131231885;
    public static final int stv_rating_number = 2131231886;
    public static final int stv_save = 2131231887;
    public static final int submit_feedback_but = 2131231890;
    public static final int sweep = 2131231891;
    public static final int telephone_service_layout = 2131231906;
    public static final int telephone_service_text = 2131231907;
    public static final int title_container = 2131231929;
    public static final int toast_text = 2131231931;
    public static final int tvTitle = 2131231965;
    public static final int tvTitle1 = 2131231966;
    public static final int tvTitle2 = 2131231967;
    public static final int tvTitle3 = 2131231968;
    public static final int tvUnit = 2131231969;
    public static final int tvUnit1 = 2131231970;
    public static final int tvValue1 = 2131231971;
    /**
     * tvValue1 to tvValue3 come right after tvUnit1, not after tvTitle3, because tvUnit and
     * tvUnit1 sort between them.
     */
    public static final int tvValue2 = 2131231972;
    public static final int tvValue3 = 2131231973;
    /**
     * Mixed-case names such as tvValue3 sort before the underscore tv_ names, so tv_btn_txt
     * follows tvValue3 at 2131231979, after a gap of six.
     */
    public static final int tv_btn_txt = 2131231979;
    public static final int tv_content = 2131231980;
    public static final int tv_date = 2131231981;
    public static final int tv_day = 2131231982;
    public static final int tv_diastolic = 2131231983;
    public static final int tv_empty = 2131231984;
    public static final int tv_focus = 2131231985;
    public static final int tv_hr = 2131231987;
    public static final int tv_leftTitleText = 2131231988;
    public static final int tv_loading = 2131231989;
    public static final int tv_measure = 2131231990;
    public static final int tv_measure_hr_num = 2131231991;
    public static final int tv_menu = 2131231992;
    public static final int tv_mmol = 2131231993;
    public static final int tv_month = 2131231994;
    public static final int tv_name = 2131231995;
    public static final int tv_number = 2131231996;
    public static final int tv_preview2 = 2131231999;
    public static final int tv_pulse = 2131232001;
    public static final int tv_rating_content = 2131232002;
    public static final int tv_rating_title = 2131232003;
    public static final int tv_state = 2131232004;
    public static final int tv_systolic = 2131232005;
    public static final int tv_time = 2131232006;
    public static final int tv_title = 2131232007;
    public static final int tv_titleText = 2131232008;
    public static final int tv_version = 2131232009;
    public static final int tv_year = 2131232010;
    public static final int user_name = 2131232016;
    public static final int v_line = 2131232017;
    public static final int v_statusbar = 2131232018;
    /**
     * view_red has the highest value in the class, 2131232022.
     */
    public static final int view_red = 2131232022;

    /**
     * The private constructor keeps the class from being instantiated; it only exposes static
     * constants.
     */
    private R$id() {
    }
}
