package com.melvania.driver.features.earning.domain

import app.arch.nucleus.Action

/**
 * An action with no payload, so every dispatch is the same instance.
 */
object RetrieveEarningData : Action
