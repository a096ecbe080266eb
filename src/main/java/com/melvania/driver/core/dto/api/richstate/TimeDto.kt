/*
 * Holds the server and last-update timestamps as Date values.
 */
package com.melvania.driver.core.dto.api.richstate

import com.google.gson.annotations.SerializedName
import java.util.Date

data class TimeDto(
    @SerializedName("server")
    val server: Date,
    @SerializedName("last_update")
    val lastUpdate: Date
)
