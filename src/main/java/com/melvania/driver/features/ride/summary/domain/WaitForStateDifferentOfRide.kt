package com.melvania.driver.features.ride.summary.domain

import nucleus.state.core.ExternalAction

/**
 * Emitted ten seconds after start unless dismissSummary fires first.
 */
object WaitForStateDifferentOfRide : ExternalAction
