/*
 * Dagger providers for the migration phases graph. Retrofit and the io scheduler make the profile
 * repository. The driver state stream is narrowed to migration data for the banner. The
 * coordinator is built from the builder-supplied view, toolbar and web callback. The interactor
 * then receives that coordinator as its router together with the repositories and schedulers.
 */
package com.melvania.driver.features.migration.phases

import android.view.ViewGroup

import com.melvania.driver.core.model.RichState
import com.melvania.driver.features.availability.IdleStateRepository
import com.melvania.driver.features.migration.banner.MigrationBannerViewHolder
import com.melvania.driver.features.migration.onboarding.MigrationOnboardingComponent
import com.melvania.driver.features.migration.onboarding.MigrationOnboardingCoordinator
import com.melvania.driver.features.profile.data.ProfileApi
import com.melvania.driver.features.profile.data.ProfileRepository
import com.melvania.driver.features.profile.data.ProfileRepositoryImpl
import com.melvania.driver.service.driver_state.DriverStateManager
import com.melvania.driver.utility.PackageManagerWrapper
import com.melvania.driver.utility.tracking.TrackingManager

import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.functions.Predicate

import retrofit2.Retrofit

@Module
class PhasesModule {

    /**
     * Builds the ProfileApi from the shared Retrofit instance and gives the repository the io
     * scheduler.
     */
    @Provides
    fun provideProfileRepository(retrofit: Retrofit, ioScheduler: Scheduler): ProfileRepository =
            ProfileRepositoryImpl(retrofit.create(ProfileApi::class.java), ioScheduler)

    /**
     * The banner only sees states that carry migration data.
     */
    @Provides
    fun bannerViewHolder(
            container: ViewGroup, driverStateManager: DriverStateManager,
            idleStateRepository: IdleStateRepository,
            ioScheduler: Scheduler,
            trackingManager: TrackingManager,
            packageManagerWrapper: PackageManagerWrapper
    ): MigrationBannerViewHolder =
            MigrationBannerViewHolder.Builder.build(
                    container,
                    driverStateManager.currentFullRichState.filter(Predicate<RichState> { it.migration != null }).map { it.migration!! },
                    idleStateRepository,
                    ioScheduler,
                    driverStateManager,
                    trackingManager,
                    packageManagerWrapper
            )

    /**
     * Wraps the builder inputs and the onboarding component builder into the coordinator that acts
     * as router.
     */
    @Provides
    fun coordinator(
        component: PhasesComponent,
        container: ViewGroup,
        holder: MigrationBannerViewHolder,
        toolbarManipulator: ToolbarManipulator,
        goToWebPage: (MigrationOnboardingCoordinator.WebPage) -> Unit,
        migrationOnboardingComponent: MigrationOnboardingComponent.Builder): PhasesCoordinator =
        PhasesCoordinator(component, container, holder, migrationOnboardingComponent, toolbarManipulator, goToWebPage)

    /**
     * The constructor takes idleStateRepository before profileRepository, and ioScheduler before
     * mainScheduler, which is a different order from this method's parameters.
     */
    @Provides
    fun interactor(
        driverStateManager: DriverStateManager,
        router: PhasesCoordinator,
        profileRepository: ProfileRepository,
        idleStateRepository: IdleStateRepository,
        mainScheduler: Scheduler,
        ioScheduler: Scheduler
    ): MigrationPhasesInteractor =
        MigrationPhasesInteractorImpl(
            driverStateManager,
            router,
            idleStateRepository,
            profileRepository,
            ioScheduler, mainScheduler
        )
}
