/*
 * Holds resource ids for one level entry, plus a block position.
 */
package com.eldatix.xyxtzc.bean

data class BPLevelConfig(
    val titleRes: Int,
    val numberRes: Int,
    val contentRes: Int,
    val imageRes: Int,
    val blockPosi: Int,
)
