/*
 * Gson request body, serialized as a single boolean "available" field.
 */
package com.melvania.driver.module.drive

import com.google.gson.annotations.SerializedName

data class IdleStateBody(
    @SerializedName("available")
    val available: Boolean
)
