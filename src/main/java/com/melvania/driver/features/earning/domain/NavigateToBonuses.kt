package com.melvania.driver.features.earning.domain

import app.arch.nucleus.Action

/**
 * An action with no payload. Every dispatch is the same instance.
 */
object NavigateToBonuses : Action
