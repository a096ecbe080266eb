/*
 * Builds the notification acknowledge repository from a Retrofit-generated API and a scheduler.
 */
package com.melvania.driver

import com.melvania.driver.features.notifications.NotificationAcknowledgeApi
import com.melvania.driver.features.notifications.NotificationAcknowledgeRepository
import com.melvania.driver.features.notifications.NotificationAcknowledgeRepositoryImpl
import io.reactivex.Scheduler
import retrofit2.Retrofit

class GlobalRepositoryModule {

    /**
     * Each call generates a new API implementation from the given Retrofit.
     */
    fun acknowledgeRepository(
        retrofit: Retrofit,
        scheduler: Scheduler
    ): NotificationAcknowledgeRepository =
        NotificationAcknowledgeRepositoryImpl(
            retrofit.create(NotificationAcknowledgeApi::class.java),
            scheduler
        )
}
