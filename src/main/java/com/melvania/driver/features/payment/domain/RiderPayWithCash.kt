/*
 * View action starting a cash confirmation with payCash true, state Loading.
 */
package com.melvania.driver.features.payment.domain

import com.torvelix.nucleus.ExternalAction as ViewAction

object RiderPayWithCash : ViewAction
