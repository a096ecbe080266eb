/*
 * Stateless singleton WaitingState case with no data, compared by identity.
 */
package com.melvania.driver.features.ride.ride.domain

object NoWaiting : WaitingState()
