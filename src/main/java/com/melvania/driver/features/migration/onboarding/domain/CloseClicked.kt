package com.melvania.driver.features.migration.onboarding.domain

import e.d.a.UiEvent

/**
 * Object event with no payload, matched by identity in handlers.
 */
object CloseClicked : UiEvent
