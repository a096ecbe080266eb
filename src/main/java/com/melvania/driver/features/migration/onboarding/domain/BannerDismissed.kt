package com.melvania.driver.features.migration.onboarding.domain

import e.d.a.UiEvent

/**
 * Carries no data; one shared instance stands for every dismissal.
 */
object BannerDismissed : UiEvent
