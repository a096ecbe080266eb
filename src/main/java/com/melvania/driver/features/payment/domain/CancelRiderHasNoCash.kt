package com.melvania.driver.features.payment.domain

import e.d.a.ViewAction

/**
 * Puts paymentState back to Idle and sends no request.
 */
object CancelRiderHasNoCash : ViewAction
