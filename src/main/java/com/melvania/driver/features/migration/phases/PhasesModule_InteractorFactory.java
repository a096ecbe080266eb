/*
 * Builds a MigrationPhasesInteractor for Dagger through PhasesModule.interactor. An instance
 * stores the module and six providers. get() passes them to provideInstance, which reads one value
 * from each and forwards them to proxyInteractor, where the module builds the interactor and a
 * null result is rejected. The interactor receives a PhasesCoordinator as its router, so every
 * get() also calls routerProvider.get() for a coordinator.
 */
package com.melvania.driver.features.migration.phases;

import com.melvania.driver.features.availability.IdleStateRepository;
import com.melvania.driver.features.profile.data.ProfileRepository;
import com.melvania.driver.service.driver_state.DriverStateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.Scheduler;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class PhasesModule_InteractorFactory implements Factory<MigrationPhasesInteractor> {

    private final PhasesModule module;

    private final Provider<DriverStateManager> driverStateManagerProvider;
    // Named router although it provides a PhasesCoordinator; PhasesModule_CoordinatorFactory
    // implements Factory<PhasesCoordinator> and so fits this slot by type.
    private final Provider<PhasesCoordinator> routerProvider;
    private final Provider<ProfileRepository> profileRepositoryProvider;
    private final Provider<IdleStateRepository> idleStateRepositoryProvider;
    // The main and io schedulers share the type Provider<Scheduler>, and only their position tells them
    // apart. Swapping them in a constructor or create call still compiles but hands the interactor
    // the wrong schedulers.
    private final Provider<Scheduler> mainSchedulerProvider;
    private final Provider<Scheduler> ioSchedulerProvider;

    // Stores the arguments unchecked. The parameter order is module, driver state, router,
    // profile, idle state, main scheduler, io scheduler, and every caller must keep it.
    public PhasesModule_InteractorFactory(PhasesModule module, Provider<DriverStateManager> driverStateManagerProvider,
                                          Provider<PhasesCoordinator> routerProvider, Provider<ProfileRepository> profileRepositoryProvider,
                                          Provider<IdleStateRepository> idleStateRepositoryProvider,
                                          Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider
    ) {
        this.module = module;

        this.driverStateManagerProvider = driverStateManagerProvider;
        this.routerProvider = routerProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.idleStateRepositoryProvider = idleStateRepositoryProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
    }

    // Static counterpart of the constructor, with the same parameter order.
    public static PhasesModule_InteractorFactory create(PhasesModule module,
                                                        Provider<DriverStateManager> driverStateManagerProvider,
                                                        Provider<PhasesCoordinator> routerProvider, Provider<ProfileRepository> profileRepositoryProvider,
                                                        Provider<IdleStateRepository> idleStateRepositoryProvider,
                                                        Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider
    ) {
        return new PhasesModule_InteractorFactory(module, driverStateManagerProvider, routerProvider, profileRepositoryProvider, idleStateRepositoryProvider, mainSchedulerProvider, ioSchedulerProvider);
    }

    public static MigrationPhasesInteractor provideInstance(PhasesModule module,
                                                            Provider<DriverStateManager> driverStateManagerProvider,
                                                            Provider<PhasesCoordinator> routerProvider, Provider<ProfileRepository> profileRepositoryProvider,
                                                            Provider<IdleStateRepository> idleStateRepositoryProvider,
                                                            Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider
    ) {
        // Providers are read left to right, so the router is obtained after the driver state
        // manager and before the profile repository. A throwing provider stops the remaining reads
        // and the module call.
        return proxyInteractor(module, driverStateManagerProvider.get(), routerProvider.get(), profileRepositoryProvider.get(), idleStateRepositoryProvider.get(), mainSchedulerProvider.get(), ioSchedulerProvider.get());
    }

    public static MigrationPhasesInteractor proxyInteractor(PhasesModule instance, DriverStateManager driverStateManager,
                                                            PhasesCoordinator router, ProfileRepository profileRepository,
                                                            IdleStateRepository idleStateRepository, Scheduler mainScheduler,
                                                            Scheduler ioScheduler
    ) {
        MigrationPhasesInteractor result = instance
                .interactor(driverStateManager, router, profileRepository, idleStateRepository, mainScheduler, ioScheduler);
        // Throws a NullPointerException with this message on a null result, so neither get() nor
        // provideInstance ever returns null.
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

    // Each call reruns the chain and so asks every provider, routerProvider included, for a value
    // again.
    @Override
    public MigrationPhasesInteractor get() {
        return provideInstance(module, driverStateManagerProvider, routerProvider, profileRepositoryProvider, idleStateRepositoryProvider, mainSchedulerProvider, ioSchedulerProvider);
    }

}
