/*
 * Provides membership checks of a State against the groupings declared in State's companion
 * object.
 */
@file:JvmName("StateKt")

package com.melvania.driver.core.model

fun State.isIdle(): Boolean {
    return this in State.IDLE_STATES
}

fun State.isInRide(): Boolean {
    return this in State.RIDE_STATES
}

fun State.isOfferState() : Boolean {
    return this in State.OFFER_STATES
}
