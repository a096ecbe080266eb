/*
 * Reducer action carrying the fetched form text into the Success state.
 */
package com.melvania.driver.features.ride.orderform.domain

import com.torvelix.nucleus.InternalAction

internal data class GetOrderFormRequestSucceeded(val content: String) : InternalAction
