/*
 * Holds the previous, current and next rides; each defaults to null when not given.
 */
package com.melvania.driver.core.dto.api.richstate

import com.google.gson.annotations.SerializedName

class RidesDto(
    @SerializedName("previous")
    val previous: RideDto? = null,
    @SerializedName("current")
    val current: RideDto? = null,
    @SerializedName("next")
    val next: RideDto? = null
)
