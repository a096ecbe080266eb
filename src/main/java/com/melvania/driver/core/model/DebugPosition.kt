/*
 * Position record whose id, date and provider fields Gson maps by their serialized names. Every
 * field may be null.
 */
package com.melvania.driver.core.model

import com.google.gson.annotations.SerializedName
import java.util.Date

data class DebugPosition(
        @SerializedName("id") val id: String? = null,
        @SerializedName("date") val date: Date? = null,
        @SerializedName("provider") val provider: GpsProvider? = null)
