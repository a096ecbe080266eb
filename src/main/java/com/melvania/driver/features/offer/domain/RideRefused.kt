/*
 * Stateless outcome object that RefuseRideCmd emits when refusing succeeds.
 */
package com.melvania.driver.features.offer.domain

import com.torvelix.nucleus.InternalAction as RideOutcome

object RideRefused : RideOutcome
