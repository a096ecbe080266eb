/*
 * Payload-free action that GetEarning emits when the repository returns a Failure.
 */
package com.melvania.driver.features.earning.domain

import com.torvelix.nucleus.InternalAction

object GetEarningFailed : InternalAction
