/*
 * Internal action for a failed search, which makes the reducer empty the result list.
 */
package com.melvania.driver.features.address.domain

import com.torvelix.nucleus.InternalAction

object SearchAddressFailed : InternalAction
