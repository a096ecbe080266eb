/*
 * Converts an API car type and name into a Product subtype, or null for unknown types.
 */
package com.melvania.driver.core.dto.api.richstate

import com.melvania.driver.core.model.Product
import com.google.gson.annotations.SerializedName
import com.torvelix.logging.error

data class EffectiveCarTypeDto(
    @SerializedName("type")
    val type: String,

    @SerializedName("name")
    val name: String
) {
    fun toModel(): Product? {
        return when (type) {
            "standard" -> Product.Standard(name)
            "sedan" -> Product.Sedan(name)
            "van" -> Product.Van(name)
            "green" -> Product.Green(name)
            else -> {
                // Unrecognised types, including a different letter case, are logged with the raw
                // value before null is returned.
                error(mapOf("product_type" to type)) { "Can't parse this product type" }
                null
            }
        }
    }
}
