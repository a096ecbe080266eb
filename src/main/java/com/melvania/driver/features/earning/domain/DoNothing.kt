package com.melvania.driver.features.earning.domain

import lib.core.nucleus.InternalAction

/**
 * InternalAction that does nothing.
 */
object DoNothing : InternalAction
