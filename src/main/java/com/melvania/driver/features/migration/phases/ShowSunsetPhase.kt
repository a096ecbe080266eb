package com.melvania.driver.features.migration.phases

import redux.store.action.Action

/**
 * Carries no data; one shared instance, so equality is identity.
 */
object ShowSunsetPhase : Action
