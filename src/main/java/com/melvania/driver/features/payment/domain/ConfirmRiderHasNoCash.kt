package com.melvania.driver.features.payment.domain

import e.d.a.ViewAction

/**
 * Sets Loading and sends confirmCash with payCash set to false.
 */
object ConfirmRiderHasNoCash : ViewAction
