package com.melvania.driver.features.offer.domain

import lib.mvi.core.ViewAction

/**
 * A singleton with no data. Every use is the same instance.
 */
object AcceptRide : ViewAction
