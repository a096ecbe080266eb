/*
 * Internal action for a failed details fetch, which sets the request state to Failure.
 */
package com.melvania.driver.features.address.domain

import com.torvelix.nucleus.InternalAction

object RequestPlaceDetailsError : InternalAction
