/*
 * Two flags: whether the driver was referred and whether they referred others.
 */
package com.melvania.driver.features.referral

data class DriverReferralsPresenter(
    val isReferred: Boolean = false,
    val isHasReferred: Boolean = false
)
