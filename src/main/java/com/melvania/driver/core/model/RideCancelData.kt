/*
 * Describes why a ride was cancelled and whether a fee applies, mapping a key to a reason that
 * carries string resources for the no-fee and with-fee cases.
 */
package com.melvania.driver.core.model

import com.melvania.driver.R

data class RideCancelData(
    val reason: Reason? = null,
    val isFee: Boolean = false,
    val feeAmount: PriceTag? = null
) {

    @Suppress("Unused")
    enum class Reason constructor(val key: String, val contentNoFees: Int, val contentFees: Int) {
        USER("user", R.string.common_cancel, R.string.toast_ride_cancelled_by_user_with_fees),
        BOOKING_ADMIN("booking_admin", R.string.toast_ride_cancelled_by_booking_admin_no_fee, 2131755066),
        BOOKING("booking", R.string.common_cancel, R.string.toast_ride_cancelled_by_user_with_fees),
        UNKNOWN("", 0, 0);
        companion object {
            /**
             * Scans the constants in declaration order and returns the first whose key matches; a
             * null or unmatched key yields UNKNOWN, whose resource ids are both 0.
             */
            fun getReasonByKey(key: String?): Reason {
                for (value in values()) {
                    if (value.key == key) {
                        return value
                    }
                }
                return UNKNOWN
            }
        }
    }
}
