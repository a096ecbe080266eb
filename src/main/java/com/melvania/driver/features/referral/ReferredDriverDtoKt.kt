/*
 * Maps the referral stats response to DriverReferrals, turning the driver's own entry and each
 * referred driver into a DriverReferral. Each result's left is threshold minus rides, never below
 * 0. A missing referred list becomes an empty list, and a missing myself gives a null self entry.
 */
@file:JvmName("ReferredDriverDtoKt")

package com.melvania.driver.features.referral

import com.melvania.driver.utility.DateUtils
import java.util.ArrayList

fun DriverReferralsResponseDto.buildDriverReferrals(): DriverReferrals {

    val selfReferral = this.myself?.toDriverReferral(this.threshold)
    val referrals = this.referred?.buildReferred(this.threshold) ?: arrayListOf()

    return DriverReferrals(selfReferral, referrals)
}

fun ArrayList<ReferredDriverDto>.buildReferred(threshold: Int) =
        ArrayList(this.map { it.toDriverReferral(threshold) })


/**
 * With threshold 10, rides 4 gives left 6, and rides 12 gives left 0.
 */
fun ReferredDriverDto.toDriverReferral(threshold: Int) =
        DriverReferral(firstname, lastname, rides, Math.max(0, threshold - rides), DateUtils.getCalendarByTimeStampInSeconds(this.until))
