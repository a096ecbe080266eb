package com.melvania.driver.features.offer.domain

import lib.mvi.core.Outcome

/**
 * AcceptRideCmd emits this when the repository returns Failure. It carries no cause.
 */
object FailedAcceptingRide : Outcome
