/*
 * Holds the status and three URL strings parsed from the agreement response.
 */
package com.eldatix.xyxtzc.http

data class AgreementBean(
    var status: Int,
    var serviceUrl: String,
    var privacyUrl: String,
    var platformUrl: String
)
