/*
 * UI event requesting navigation to the forgotten-password flow.
 */
package com.melvania.driver.features.migration.onboarding.domain

import com.torvelix.nucleus.ExternalAction as UiEvent

object GoToForgottenPassword : UiEvent
