/*
 * Login reply; Gson fills token from the token JSON field.
 */
package com.melvania.driver.features.auth.data

import com.google.gson.annotations.SerializedName

data class LoginResponse(
        @SerializedName("token") val token: String
)
