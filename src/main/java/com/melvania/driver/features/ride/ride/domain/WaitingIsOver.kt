/*
 * The WaitingState with no fields, as one shared object instance.
 */
package com.melvania.driver.features.ride.ride.domain

internal object WaitingIsOver : WaitingState()
