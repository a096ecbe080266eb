/*
 * Holds the driver's own referral, if any, and the drivers they referred.
 */
package com.melvania.driver.features.referral

data class DriverReferrals(
    val selfReferral: DriverReferral? = null,
    val referred: List<DriverReferral> = emptyList()
)
