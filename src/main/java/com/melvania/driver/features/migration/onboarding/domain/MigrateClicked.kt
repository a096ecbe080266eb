/*
 * A singleton action with no payload, matched only by its identity.
 */
package com.melvania.driver.features.migration.onboarding.domain

import com.torvelix.nucleus.Action

object MigrateClicked : Action
