package com.melvania.driver.features.splash

import com.melvania.driver.core.api.Result
import io.reactivex.Single

/**
 * Failures (network, unknown status) come back as Result.Failure, never as an error of the Single.
 */
interface VersionRepository {

    fun checkAppVersion(version: String): Single<Result<AppUpdateStatus, Throwable>>
}
