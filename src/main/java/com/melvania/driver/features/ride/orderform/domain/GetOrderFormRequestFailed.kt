/*
 * Reducer action for a failed form fetch; it carries no error details.
 */
package com.melvania.driver.features.ride.orderform.domain

import com.torvelix.nucleus.InternalAction

internal object GetOrderFormRequestFailed : InternalAction
