package com.melvania.driver.features.address.domain

import e.d.a.InternalAction

/**
 * Clears the results but keeps the query text as typed.
 */
object SearchAddressFailed : InternalAction
