/*
 * Holds waiting-related ride values that Gson reads from the "deprecated" JSON object: a
 * per-minute waiting fee and driver, free and maximum wait amounts.
 */
package com.melvania.driver.core.dto.api.richstate

import com.melvania.driver.core.dto.api.PriceTagDto
import com.google.gson.annotations.SerializedName

data class RideDeprecatedDto (

        @SerializedName("waiting_fees_per_minute") val waitingFeesPerMinute: PriceTagDto,
        @SerializedName("driver_wait") val driverWait: Double = 0.0,
        @SerializedName("free_wait") val freeWait: Long = 0,
        @SerializedName("max_wait") val maxWait: Long = 0
)
