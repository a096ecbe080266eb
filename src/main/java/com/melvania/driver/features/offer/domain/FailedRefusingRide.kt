package com.melvania.driver.features.offer.domain

import lib.mvi.core.Outcome

/**
 * Outcome object with no data, so no failure cause is passed on.
 */
object FailedRefusingRide : Outcome
