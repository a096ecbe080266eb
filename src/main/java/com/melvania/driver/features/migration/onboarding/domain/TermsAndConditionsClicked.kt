/*
 * Stateless singleton action with no payload, so every dispatch is identical.
 */
package com.melvania.driver.features.migration.onboarding.domain

import com.torvelix.nucleus.Action

object TermsAndConditionsClicked : Action
