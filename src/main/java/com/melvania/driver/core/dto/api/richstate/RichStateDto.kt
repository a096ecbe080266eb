/*
 * Top-level Gson model of the driver rich state: a required state key plus optional sections for
 * time, ride, destination mode, profile, migration and deprecated notifications.
 */
package com.melvania.driver.core.dto.api.richstate

import com.melvania.driver.core.model.State
import com.google.gson.annotations.SerializedName

data class RichStateDto(
    @SerializedName("state")
    val state: String,
    @SerializedName("time")
    val time: TimeDto? = null,
    @SerializedName("ride")
    val ride: RidesDto? = null,
    @SerializedName("deprecated")
    val deprecated: RichStateDeprecatedDto? = null,
    @SerializedName("destination_mode")
    val destinationSettings: DestinationSettingsDto? = null,
    @SerializedName("profile")
    val profile: ProfileDto? = null,
    @SerializedName("migration")
    val migration: MigrationDto? = null
) {
  companion object {
    /**
     * Fallback instance holding only the offline key, with every section null.
     */
    fun offlineState() = RichStateDto(state = State.OFFLINE.key)
  }

  /**
   * Resolves the raw key through State.getStateByKey.
   */
  fun toState() = State.getStateByKey(state)
}
