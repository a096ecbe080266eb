package com.melvania.driver.features.earning.domain

import com.torvelix.nucleus.Action

/**
 * An action with no payload. Every dispatch is the same instance.
 */
object NavigateToBonuses : Action
