/*
 * Checks AppUtil's health ratings. getBpLevel's result is compared through its title string, and
 * getBsLevel's block position is compared at readings 2.0, 3.9 and 7.0. NaN must give no level at
 * all.
 */
package com.eldatix.xyxtzc.utils

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppUtilTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * The !! turns a missing level into a null-pointer failure rather than an assertion message.
     */
    private fun bpTitle(systolic: Int, diastolic: Int) =
        context.getString(AppUtil.getBpLevel(systolic, diastolic)!!.titleRes)

    @Test
    fun bloodPressureRatingIsReadBackAsItsLevelText() {
        assertEquals(context.getString(com.eldatix.xyxtzc.R.string.bp_level_2_title), bpTitle(110, 70))
        // the higher band wins where the two numbers fall in different bands
        assertEquals(context.getString(com.eldatix.xyxtzc.R.string.bp_level_6_title), bpTitle(110, 125))
        assertEquals(context.getString(com.eldatix.xyxtzc.R.string.bp_level_1_title), bpTitle(85, 55))
    }

    @Test
    fun bloodSugarBandsMeetAtTheirBounds() {
        assertEquals(1, AppUtil.getBsLevel(2.0)!!.blockPosi)
        // 3.9 and 7.0 are checked as exact values, so a change in which side of a bound owns it
        // shows up here.
        assertEquals(3, AppUtil.getBsLevel(3.9)!!.blockPosi)
        assertEquals(5, AppUtil.getBsLevel(7.0)!!.blockPosi)
        assertNull(AppUtil.getBsLevel(Double.NaN))
    }
}
