package com.melvania.driver.features.migration.onboarding.domain

import e.d.a.Action

/**
 * Payload-free singleton action, so every click is the same instance.
 */
object TermsAndConditionsClicked : Action
