/*
 * An internal action with no payload, emitted when repository.migrate completes.
 */
package com.melvania.driver.features.migration.onboarding.domain

import com.torvelix.nucleus.InternalAction

object MigrateRequestSucceeded : InternalAction
