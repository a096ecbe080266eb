/*
 * Payload-free external action backed by a single shared object instance.
 */
package com.melvania.driver.features.earning.domain

import com.torvelix.nucleus.ExternalAction

object NavigateToRidesHistory : ExternalAction
