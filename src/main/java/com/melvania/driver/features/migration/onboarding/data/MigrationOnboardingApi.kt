/*
 * Retrofit endpoint that POSTs the driver migration payload and reports only completion or error.
 */
package com.melvania.driver.features.migration.onboarding.data

import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST

interface MigrationOnboardingApi {
    @POST("/api/migrations/drivers")
    fun migrate(
        @Body payload: MigrationOnboardingPayload
    ): Completable
}
