package com.melvania.driver.features.address.domain

import e.d.a.InternalAction

/**
 * Sets requestState to Failure; the failure cause is not kept.
 */
object RequestPlaceDetailsError : InternalAction
