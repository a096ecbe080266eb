/*
 * Result returned by every command here; the reducer maps it to NoCommand.
 */
package com.melvania.driver.features.migration.offboarding.presentation

import com.torvelix.nucleus.InternalAction

internal object DoNothing : InternalAction
