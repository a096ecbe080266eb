/*
 * Declares the home screen interactor, which accepts HomeIn input and publishes HomeState updates.
 * It also maps the shared RichState to a previous-ride notification.
 */
package com.melvania.driver.features.ride.home.domain

import com.melvania.driver.core.model.RichState
import com.melvania.driver.features.ride.home.presentation.HomeIn

import io.reactivex.Observable

interface HomeInteractor : HomeIn {

    val state: Observable<HomeState>

    fun clear()
}

/**
 * The notification is flagged for display whenever a next ride exists. The other fields are null
 * when previousRide is null.
 */
internal fun toPreviousRideNotification(state: RichState) = PreviousRideNotification(
    state.nextRide != null,
    state.previousRide?.id,
    state.previousRide?.cancellation,
    state.previousRide?.state
)
