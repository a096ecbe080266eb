/*
 * Result action for a failed confirmation; the reducer then sets Failure.
 */
package com.melvania.driver.features.payment.domain

import com.torvelix.nucleus.InternalAction as CommandResult

object RidePaymentFailed : CommandResult
