package com.melvania.driver.features.migration

import com.google.gson.JsonObject
import com.melvania.driver.core.Backend

/** The back office sets the driver's migration on the backend replacement (POST /control/migration). */
fun setMigration(email: String, status: String? = null, phase: String? = null) {
    val body = JsonObject().apply {
        addProperty("driver", email)
        status?.let { addProperty("status", it) }
        phase?.let { addProperty("phase", it) }
    }
    Backend.callOk("POST", "control/migration", body.toString())
}

/** The driver as the backend replacement holds it (GET /control/state): state, tokens, rich_state.migration. */
fun backendDriver(email: String): JsonObject = Backend.driver(email)

fun backendState(email: String): String = backendDriver(email).get("state").asString

fun backendMigrationStatus(email: String): String =
    backendDriver(email).getAsJsonObject("rich_state").getAsJsonObject("migration").get("status").asString
