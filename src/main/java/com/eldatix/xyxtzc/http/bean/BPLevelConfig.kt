/*
 * Immutable holder of five Int values, with data-class equality and copy.
 */
package com.eldatix.xyxtzc.http.bean

data class BPLevelConfig(
    val titleRes: Int,
    val numberRes: Int,
    val contentRes: Int,
    val imageRes: Int,
    val blockPosi: Int
)
