/*
 * View action for accepting the offered ride.
 */
package com.melvania.driver.features.offer.domain

import com.torvelix.nucleus.ExternalAction as ViewAction

object AcceptRide : ViewAction
