/*
 * UI event carrying the new boolean value for the Tac status.
 */
package com.melvania.driver.features.migration.onboarding.domain

import com.torvelix.nucleus.ExternalAction as UiEvent

data class ChangeTacStatus(
    val value: Boolean
) : UiEvent
