/*
 * Integer identifiers for string resources, exposed as static compile-time constants; the bp_ and
 * bs_ entries come in six numbered levels of three strings each.
 */
package com.eldatix.xyxtzc;

public final class R$string {
    public static final int add = 2131755035;
    public static final int add_data_fail = 2131755036;
    public static final int agree = 2131755037;
    public static final int app_name = 2131755039;
    public static final int blood_pressure = 2131755041;
    /**
     * Each bp_level_N group holds _content, _number and _title in that order with consecutive
     * values: level 1 is 2131755048 to 2131755050 and level 2 starts at 2131755051, so the six
     * levels fill 2131755048 to 2131755065 without a hole.
     */
    public static final int bp_level_1_content = 2131755048;
    public static final int bp_level_1_number = 2131755049;
    public static final int bp_level_1_title = 2131755050;
    public static final int bp_level_2_content = 2131755051;
    public static final int bp_level_2_number = 2131755052;
    public static final int bp_level_2_title = 2131755053;
    public static final int bp_level_3_content = 2131755054;
    public static final int bp_level_3_number = 2131755055;
    public static final int bp_level_3_title = 2131755056;
    public static final int bp_level_4_content = 2131755057;
    public static final int bp_level_4_number = 2131755058;
    public static final int bp_level_4_title = 2131755059;
    public static final int bp_level_5_content = 2131755060;
    public static final int bp_level_5_number = 2131755061;
    public static final int bp_level_5_title = 2131755062;
    public static final int bp_level_6_content = 2131755063;
    public static final int bp_level_6_number = 2131755064;
    public static final int bp_level_6_title = 2131755065;
    /**
     * bpm (2131755066) follows bp_level_6_title directly, yet the bs_ levels start at 2131755071,
     * which leaves a hole before them.
     */
    public static final int bpm = 2131755066;
    /**
     * The bs_level_N groups use the same three-per-level layout, from 2131755071 for
     * bs_level_1_content to 2131755088 for bs_level_6_title.
     */
    public static final int bs_level_1_content = 2131755071;
    public static final int bs_level_1_number = 2131755072;
    public static final int bs_level_1_title = 2131755073;
    public static final int bs_level_2_content = 2131755074;
    public static final int bs_level_2_number = 2131755075;
    public static final int bs_level_2_title = 2131755076;
    public static final int bs_level_3_content = 2131755077;
    public static final int bs_level_3_number = 2131755078;
    public static final int bs_level_3_title = 2131755079;
    public static final int bs_level_4_content = 2131755080;
    public static final int bs_level_4_number = 2131755081;
    public static final int bs_level_4_title = 2131755082;
    public static final int bs_level_5_content = 2131755083;
    public static final int bs_level_5_number = 2131755084;
    public static final int bs_level_5_title = 2131755085;
    public static final int bs_level_6_content = 2131755086;
    public static final int bs_level_6_number = 2131755087;
    public static final int bs_level_6_title = 2131755088;
    public static final int button_below_to_add = 2131755089;
    public static final int cancel = 2131755090;
    public static final int channel_id = 2131755091;
    public static final int confirm = 2131755096;
    public static final int date = 2131755097;
    public static final int delete = 2131755098;
    public static final int delete_record = 2131755099;
    /**
     * detection_failed, detection_failed_content and detection_timeout are consecutive, 2131755100
     * to 2131755102.
     */
    public static final int detection_failed = 2131755100;
    public static final int detection_failed_content = 2131755101;
    public static final int detection_timeout = 2131755102;
    public static final int diastolic = 2131755103;
    public static final int finger_camera = 2131755109;
    public static final int focus_health = 2131755110;
    public static final int get_it = 2131755111;
    public static final int heart_rate = 2131755112;
    /**
     * history is 2131755114 while heart_rate is 2131755112, a one-step gap even within a run of
     * nearby names.
     */
    public static final int history = 2131755114;
    public static final int hold_stabilize = 2131755115;
    public static final int how_measure_content = 2131755116;
    public static final int how_to_measure = 2131755117;
    /**
     * loading jumps to 2131755164 from how_to_measure at 2131755117, and later na_data jumps to
     * 2131755263 from mmhg at 2131755200.
     */
    public static final int loading = 2131755164;
    public static final int measure = 2131755198;
    public static final int measuring_in = 2131755199;
    public static final int mmhg = 2131755200;
    public static final int na_data = 2131755263;
    public static final int network_error = 2131755264;
    public static final int privacy_policy = 2131755270;
    /**
     * privacy_text and privacy_text2 are separate strings with adjacent values, 2131755271 and
     * 2131755272.
     */
    public static final int privacy_text = 2131755271;
    public static final int privacy_text2 = 2131755272;
    public static final int pulse = 2131755273;
    public static final int reject = 2131755274;
    public static final int request_time_out = 2131755275;
    public static final int response_error = 2131755276;
    public static final int retest = 2131755277;
    public static final int save = 2131755278;
    public static final int systolic = 2131755286;
    /**
     * systolic_higher_diastolic follows systolic directly, at 2131755287.
     */
    public static final int systolic_higher_diastolic = 2131755287;
    public static final int tap_to_measure = 2131755288;
    /**
     * type (2131755462) sits far above tap_to_measure (2131755288), so code must not treat string
     * identifiers as a dense range.
     */
    public static final int type = 2131755462;
    public static final int user_agreement = 2131755463;
    public static final int view_more = 2131755464;

    /**
     * The private constructor blocks instances; only static members are declared.
     */
    private R$string() {
    }
}
