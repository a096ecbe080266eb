/*
 * Internal action that no reducer branch matches, so the state stays unchanged.
 */
package com.melvania.driver.features.address.domain

import com.torvelix.nucleus.InternalAction

object DoNothing : InternalAction
