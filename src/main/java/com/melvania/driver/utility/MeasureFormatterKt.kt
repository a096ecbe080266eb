/*
 * Rounds to one decimal as a Double: 3.14159 gives 3.1.
 */
package com.melvania.driver.utility

internal fun Number.roundToOneDigit(): Number = Math.round(toDouble() * 10.0) / 10.0
