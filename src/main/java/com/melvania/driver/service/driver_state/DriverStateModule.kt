/*
 * Dagger wiring for driver state: the repository talks to a DriverStateApi created from the shared
 * Retrofit, the poller drives that repository with the background state, positions and an IO
 * scheduler, and the manager is built on the poller. None of these providers carries a scope
 * annotation, so Dagger runs them again for each injection.
 */
package com.melvania.driver.service.driver_state

import android.content.Context
import com.melvania.driver.core.BackgroundStateHolder
import com.melvania.driver.core.manager.feature.ConfigManager
import com.melvania.driver.core.provider.context.DevicePreferencesManager
import com.melvania.driver.service.position.PositionInteractor
import com.melvania.driver.service.sticker.StickerCoordinator
import dagger.Module
import dagger.Provides
import io.reactivex.schedulers.Schedulers
import retrofit2.Retrofit

@Module
class DriverStateModule {

    @Provides
    fun provideDriverStateRepository(
        retrofit: Retrofit,
        configManager: ConfigManager,
        devicePreferencesManager: DevicePreferencesManager
    ): DriverStateRepository =
        DriverStateRepositoryImpl(retrofit.create(DriverStateApi::class.java), configManager, devicePreferencesManager)

    /**
     * The poller's scheduler is fixed to Schedulers.io() here rather than injected.
     */
    @Provides
    fun provideDriverStatePoller(
        positionInteractor: PositionInteractor,
        driverStateRepository: DriverStateRepository,
        backgroundStateHolder: BackgroundStateHolder
    ) = DriverStatePoller(
        driverStateRepository,
        backgroundStateHolder.backgroundState,
        positionInteractor,
        Schedulers.io()
    )

    @Provides
    fun provideDriverStateManager(
        driverStatePoller: DriverStatePoller
    ): DriverStateManager {
        // The manager reaches the repository only through this poller.
        return DriverStateManagerImpl(driverStatePoller)
    }

    @Provides
    fun provideStickerCoordinator(appContext: Context) = StickerCoordinator(appContext)
}
