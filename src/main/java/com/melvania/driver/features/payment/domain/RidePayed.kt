/*
 * Result action for a successful confirmation; the reducer then sets Success.
 */
package com.melvania.driver.features.payment.domain

import com.torvelix.nucleus.InternalAction as CommandResult

object RidePayed : CommandResult
