/*
 * Builds the flow's objects from the values the activity passes to the constructor: the container
 * both screens attach to, whether the migration is soft, and the callbacks for web pages and
 * finishing. Every provider is scoped to MigrationScope, so within one component the view holders,
 * presenters, interactor, coordinator and repository are each a single instance shared by all that
 * request them. The coordinator is provided as its implementation and again under its interface,
 * so the interactor talks to the same object the activity starts. Retrofit, schedulers, context
 * and tracking come from the parent dependencies, and the profile repository comes from the
 * activity module.
 */
package com.melvania.driver.features.migration.onboarding

import android.content.Context
import android.view.ViewGroup
import com.melvania.driver.core.provider.context.DevicePreferencesManager
import com.melvania.driver.features.auth.SessionCredentialsStore
import com.melvania.driver.features.auth.SessionManager
import com.melvania.driver.features.auth.data.AuthApi
import com.melvania.driver.features.auth.data.AuthRepositoryImpl
import com.melvania.driver.features.availability.IdleStateRepository
import com.melvania.driver.features.migration.onboarding.confirmpassword.presentation.ConfirmPasswordPresenter
import com.melvania.driver.features.migration.onboarding.confirmpassword.presentation.ConfirmPasswordViewHolder
import com.melvania.driver.features.migration.onboarding.data.MigrationOnboardingApi
import com.melvania.driver.features.migration.onboarding.data.MigrationOnboardingRepository
import com.melvania.driver.features.migration.onboarding.data.MigrationOnboardingRepositoryImpl
import com.melvania.driver.features.migration.onboarding.domain.MigrationOnboardingInteractor
import com.melvania.driver.features.migration.onboarding.domain.MigrationOnboardingInteractorImpl
import com.melvania.driver.features.migration.onboarding.presentation.MigrationOnboardingPresenter
import com.melvania.driver.features.migration.onboarding.presentation.MigrationOnboardingViewHolder
import com.melvania.driver.features.profile.data.ProfileRepository
import com.melvania.driver.service.driver_state.DriverStateManager
import com.melvania.driver.utility.tracking.TrackingManager
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import retrofit2.Retrofit

@Module
class MigrationOnboardingModule(
    private val container: ViewGroup,
    private val isSoft: Boolean,
    private val navigateToWebPage: (page: MigrationOnboardingCoordinator.WebPage) -> Unit,
    private val finish: () -> Unit,
) {
    @Provides
    @MigrationScope
    fun provideMigrationOnboardingViewHolder(presenter: MigrationOnboardingPresenter,
                                             interactor: MigrationOnboardingInteractor): MigrationOnboardingViewHolder {
        // Both view holders are built on the same container; the coordinator decides which one is
        // attached at a time.
        val viewHolder = MigrationOnboardingViewHolder(container)
        // The scoped interactor goes in as inputs and one presenter instance serves as both
        // outputs and presenter.
        viewHolder.inputs = interactor
        viewHolder.outputs = presenter
        viewHolder.presenter = presenter
        return viewHolder
    }

    @Provides
    @MigrationScope
    fun provideConfirmPasswordViewHolder(interactor: MigrationOnboardingInteractor,
                                         presenter: ConfirmPasswordPresenter): ConfirmPasswordViewHolder {
        // Wired like the onboarding view holder and sharing the same interactor instance with it.
        val viewHolder = ConfirmPasswordViewHolder(container)
        viewHolder.inputs = interactor
        viewHolder.outputs = presenter
        viewHolder.presenter = presenter
        return viewHolder
    }

    @Provides
    @MigrationScope
    fun provideCoordinatorImpl(component: MigrationOnboardingComponent,
                               trackingManager: TrackingManager)
            : MigrationOnboardingCoordinatorImpl  {
        // Passes the component itself, so the coordinator looks up view holders and the interactor
        // only when called. Building it therefore does not need the interactor, which itself
        // depends on the coordinator.
        return MigrationOnboardingCoordinatorImpl(component, navigateToWebPage, finish, trackingManager)
    }

    @Provides
    @MigrationScope
    fun provideMigrationOnboardingCoordinator(coordinator: MigrationOnboardingCoordinatorImpl)
            : MigrationOnboardingCoordinator {
        // Returns the scoped implementation, so requests for the interface and for
        // MigrationOnboardingCoordinatorImpl yield one object.
        return coordinator
    }

    @Provides
    @MigrationScope
    fun provideMigrationOnboardingInteractor(coordinator: MigrationOnboardingCoordinator,
                                             migrationRepository: MigrationOnboardingRepository,
                                             retrofit: Retrofit,
                                             @IOScheduler scheduler: Scheduler,
                                             @MainScheduler mainScheduler: Scheduler,
                                             driverStateManager: DriverStateManager,
                                             context: Context,
                                             idleStateRepository: IdleStateRepository,
                                             trackingManager: TrackingManager,
                                             profileRepository: ProfileRepository):
            MigrationOnboardingInteractor {
        // Some collaborators are made here rather than injected: a new AuthRepositoryImpl over a
        // Retrofit-created AuthApi on the IO scheduler, a new SessionCredentialsStore for the
        // context, the SessionManager object, and the instance from
        // DevicePreferencesManager.getInstance().
        return MigrationOnboardingInteractorImpl(
            isSoft,
            coordinator,
            migrationRepository,
            AuthRepositoryImpl(retrofit.create(AuthApi::class.java), scheduler),
            driverStateManager,
            SessionManager,
            SessionCredentialsStore(context),
            idleStateRepository,
            scheduler,
            mainScheduler,
            DevicePreferencesManager.getInstance(),
            trackingManager,
            profileRepository
        )
    }

    @Provides
    @MigrationScope
    fun provideMigrationOnboardingPresenter(interactor: MigrationOnboardingInteractor)
            : MigrationOnboardingPresenter {
        return MigrationOnboardingPresenter(interactor)
    }

    @Provides
    @MigrationScope
    fun providePresenter(interactor: MigrationOnboardingInteractor)
            : ConfirmPasswordPresenter {
        // Receives only the interactor's state, not the interactor itself.
        return ConfirmPasswordPresenter(interactor.state)
    }

    @Provides
    @MigrationScope
    fun provideRepository(retrofit: Retrofit,
                          @IOScheduler ioScheduler: Scheduler
    ): MigrationOnboardingRepository {
        // Each component gets its own Retrofit-created API and repository, both given the IO
        // scheduler.
        return MigrationOnboardingRepositoryImpl(retrofit.create(MigrationOnboardingApi::class.java),
            ioScheduler
        )
    }
}
