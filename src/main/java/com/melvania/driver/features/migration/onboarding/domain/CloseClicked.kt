/*
 * UI event for a click on the close control.
 */
package com.melvania.driver.features.migration.onboarding.domain

import com.torvelix.nucleus.ExternalAction as UiEvent

object CloseClicked : UiEvent
