/*
 * Outcome for a failed attempt to refuse the offered ride.
 */
package com.melvania.driver.features.offer.domain

import com.torvelix.nucleus.InternalAction as Outcome

object FailedRefusingRide : Outcome
