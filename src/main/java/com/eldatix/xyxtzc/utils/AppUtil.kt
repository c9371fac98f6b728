package com.eldatix.xyxtzc.utils

import com.eldatix.xyxtzc.R
import com.eldatix.xyxtzc.http.bean.BPLevelConfig
import com.eldatix.xyxtzc.http.bean.BSLevelConfig

object AppUtil {

    /**
     * Each entry's blockPosi matches its list index, and getBpLevel relies on that index.
     */
    val bpLevels by lazy {
        listOf(
            BPLevelConfig(
                titleRes = R.string.bp_level_1_title,
                numberRes = R.string.bp_level_1_number,
                contentRes = R.string.bp_level_1_content,
                imageRes = R.mipmap.icon_rating_level_1,
                blockPosi = 0
            ),
            BPLevelConfig(
                titleRes = R.string.bp_level_2_title,
                numberRes = R.string.bp_level_2_number,
                contentRes = R.string.bp_level_2_content,
                imageRes = R.mipmap.icon_rating_level_2,
                blockPosi = 1
            ),
            BPLevelConfig(
                titleRes = R.string.bp_level_3_title,
                numberRes = R.string.bp_level_3_number,
                contentRes = R.string.bp_level_3_content,
                imageRes = R.mipmap.icon_rating_level_3,
                blockPosi = 2
            ),
            BPLevelConfig(
                titleRes = R.string.bp_level_4_title,
                numberRes = R.string.bp_level_4_number,
                contentRes = R.string.bp_level_4_content,
                imageRes = R.mipmap.icon_rating_level_4,
                blockPosi = 3
            ),
            BPLevelConfig(
                titleRes = R.string.bp_level_5_title,
                numberRes = R.string.bp_level_5_number,
                contentRes = R.string.bp_level_5_content,
                imageRes = R.mipmap.icon_rating_level_5,
                blockPosi = 4
            ),
            BPLevelConfig(
                titleRes = R.string.bp_level_6_title,
                numberRes = R.string.bp_level_6_number,
                contentRes = R.string.bp_level_6_content,
                imageRes = R.mipmap.icon_rating_level_6,
                blockPosi = 5
            )
        )
    }

    val bsLevels by lazy {
        listOf(
            BSLevelConfig(
                titleRes = R.string.bs_level_1_title,
                numberRes = R.string.bs_level_1_number,
                contentRes = R.string.bs_level_1_content,
                imageRes = R.mipmap.icon_sugar_level_1,
                blockPosi = 0
            ),
            BSLevelConfig(
                titleRes = R.string.bs_level_2_title,
                numberRes = R.string.bs_level_2_number,
                contentRes = R.string.bs_level_2_content,
                imageRes = R.mipmap.icon_sugar_level_2,
                blockPosi = 1
            ),
            BSLevelConfig(
                titleRes = R.string.bs_level_3_title,
                numberRes = R.string.bs_level_3_number,
                contentRes = R.string.bs_level_3_content,
                imageRes = R.mipmap.icon_sugar_level_3,
                blockPosi = 2
            ),
            BSLevelConfig(
                titleRes = R.string.bs_level_4_title,
                numberRes = R.string.bs_level_4_number,
                contentRes = R.string.bs_level_4_content,
                imageRes = R.mipmap.icon_sugar_level_4,
                blockPosi = 3
            ),
            BSLevelConfig(
                titleRes = R.string.bs_level_5_title,
                numberRes = R.string.bs_level_5_number,
                contentRes = R.string.bs_level_5_content,
                imageRes = R.mipmap.icon_sugar_level_5,
                blockPosi = 4
            ),
            BSLevelConfig(
                titleRes = R.string.bs_level_6_title,
                numberRes = R.string.bs_level_6_number,
                contentRes = R.string.bs_level_6_content,
                imageRes = R.mipmap.icon_sugar_level_6,
                blockPosi = 5
            )
        )
    }

    /**
     * The branches are checked top to bottom, so where the ranges overlap the earlier one wins.
     * Systolic 140 gives index 4, not 3, and systolic 180 gives index 4, while 181 gives index 5.
     */
    fun getBpLevel(systolic: Int, diastolic: Int): BPLevelConfig? = when {
        systolic in 90..119 && diastolic in 60..79 -> {
            bpLevels[1]
        }

        systolic in 120..129 && diastolic in 60..79 -> {
            bpLevels[2]
        }

        // This runs before the 140..180 and 90..120 branches, so readings above those bounds land
        // here.
        systolic > 180 || diastolic > 120 -> {
            bpLevels[5]
        }

        systolic in 140..180 || diastolic in 90..120 -> {
            bpLevels[4]
        }

        systolic in 130..140 || diastolic in 80..90 -> {
            bpLevels[3]
        }

        // Reached only when no higher band matched. For example, systolic 85 with diastolic 95
        // gives index 4.
        systolic < 90 || diastolic < 60 -> {
            bpLevels[0]
        }

        else -> null
    }

    /**
     * The bands are half-open and touch each other, so each finite value falls in exactly one. NaN
     * fails every test and gives null.
     */
    fun getBsLevel(bs: Double): BSLevelConfig? = when {
        bs < 2.0 -> {
            bsLevels[0]
        }

        // Exactly 2.0 belongs here, not to index 0.
        bs >= 2.0 && bs < 3.0 -> {
            bsLevels[1]
        }

        bs >= 3.0 && bs < 3.9 -> {
            bsLevels[2]
        }

        bs >= 3.9 && bs < 6.1 -> {
            bsLevels[3]
        }

        bs >= 6.1 && bs < 7.0 -> {
            bsLevels[4]
        }

        bs >= 7.0 -> {
            bsLevels[5]
        }

        else -> null
    }
}
