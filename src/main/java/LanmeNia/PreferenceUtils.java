/*
 * Saves a long under a key in the private "AGG_ANALYSIS_SP" preferences file. apply writes it to
 * disk in the background.
 */
package LanmeNia;

import android.content.Context;

/**
 * SP 持久存储类
 */

public final class PreferenceUtils {

    public static void saveLong(Context context, String key, long value) {
        context.getSharedPreferences("AGG_ANALYSIS_SP", Context.MODE_PRIVATE)
                .edit()
                .putLong(key, value)
                .apply();
    }

}
