/*
 * Retrofit endpoint that posts an acknowledgement for one notification, with its id as a path
 * segment.
 */
package com.melvania.driver.features.notifications

import io.reactivex.Single

import retrofit2.http.POST
import retrofit2.http.Path

interface NotificationAcknowledgeApi {
    @POST("/drivers/{notification_id}/ack_notification")
    fun ack(
        @Path("notification_id") notificationId: String
    ): Single<Unit>

}
