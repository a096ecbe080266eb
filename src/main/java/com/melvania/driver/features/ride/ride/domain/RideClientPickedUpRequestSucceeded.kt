/*
 * Stateless singleton InternalAction; only its type distinguishes it from others.
 */
package com.melvania.driver.features.ride.ride.domain

import com.torvelix.nucleus.InternalAction

object RideClientPickedUpRequestSucceeded : InternalAction
