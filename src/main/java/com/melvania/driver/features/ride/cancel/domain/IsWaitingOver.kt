package com.melvania.driver.features.ride.cancel.domain

import mvi.rx.core.Signal

/**
 * Data class, so two signals with the same isOver are equal.
 */
data class IsWaitingOver(val isOver: Boolean) : Signal
