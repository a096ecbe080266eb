package com.melvania.driver.features.migration.onboarding.domain

import e.d.a.UiEvent

/**
 * Also carries no data, so only its type tells it apart.
 */
object GoToForgottenPassword : UiEvent
