package com.melvania.driver.features.earning.domain

import com.torvelix.nucleus.Action

/**
 * An action with no payload, so every dispatch is the same instance.
 */
object RetrieveEarningData : Action
