/*
 * Payload wrapper whose isSuccess holds only when code equals SUCCESS_CODE, zero.
 */
package com.eldatix.xyxtzc.http.bean

data class ApiResponse<T>(
    var data: T,
    val code: Int,
    val message: String
) {
    fun isSuccess(): Boolean = code == SUCCESS_CODE

    companion object {
        val SUCCESS_CODE = 0
    }
}
