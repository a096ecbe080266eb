/*
 * Gson-mapped payload holding one flag: whether the app runs in the background.
 */
package com.melvania.driver.core.dto.api

import com.google.gson.annotations.SerializedName

data class AppStateDto(
    @SerializedName("in_background") val in_background: Boolean
)
