/*
 * Gson-mapped wire form of a notification; toNotification resolves the type string, and
 * unrecognised codes become DEFAULT.
 */
package com.melvania.driver.features.notifications

import com.google.gson.annotations.SerializedName

data class NotificationDto(
    @SerializedName("id") private val id: String,
    @SerializedName("picture") private val picture: String? = null,
    @SerializedName("text") private val text: String? = null,
    @SerializedName("type") private val type: String
) {

    fun toNotification(): Notification = Notification(id, picture, text, Notification.Type.getTypeByCode(type))
}
