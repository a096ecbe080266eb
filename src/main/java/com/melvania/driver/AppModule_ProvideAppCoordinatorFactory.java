/*
 * Supplies an AppCoordinator by resolving four providers and passing their values to
 * AppModule.provideAppCoordinator, rejecting a null result. get() delegates to provideInstance,
 * which reads each provider and hands the values to proxyProvideAppCoordinator, so the static
 * methods let the same build run without a factory instance. No instance is kept here: each get()
 * reads the providers again and calls the module again.
 */
package com.melvania.driver;

import com.melvania.driver.service.driver_state.DriverStateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.Scheduler;
import io.reactivex.subjects.PublishSubject;

import kotlin.Unit;

public final class AppModule_ProvideAppCoordinatorFactory implements Factory<AppCoordinator> {
    private final Provider<DriverStateManager> driverStateManagerProvider;
    private final Provider<PublishSubject<Unit>> disconnectTriggerProvider;
    private final Provider<AppComponent> componentProvider;
    private final Provider<Scheduler> schedulerProvider;
    private final AppModule module;

    /**
     * Parameters run module, component, driver state manager, scheduler, disconnect trigger; the
     * fields are declared in another order, so callers must follow this signature, not the field
     * list.
     */
    public AppModule_ProvideAppCoordinatorFactory(final AppModule module, final Provider<AppComponent> componentProvider, final Provider<DriverStateManager> driverStateManagerProvider, final Provider<Scheduler> schedulerProvider, final Provider<PublishSubject<Unit>> disconnectTriggerProvider) {
        this.module = module;
        this.componentProvider = componentProvider;
        this.driverStateManagerProvider = driverStateManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.disconnectTriggerProvider = disconnectTriggerProvider;
    }

    public static AppModule_ProvideAppCoordinatorFactory create(final AppModule module, final Provider<AppComponent> componentProvider, final Provider<DriverStateManager> driverStateManagerProvider, final Provider<Scheduler> schedulerProvider, final Provider<PublishSubject<Unit>> disconnectTriggerProvider) {
        return new AppModule_ProvideAppCoordinatorFactory(module, componentProvider, driverStateManagerProvider, schedulerProvider, disconnectTriggerProvider);
    }

    public static AppCoordinator provideInstance(final AppModule module, final Provider<AppComponent> componentProvider, final Provider<DriverStateManager> driverStateManagerProvider, final Provider<Scheduler> schedulerProvider, final Provider<PublishSubject<Unit>> disconnectTriggerProvider) {
        // Providers are read left to right, component first, each time this runs.
        return proxyProvideAppCoordinator(module, componentProvider.get(), driverStateManagerProvider.get(), schedulerProvider.get(), disconnectTriggerProvider.get());
    }

    public static AppCoordinator proxyProvideAppCoordinator(final AppModule appModule, final AppComponent component, final DriverStateManager driverStateManager, final Scheduler scheduler, final PublishSubject<Unit> publishSubject) {
        // checkNotNull throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(appModule.provideAppCoordinator(component, driverStateManager, scheduler, publishSubject), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AppCoordinator get() {
        // Passes the stored providers, not resolved values.
        return provideInstance(this.module, this.componentProvider, this.driverStateManagerProvider, this.schedulerProvider, this.disconnectTriggerProvider);
    }
}
