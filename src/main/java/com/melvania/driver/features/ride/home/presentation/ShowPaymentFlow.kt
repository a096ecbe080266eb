/*
 * Singleton external action with no data, for the payment flow.
 */
package com.melvania.driver.features.ride.home.presentation

import com.torvelix.nucleus.ExternalAction as Flow

object ShowPaymentFlow : Flow
