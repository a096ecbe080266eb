/*
 * Turns the driver's own referral info into a DriverReferral with left set to threshold minus
 * rides, never below 0. It returns null unless both rides and until are present.
 */
@file:JvmName("SelfReferralInformationDtoKt")

package com.melvania.driver.features.referral

import com.melvania.driver.utility.DateUtils

fun SelfReferralInformationDto.toDriverReferral(threshold: Int) =
        if (this.rides != null && this.until != null) {
            // first and last name keep their default values
            DriverReferral(
                    rides = rides,
                    left = Math.max(0, threshold - this.rides),
                    deadLine = DateUtils.getCalendarByTimeStampInSeconds(until))
        } else {
            // A null here makes selfReferral null, so the activity leaves every view's text
            // unchanged.
            null
        }
