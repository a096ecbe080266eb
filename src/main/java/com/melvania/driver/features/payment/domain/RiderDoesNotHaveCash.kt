/*
 * View action that asks for confirmation by setting the state to Confirm.
 */
package com.melvania.driver.features.payment.domain

import com.torvelix.nucleus.ExternalAction as ViewAction

object RiderDoesNotHaveCash : ViewAction
