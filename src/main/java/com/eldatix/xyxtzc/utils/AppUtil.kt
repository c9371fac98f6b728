package com.eldatix.xyxtzc.utils

import com.eldatix.xyxtzc.R
import com.eldatix.xyxtzc.http.bean.BPLevelConfig
import com.eldatix.xyxtzc.http.bean.BSLevelConfig

object AppUtil {

    /**
     * Each entry's level matches its list index, and getBpLevel relies on that index.
     */
    val BPLevelList by lazy {
        listOf(
            BPLevelConfig(
                titleRes = R.string.blood_pressure_norm_title,
                descRes = R.string.blood_pressure_norm_desc,
                tipsRes = R.string.blood_pressure_norm_tips,
                colorRes = R.color.bp_color_normal,
                level = 0
            ),
            BPLevelConfig(
                titleRes = R.string.blood_pressure_low_title,
                descRes = R.string.blood_pressure_low_desc,
                tipsRes = R.string.blood_pressure_low_tips,
                colorRes = R.color.bp_color_low,
                level = 1
            ),
            BPLevelConfig(
                titleRes = R.string.blood_pressure_high_title,
                descRes = R.string.blood_pressure_high_desc,
                tipsRes = R.string.blood_pressure_high_tips,
                colorRes = R.color.bp_color_high,
                level = 2
            ),
            BPLevelConfig(
                titleRes = R.string.blood_pressure_mild_high_title,
                descRes = R.string.blood_pressure_mild_high_desc,
                tipsRes = R.string.blood_pressure_mild_high_tips,
                colorRes = R.color.bp_color_mild_high,
                level = 3
            ),
            BPLevelConfig(
                titleRes = R.string.blood_pressure_moderate_high_title,
                descRes = R.string.blood_pressure_moderate_high_desc,
                tipsRes = R.string.blood_pressure_moderate_high_tips,
                colorRes = R.color.bp_color_moderate_high,
                level = 4
            ),
            BPLevelConfig(
                titleRes = R.string.blood_pressure_severe_high_title,
                descRes = R.string.blood_pressure_severe_high_desc,
                tipsRes = R.string.blood_pressure_severe_high_tips,
                colorRes = R.color.bp_color_severe_high,
                level = 5
            )
        )
    }

    val BSLevelList by lazy {
        listOf(
            BSLevelConfig(
                titleRes = R.string.blood_sugar_hypoglycemia_title,
                descRes = R.string.blood_sugar_hypoglycemia_desc,
                tipsRes = R.string.blood_sugar_hypoglycemia_tips,
                colorRes = R.color.bs_color_hypoglycemia,
                level = 0
            ),
            BSLevelConfig(
                titleRes = R.string.blood_sugar_hypoglycemia_alert_title,
                descRes = R.string.blood_sugar_hypoglycemia_alert_desc,
                tipsRes = R.string.blood_sugar_hypoglycemia_alert_tips,
                colorRes = R.color.bs_color_hypoglycemia_alert,
                level = 1
            ),
            BSLevelConfig(
                titleRes = R.string.blood_sugar_normal_title,
                descRes = R.string.blood_sugar_normal_desc,
                tipsRes = R.string.blood_sugar_normal_tips,
                colorRes = R.color.bs_color_normal,
                level = 2
            ),
            BSLevelConfig(
                titleRes = R.string.blood_sugar_ogtt_title,
                descRes = R.string.blood_sugar_ogtt_desc,
                tipsRes = R.string.blood_sugar_ogtt_tips,
                colorRes = R.color.bs_color_ogtt,
                level = 3
            ),
            BSLevelConfig(
                titleRes = R.string.blood_sugar_mild_title,
                descRes = R.string.blood_sugar_mild_desc,
                tipsRes = R.string.blood_sugar_mild_tips,
                colorRes = R.color.bs_color_mild,
                level = 4
            ),
            BSLevelConfig(
                titleRes = R.string.blood_sugar_severe_title,
                descRes = R.string.blood_sugar_severe_desc,
                tipsRes = R.string.blood_sugar_severe_tips,
                colorRes = R.color.bs_color_severe,
                level = 5
            )
        )
    }

    /**
     * The branches are checked top to bottom, so where the ranges overlap the earlier one wins.
     * Systolic 140 gives index 4, not 3, and systolic 180 gives index 4, while 181 gives index 5.
     */
    fun getBpLevel(systolic: Int, diastolic: Int): BPLevelConfig? = when {
        systolic in 90..119 && diastolic in 60..79 -> {
            BPLevelList[1]
        }

        systolic in 120..129 && diastolic in 60..79 -> {
            BPLevelList[2]
        }

        // This runs before the 140..180 and 90..120 branches, so readings above those bounds land
        // here.
        systolic > 180 || diastolic > 120 -> {
            BPLevelList[5]
        }

        systolic in 140..180 || diastolic in 90..120 -> {
            BPLevelList[4]
        }

        systolic in 130..140 || diastolic in 80..90 -> {
            BPLevelList[3]
        }

        // Reached only when no higher band matched. For example, systolic 85 with diastolic 95
        // gives index 4.
        systolic < 90 || diastolic < 60 -> {
            BPLevelList[0]
        }

        else -> null
    }

    /**
     * The bands are half-open and touch each other, so each finite value falls in exactly one. NaN
     * fails every test and gives null.
     */
    fun getBsLevel(bs: Double): BSLevelConfig? = when {
        bs < 2.0 -> {
            BSLevelList[0]
        }

        // Exactly 2.0 belongs here, not to index 0.
        bs >= 2.0 && bs < 3.0 -> {
            BSLevelList[1]
        }

        bs >= 3.0 && bs < 3.9 -> {
            BSLevelList[2]
        }

        bs >= 3.9 && bs < 6.1 -> {
            BSLevelList[3]
        }

        bs >= 6.1 && bs < 7.0 -> {
            BSLevelList[4]
        }

        bs >= 7.0 -> {
            BSLevelList[5]
        }

        else -> null
    }
}
