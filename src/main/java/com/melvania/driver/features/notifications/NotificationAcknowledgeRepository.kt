/*
 * Acknowledges a notification and reports success or an AckError as a value.
 */
package com.melvania.driver.features.notifications

import com.melvania.driver.core.api.Result

import io.reactivex.Single

interface NotificationAcknowledgeRepository {
    fun ack(notificationId: String): Single<Result<Unit, AckError>>
}
