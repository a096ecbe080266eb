/*
 * Action that asks the ride details screen to open the order form.
 */
package com.melvania.driver.features.ride.detail.domain

import com.torvelix.nucleus.ExternalAction

object ShowOrderConfirmation : ExternalAction
