/*
 * Either no waiting restriction, or one carrying a maximum waiting time.
 */
package com.melvania.driver.features.ride.cancel.domain

sealed class WaitingRestriction {

    object Idle : WaitingRestriction()

    data class Show(val maxWaitingTime: Long) : WaitingRestriction()
}
