/*
 * Builds the availability repository as an IdleStateImpl that uses a Retrofit-created IdleStateApi
 * and the given scheduler.
 */
package com.melvania.driver.features.availability

import io.reactivex.Scheduler
import retrofit2.Retrofit

class IdleStateRepositoryModule {
    fun provideAvailableRepository(
        retrofit: Retrofit,
        scheduler: Scheduler
    ): IdleStateRepository =
        IdleStateImpl(
            retrofit.create(IdleStateApi::class.java),
            scheduler
        )

}
