/*
 * Screen state: only whether the target app was installed at construction.
 */
package com.melvania.driver.features.migration.offboarding.presentation

internal data class State(
    val hasInstalledFreeNow: Boolean
)
