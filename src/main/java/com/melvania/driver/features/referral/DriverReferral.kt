/*
 * Holds a referral's names, two counts defaulting to zero, and an optional deadline.
 */
package com.melvania.driver.features.referral

import java.util.Calendar

data class DriverReferral(
        val firstname: String? = null,
        val lastname: String? = null,
        val rides: Int? = 0,
        val left: Int? = 0,
        val deadLine: Calendar? = null
)
