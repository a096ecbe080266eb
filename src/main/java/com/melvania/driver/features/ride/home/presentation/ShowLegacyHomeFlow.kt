package com.melvania.driver.features.ride.home.presentation

import shared.navigation.flow.Flow

/**
 * Navigates to the legacy home screen; it carries no data.
 */
object ShowLegacyHomeFlow : Flow
