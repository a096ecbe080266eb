/*
 * Sealed base extended by Waiting and WaitingIsOver, allowing exhaustive when.
 */
package com.melvania.driver.features.ride.ride.domain

sealed class WaitingState
