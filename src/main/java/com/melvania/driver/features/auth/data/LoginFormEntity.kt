/*
 * Holds the login request body that Gson serializes; the JSON keys come from SerializedName, so
 * the device details nest under device_info with camelCase keys.
 */
package com.melvania.driver.features.auth.data

import com.google.gson.annotations.SerializedName

data class LoginFormEntity(
        @SerializedName("password") private val password: String,
        @SerializedName("email") private val email: String,
        @SerializedName("device_info") private val deviceInfo: DeviceInfoFormEntity
) {

    data class DeviceInfoFormEntity(
            @SerializedName("systemVersion") private val systemVersion: String,
            @SerializedName("idfa") private val idfa: String,
            @SerializedName("model") private val model: String,
            @SerializedName("systemName") private val systemName: String,
            @SerializedName("name") private val name: String
    )

}
