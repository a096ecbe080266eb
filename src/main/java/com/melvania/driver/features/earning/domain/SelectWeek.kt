/*
 * External action carrying the chosen week, either CURRENT or PREVIOUS.
 */
package com.melvania.driver.features.earning.domain

import com.torvelix.nucleus.ExternalAction

data class SelectWeek(val weekType: WeekType): ExternalAction
