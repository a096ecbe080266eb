/*
 * Turns the raw status and phase strings of a migration payload into a Migration model by matching
 * each one case-insensitively against fixed keys. If either string is not recognised, it logs an
 * error and returns null instead.
 */
package com.melvania.driver.core.dto.api.richstate

import com.melvania.driver.core.model.Migration
import com.melvania.driver.core.model.MigrationPhase
import com.melvania.driver.core.model.MigrationStatus
import com.google.gson.annotations.SerializedName
import com.torvelix.logging.error
import java.util.Locale

data class MigrationDto(
  @SerializedName("status")
  val status: String,
  @SerializedName("phase")
  val phase: String
) {
  fun toModel(): Migration? {
    val migrationPhase = when (phase.toLowerCase(Locale.ROOT)) {
      "soft" -> MigrationPhase.SOFT
      "hard" -> MigrationPhase.HARD
      "sunset" -> MigrationPhase.SUNSET
      else -> null
    }
    // Locale.ROOT keeps the matching independent of the device locale. Under a Turkish locale,
    // "INITIALIZED" would otherwise lowercase to a dotless "ınıtıalızed" and miss its key.
    val migrationStatus = when (status.toLowerCase(Locale.ROOT)) {
      "initialized" -> MigrationStatus.INITIALIAZED
      "company_not_migrated" -> MigrationStatus.COMPANY_NOT_MIGRATED
      "started" -> MigrationStatus.STARTED
      "migrated" -> MigrationStatus.MIGRATED
      else -> null
    }
    // Status is checked first, so when both values are unknown, only the status error is logged.
    return when {
      migrationStatus == null -> null.also { error { "Migration status should not be null" } }
      migrationPhase == null -> null.also { error { "Migration phase should not be null" } }
      else -> Migration(migrationStatus, migrationPhase)
    }
  }
}
