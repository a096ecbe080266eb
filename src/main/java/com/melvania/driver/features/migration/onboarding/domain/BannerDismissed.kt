/*
 * UI event signalling that the banner was dismissed.
 */
package com.melvania.driver.features.migration.onboarding.domain

import com.torvelix.nucleus.ExternalAction as UiEvent

object BannerDismissed : UiEvent
