/*
 * Outcome emitted when accepting the offered ride fails.
 */
package com.melvania.driver.features.offer.domain

import com.torvelix.nucleus.InternalAction as Outcome

object FailedAcceptingRide : Outcome
