/*
 * Dagger graph scoped to one ride activity, built from the parent dependencies and the lifecycle
 * module.
 */
package com.melvania.driver.features.ride

import dagger.Component

@RideActivityScope
@Component(
    dependencies = [
        RideActivityParentDependencies::class
    ],
    modules = [RideActivityModule::class]
)
interface RideActivityComponent {

    fun inject(rideActivity: RideActivity)

}
