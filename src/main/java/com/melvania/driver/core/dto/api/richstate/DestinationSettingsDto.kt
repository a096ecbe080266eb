/*
 * Destination settings from the API: use counts, an address and address-update flags.
 */
package com.melvania.driver.core.dto.api.richstate

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and Gson keeps these
 * defaults for keys absent from the JSON.
 */
data class DestinationSettingsDto(
    @SerializedName("enabled")
    val isEnabled: Boolean = false,

    @SerializedName("remaining_uses")
    val remainingUses: Int = 0,

    @SerializedName("max_uses")
    val maxUses: Int = 0,

    @SerializedName("address")
    val address: String? = null,

    @SerializedName("cancel_uses_life")
    val isCancelUseLife: Boolean = false,

    @SerializedName("address_update_enabled")
    val isAddressUpdateEnabled: Boolean = false,

    @SerializedName("address_update_disabled_reason")
    val addressUpdateDisabledReason: String? = null
)
