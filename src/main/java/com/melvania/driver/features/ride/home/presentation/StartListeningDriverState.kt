package com.melvania.driver.features.ride.home.presentation

import shared.navigation.flow.Flow

/**
 * Flow to start running driver state listeners.
 */
object StartListeningDriverState : Flow
