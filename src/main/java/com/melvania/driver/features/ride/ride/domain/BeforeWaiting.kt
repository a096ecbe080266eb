/*
 * WaitingState singleton that carries no data, so every reference shares one instance.
 */
package com.melvania.driver.features.ride.ride.domain

object BeforeWaiting: WaitingState()
