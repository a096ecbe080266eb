package com.melvania.driver.features.payment.domain

import e.d.a.CommandResult

/**
 * Result of any confirmCash failure; the reducer moves paymentState to Failure.
 */
object RidePaymentFailed : CommandResult
