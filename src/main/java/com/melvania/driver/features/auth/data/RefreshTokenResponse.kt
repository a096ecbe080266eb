/*
 * Refresh reply; the repository treats a null token as failure.
 */
package com.melvania.driver.features.auth.data

import com.google.gson.annotations.SerializedName

data class RefreshTokenResponse(
        @SerializedName("token") val token: String
)
