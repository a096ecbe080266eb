package com.melvania.driver.features.ride.home.domain

import e.d.a.d_2

/**
 * Carries null whenever nothing is to be shown: not displayable, no id, or already shown.
 */
data class PreviousRideNotificationToDisplay(val previousRideNotification: PreviousRideNotification?) : d_2
