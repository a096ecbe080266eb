/*
 * Process-wide in-memory cache of referral data, a destination and ride bills keyed by ride id;
 * reset wipes all three.
 */
package com.melvania.driver.core.manager

import com.melvania.driver.core.model.Location
import com.melvania.driver.core.model.Price
import com.melvania.driver.features.referral.DriverReferrals

object CacheManager {

  var driverReferrals: DriverReferrals? = null
  var madDestination: Location? = null
  private var rideBills = HashMap<String/* rideId */, Price>()

  fun getRideBill(rideId: String) = rideBills[rideId]

  fun putRideBill(rideId: String, rideBill: Price) {
    rideBills[rideId] = rideBill
  }

  fun reset() {
    driverReferrals = null
    madDestination = null
    // A fresh map drops every stored bill at once.
    rideBills = HashMap()
  }
}
