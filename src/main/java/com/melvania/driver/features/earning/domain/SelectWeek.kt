package com.melvania.driver.features.earning.domain

import com.torvelix.nucleus.Action

/**
 * A data class, so two SelectWeek with the same weekType are equal.
 */
data class SelectWeek(val weekType: WeekType): Action
