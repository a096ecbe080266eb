package com.melvania.driver.features.notifications

import io.reactivex.Single

import retrofit2.http.Path
import retrofit2.v.l

interface NotificationAcknowledgeApi {
    /**
     * notificationId is substituted into the path segment.
     */
    @l("/drivers/{notification_id}/ack_notification")
    fun ack(
        @Path("notification_id") notificationId: String
    ): Single<Unit>

}
