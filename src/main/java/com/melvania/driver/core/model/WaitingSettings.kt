/*
 * Per-minute waiting fee plus charged-wait start and end, both defaulting to zero.
 */
package com.melvania.driver.core.model

data class WaitingSettings(
    private val waitingFeesPerMinute: PriceTag,
    val chargedWaitStart: Long = 0,
    val chargedWaitEnd: Long = 0,
)
