/*
 * An internal action that wraps the throwable from a failed migration request.
 */
package com.melvania.driver.features.migration.onboarding.domain

import com.torvelix.nucleus.InternalAction

data class MigrateRequestFailed(val throwable: Throwable): InternalAction
