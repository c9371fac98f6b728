/*
 * Five integer constants name animation resources, held as static fields in a final class that
 * cannot be instantiated.
 */
package com.eldatix.xyxtzc;

public final class R$anim {
    public static final int animation_stay = 2130771980;
    public static final int heartbeat_animation = 2130772028;
    public static final int slide_anim_delay_180 = 2130772044;
    public static final int slide_in_from_right = 2130772045;
    public static final int slide_out_to_right = 2130772046;

    private R$anim() {
    }
}
