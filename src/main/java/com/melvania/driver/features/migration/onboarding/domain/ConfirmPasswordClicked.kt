/*
 * UI event carrying the raw password string the user confirmed.
 */
package com.melvania.driver.features.migration.onboarding.domain

import com.torvelix.nucleus.ExternalAction as UiEvent

data class ConfirmPasswordClicked(
    val password: String
) : UiEvent
