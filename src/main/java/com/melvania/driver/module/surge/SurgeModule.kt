/*
 * Factory functions that wire the surge classes together. The repository wraps a Retrofit-created
 * SurgeApi with a SurgeMapper. The interactor takes that repository plus position, driver state
 * and a scheduler. The tile provider is built on a resource provider made from a Context.
 */
package com.melvania.driver.module.surge

import android.content.Context
import com.melvania.driver.core.helper.SurgeMapper
import com.melvania.driver.features.auth.SessionManager
import com.melvania.driver.module.drive.map.SurgeResourceProvider
import com.melvania.driver.module.drive.map.SurgeResourceProviderImpl
import com.melvania.driver.module.drive.map.SurgeTileProvider
import com.melvania.driver.module.drive.map.SurgeTileProviderImpl
import com.melvania.driver.service.driver_state.DriverStateManager
import com.melvania.driver.service.position.PositionInteractor
import io.reactivex.Scheduler
import retrofit2.Retrofit

/**
 * Surge module
 */
class SurgeModule {

    /**
     * Passes SessionManager by name instead of taking it as a parameter, so the car type comes
     * from its carSubject.
     */
    fun provideSurgeInteractor(surgeRepository: SurgeRepository, positionInteractor: PositionInteractor, driverStateManager: DriverStateManager, scheduler: Scheduler): SurgeInteractor
            = SurgeInteractorImpl(surgeRepository, SessionManager, positionInteractor, driverStateManager, scheduler)

    /**
     * retrofit.create builds the SurgeApi from its annotations, and each call makes a new
     * SurgeMapper.
     */
    fun provideSurgeRepository(retrofit: Retrofit): SurgeRepository = retrofit.create(SurgeApi::class.java).let {
        SurgeRepositoryImpl(it, SurgeMapper())
    }

    fun provideSurgeResourceProvider(context: Context): SurgeResourceProvider = SurgeResourceProviderImpl(context)

    fun provideSurgeTileProvider(surgeResourceProvider: SurgeResourceProvider): SurgeTileProvider = SurgeTileProviderImpl(surgeResourceProvider)

}
