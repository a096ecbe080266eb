package com.melvania.driver.features.payment.domain

import e.d.a.ViewAction

/**
 * Only switches paymentState to Confirm; no request until ConfirmRiderHasNoCash.
 */
object RiderDoesNotHaveCash : ViewAction
