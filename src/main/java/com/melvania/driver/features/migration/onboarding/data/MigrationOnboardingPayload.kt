/*
 * Request body for the migration POST, which Gson writes under the keys email and password from
 * the domain values.
 */
package com.melvania.driver.features.migration.onboarding.data

import com.melvania.driver.features.migration.onboarding.domain.Email
import com.melvania.driver.features.migration.onboarding.domain.Password
import com.google.gson.annotations.SerializedName

data class MigrationOnboardingPayload(
    @SerializedName("email")
    private val email: Email,
    @SerializedName("password")
    private val password: Password
)
