package com.melvania.driver.features.ride.home.presentation

import app.optional.Optional

import io.reactivex.Observable

/**
 * Outputs of the home screen; an empty Optional means no previous-ride pop-up.
 */
interface HomeOut {

    /**
     * Notification to display to the user as pop-up.
     */
    val notificationPopUp: Observable<List<PopUpNotificationContent>>

    /**
     * Previous ride message to display as pop-up.
     * */
    val previousRidePopup: Observable<Optional<PopUpNotificationContent>>

}
