/*
 * Gson maps one ride flag's JSON key and value strings onto this class.
 */
package com.melvania.driver.features.earning.data

import com.google.gson.annotations.SerializedName

data class RideFlags(
    @SerializedName("key")
    val key: String,

    @SerializedName("value")
    val value: String
) {
    companion object
}
