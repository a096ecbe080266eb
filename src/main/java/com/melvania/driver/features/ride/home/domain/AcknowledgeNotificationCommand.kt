package com.melvania.driver.features.ride.home.domain

import com.melvania.driver.features.notifications.NotificationAcknowledgeRepository

import e.d.a.b
import e.d.a.d_2

import io.reactivex.Single

/**
 * Sends the acknowledgement for one notification id; a failure from the repository reaches the
 * subscriber as an error.
 */
class AcknowledgeNotificationCommand(
    private val notificationId: String,
    private val acknowledgeRepository: NotificationAcknowledgeRepository
) : b {

    /**
     * The cast widens the element type so map yields Single<d_2> rather than Single<DoNothing>.
     */
    override fun execute(): Single<d_2> =
        acknowledgeRepository.ack(notificationId).map { DoNothing as d_2 }
}
