/*
 * Action that asks the ride details screen to show price details.
 */
package com.melvania.driver.features.ride.detail.domain

import com.torvelix.nucleus.ExternalAction

object DisplayRidePriceDetails : ExternalAction
