/*
 * Marks a single notification as acknowledged through the repository when executed and, on
 * success, emits DoNothing so no follow-up state change occurs.
 */
package com.melvania.driver.features.ride.home.domain

import com.melvania.driver.features.notifications.NotificationAcknowledgeRepository

import com.torvelix.nucleus.Command
import com.torvelix.nucleus.InternalAction

import io.reactivex.Single

class AcknowledgeNotificationCommand(
    private val notificationId: String,
    private val acknowledgeRepository: NotificationAcknowledgeRepository
) : Command {

    override fun execute(): Single<InternalAction> =
        acknowledgeRepository.ack(notificationId).map { DoNothing }
}
