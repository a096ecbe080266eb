package com.melvania.driver.features.migration.phases;

import com.melvania.driver.features.availability.IdleStateRepository;
import com.melvania.driver.features.profile.data.ProfileRepository;
import com.melvania.driver.service.driver_state.DriverStateManager;

import f.c.c;
import f.c.g_2;

import g.a.a;

import io.reactivex.Scheduler;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class PhasesModule_InteractorFactory implements c<MigrationPhasesInteractor> {

    private final PhasesModule module;

    private final a<DriverStateManager> driverStateManagerProvider;
    private final a<PhasesCoordinator> routerProvider;
    private final a<ProfileRepository> profileRepositoryProvider;
    private final a<IdleStateRepository> idleStateRepositoryProvider;
    // The main and io schedulers share the type a<Scheduler>, and only their position tells them
    // apart. Swapping them in a constructor or create call still compiles but hands the interactor
    // the wrong schedulers.
    private final a<Scheduler> mainSchedulerProvider;
    private final a<Scheduler> ioSchedulerProvider;

    public PhasesModule_InteractorFactory(PhasesModule module, a<DriverStateManager> driverStateManagerProvider,
                                          a<PhasesCoordinator> routerProvider, a<ProfileRepository> profileRepositoryProvider,
                                          a<IdleStateRepository> idleStateRepositoryProvider,
                                          a<Scheduler> mainSchedulerProvider, a<Scheduler> ioSchedulerProvider
    ) {
        this.module = module;

        this.driverStateManagerProvider = driverStateManagerProvider;
        this.routerProvider = routerProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.idleStateRepositoryProvider = idleStateRepositoryProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
    }

    public static PhasesModule_InteractorFactory create(PhasesModule module,
                                                        a<DriverStateManager> driverStateManagerProvider,
                                                        a<PhasesCoordinator> routerProvider, a<ProfileRepository> profileRepositoryProvider,
                                                        a<IdleStateRepository> idleStateRepositoryProvider,
                                                        a<Scheduler> mainSchedulerProvider, a<Scheduler> ioSchedulerProvider
    ) {
        return new PhasesModule_InteractorFactory(module, driverStateManagerProvider, routerProvider, profileRepositoryProvider, idleStateRepositoryProvider, mainSchedulerProvider, ioSchedulerProvider);
    }

    public static MigrationPhasesInteractor provideInstance(PhasesModule module,
                                                            a<DriverStateManager> driverStateManagerProvider,
                                                            a<PhasesCoordinator> routerProvider, a<ProfileRepository> profileRepositoryProvider,
                                                            a<IdleStateRepository> idleStateRepositoryProvider,
                                                            a<Scheduler> mainSchedulerProvider, a<Scheduler> ioSchedulerProvider
    ) {
        // Providers are resolved left to right in argument order. The router is resolved before
        // the repositories and schedulers on every call.
        return proxyInteractor(module, driverStateManagerProvider.get(), routerProvider.get(), profileRepositoryProvider.get(), idleStateRepositoryProvider.get(), mainSchedulerProvider.get(), ioSchedulerProvider.get());
    }

    // Takes already resolved values. mainScheduler must come before ioScheduler here, matching the
    // order of interactor's parameters.
    public static MigrationPhasesInteractor proxyInteractor(PhasesModule instance, DriverStateManager driverStateManager,
                                                            PhasesCoordinator router, ProfileRepository profileRepository,
                                                            IdleStateRepository idleStateRepository, Scheduler mainScheduler,
                                                            Scheduler ioScheduler
    ) {
        MigrationPhasesInteractor result = instance
                .interactor(driverStateManager, router, profileRepository, idleStateRepository, mainScheduler, ioScheduler);
        g_2.a(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

    // Each call builds a new interactor request against the module. Nothing is kept between calls.
    @Override
    public MigrationPhasesInteractor get() {
        return provideInstance(module, driverStateManagerProvider, routerProvider, profileRepositoryProvider, idleStateRepositoryProvider, mainSchedulerProvider, ioSchedulerProvider);
    }

}
