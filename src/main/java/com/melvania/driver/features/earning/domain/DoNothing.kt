package com.melvania.driver.features.earning.domain

import com.torvelix.nucleus.InternalAction

/**
 * InternalAction that does nothing.
 */
object DoNothing : InternalAction
