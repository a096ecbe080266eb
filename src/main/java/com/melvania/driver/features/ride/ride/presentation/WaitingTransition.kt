/*
 * Names the kinds of change the waiting display can go through between states.
 */
package com.melvania.driver.features.ride.ride.presentation

enum class WaitingTransition {
    NO_TRANSITION,
    BEFORE_AND_AFTER_WAITING_TRANSITION,
    FROM_NO_WAITING_TO_WAITING_TRANSITION,
    FROM_WAITING_TO_NO_WAITING_TRANSITION,
    FROM_FREE_TIMER_TO_WAITING_BADGE_TRANSITION,
}
