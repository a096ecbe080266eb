/*
 * Lists the two failure kinds that the refer screen maps to toast messages.
 */
package com.melvania.driver.features.referral

enum class DriverReferralError {
    UNKNOWN,
    INVALID_EMAIL
}
