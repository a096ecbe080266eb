/*
 * Stateless outcome object that signals a ride was accepted.
 */
package com.melvania.driver.features.offer.domain

import com.torvelix.nucleus.InternalAction as RideOutcome

object RideAccepted : RideOutcome
