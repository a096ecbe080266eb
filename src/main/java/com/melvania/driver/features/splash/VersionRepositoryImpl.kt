/*
 * Asks the version API about the given app version as the android platform and wraps the answered
 * AppUpdateStatus in a Result.
 */
package com.melvania.driver.features.splash

import com.melvania.driver.core.api.Result
import com.torvelix.logging.info
import io.reactivex.Scheduler
import io.reactivex.Single

class VersionRepositoryImpl(
        private val api: VersionApi,
        private val scheduler: Scheduler
) : VersionRepository {

    override fun checkAppVersion(version: String): Single<Result<AppUpdateStatus, Throwable>> {
        return api.checkVersion(version, PLATFORM)
                .map<Result<AppUpdateStatus, Throwable>> {
                    // valueOf throws on an unknown status name, and onErrorReturn turns that into
                    // a Failure, as it does network errors.
                    Result.Success(AppUpdateStatus.valueOf(it.status))
                }
                .onErrorReturn {
                    info(it) { "Version check failed" }
                    Result.Failure(it)
                }
                .subscribeOn(scheduler)
    }

    companion object {
        private const val PLATFORM = "android"
    }
}
