/*
 * Calls the acknowledgement endpoint and turns its outcome into a Result value instead of an error
 * signal.
 */
package com.melvania.driver.features.notifications

import com.melvania.driver.core.api.Result
import com.torvelix.logging.info

import io.reactivex.Scheduler
import io.reactivex.Single

class NotificationAcknowledgeRepositoryImpl(
    private val api: NotificationAcknowledgeApi,
    private val scheduler: Scheduler
): NotificationAcknowledgeRepository {

    override fun ack(notificationId: String): Single<Result<Unit, AckError>> {
        return api
            .ack(notificationId)
            .map <Result<Unit, AckError>> { Result.Success(it) }
            .onErrorReturn {
                info(mapOf("error" to it, "notification_id" to notificationId)) { "Could not ack notification" }
                Result.Failure(AckError.Unknown)
            }
            .subscribeOn(scheduler)
    }
}
