/*
 * Exposes the activity's lifecycle relay to the graph as a scoped binding, so every injection gets
 * that same relay.
 */
package com.melvania.driver.features.ride

import com.jakewharton.rxrelay2.PublishRelay
import dagger.Module
import dagger.Provides

@Module
class RideActivityModule(
    private val lifeCycle: PublishRelay<LifeCycle>
) {

    @RideActivityScope
    @Provides
    fun provideLifeCyclePublishSubject() = lifeCycle

}
