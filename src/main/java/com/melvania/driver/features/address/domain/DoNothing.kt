package com.melvania.driver.features.address.domain

import e.d.a.InternalAction

/**
 * Matches no reducer branch, so state and command stay unchanged.
 */
object DoNothing : InternalAction
