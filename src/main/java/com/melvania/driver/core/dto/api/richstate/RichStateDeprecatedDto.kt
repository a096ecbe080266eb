/*
 * Gson-mapped holder for the notifications list that arrives under the payload's "deprecated" key.
 * The list stays null when the key is absent.
 */
package com.melvania.driver.core.dto.api.richstate

import com.melvania.driver.features.notifications.NotificationDto
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class RichStateDeprecatedDto(
    @SerializedName("notifications")
    val notifications: ArrayList<NotificationDto>? = null
)
