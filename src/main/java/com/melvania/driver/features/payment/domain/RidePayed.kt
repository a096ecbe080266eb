package com.melvania.driver.features.payment.domain

import e.d.a.CommandResult

/**
 * Result of a successful confirmCash; the reducer moves paymentState to Success.
 */
object RidePayed : CommandResult
