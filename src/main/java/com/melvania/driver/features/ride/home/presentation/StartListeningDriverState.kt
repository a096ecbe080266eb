package com.melvania.driver.features.ride.home.presentation

import com.torvelix.nucleus.ExternalAction as Flow

/**
 * Flow to start running driver state listeners.
 */
object StartListeningDriverState : Flow
