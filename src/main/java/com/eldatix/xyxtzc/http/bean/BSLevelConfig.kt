/*
 * Same five Int fields as BPLevelConfig, kept as a separate immutable type.
 */
package com.eldatix.xyxtzc.http.bean

data class BSLevelConfig(
    val titleRes: Int,
    val numberRes: Int,
    val contentRes: Int,
    val imageRes: Int,
    val blockPosi: Int
)
