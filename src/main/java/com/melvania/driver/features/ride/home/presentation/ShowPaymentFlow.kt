package com.melvania.driver.features.ride.home.presentation

import shared.navigation.flow.Flow

/**
 * Navigates to the payment screen; it carries no data.
 */
object ShowPaymentFlow : Flow
