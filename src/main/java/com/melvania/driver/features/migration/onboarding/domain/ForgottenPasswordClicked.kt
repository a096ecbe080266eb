package com.melvania.driver.features.migration.onboarding.domain

import e.d.a.UiEvent

/**
 * Forgotten-password tap from the UI, carrying no payload.
 */
object ForgottenPasswordClicked : UiEvent
