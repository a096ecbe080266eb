/*
 * Gson writes the car id under the JSON key "car".
 */
package com.melvania.driver.features.selectcar

import com.google.gson.annotations.SerializedName

data class SelectedCarPayload(
        @SerializedName("car")
        val id: String
)
