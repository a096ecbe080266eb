package com.melvania.driver.features.splash

import com.google.gson.annotations.SerializedName
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface VersionApi {

    /**
     * Asks whether the given app version of the given platform must or may be updated.
     */
    @GET("/api/version")
    fun checkVersion(@Query("version") version: String, @Query("platform") platform: String): Single<VersionResponse>
}

/**
 * status is the name of an [AppUpdateStatus], e.g. "NO_NEW_VERSION".
 */
data class VersionResponse(
    @SerializedName("status") val status: String
)
