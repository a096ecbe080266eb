/*
 * View action that returns the payment request state to Idle.
 */
package com.melvania.driver.features.payment.domain

import com.torvelix.nucleus.ExternalAction as ViewAction

object CancelRiderHasNoCash : ViewAction
