/*
 * Gson request body that pairs the old and new password under the JSON names old_password and
 * password.
 */
package com.melvania.driver.features.password

import com.google.gson.annotations.SerializedName

data class UpdatePasswordBody(
        @SerializedName("old_password")
        val oldPassword: String,
        @SerializedName("password")
        val newPassword: String
)
