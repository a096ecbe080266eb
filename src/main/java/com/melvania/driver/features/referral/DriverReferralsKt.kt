/*
 * Derives the screen flags; a null referrals object, no self referral or an empty referred list
 * each yield false.
 */
package com.melvania.driver.features.referral

fun buildReferralsPresenter(referrals: DriverReferrals?): DriverReferralsPresenter {
    val isReferredDriver = referrals?.selfReferral != null
    val hasReferredDrivers = referrals?.referred?.isNotEmpty() ?: false
    return DriverReferralsPresenter(isReferredDriver, hasReferredDrivers)
}
