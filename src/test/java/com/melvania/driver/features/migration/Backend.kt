package com.melvania.driver.features.migration

import com.google.gson.JsonObject
import com.melvania.driver.TestApp
import com.melvania.driver.core.Backend
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

/** The back office sets the driver's migration on the backend replacement (POST /control/migration). */
fun setMigration(email: String, status: String? = null, phase: String? = null) {
    val body = JsonObject().apply {
        addProperty("driver", email)
        status?.let { addProperty("status", it) }
        phase?.let { addProperty("phase", it) }
    }
    OkHttpClient().newCall(
        Request.Builder().url(TestApp.backend!!.baseUrl + "control/migration")
            .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build()
    ).execute().use { check(it.isSuccessful) { it.toString() } }
}

/** The driver as the backend replacement holds it (GET /control/state): state, tokens, rich_state.migration. */
fun backendDriver(email: String): JsonObject = Backend.driver(email)

fun backendState(email: String): String = backendDriver(email).get("state").asString

fun backendMigrationStatus(email: String): String =
    backendDriver(email).getAsJsonObject("rich_state").getAsJsonObject("migration").get("status").asString
