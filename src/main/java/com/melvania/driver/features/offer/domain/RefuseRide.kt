/*
 * A stateless view action that makes the reducer start a refusal request.
 */
package com.melvania.driver.features.offer.domain

import com.torvelix.nucleus.ExternalAction as ViewAction

object RefuseRide : ViewAction
