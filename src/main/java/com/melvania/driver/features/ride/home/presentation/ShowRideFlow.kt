package com.melvania.driver.features.ride.home.presentation

import shared.navigation.flow.Flow

/**
 * Navigates to the ride screen; it carries no data.
 */
object ShowRideFlow : Flow
