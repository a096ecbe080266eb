package com.melvania.driver;

import com.melvania.driver.service.driver_state.DriverStateManager;

import f.c.c;
import f.c.g_2;

import g.a.a;

import io.reactivex.Scheduler;
import io.reactivex.subjects.PublishSubject;

import kotlin.o;

/**
 * Provides an AppCoordinator by passing the component, driver state manager, scheduler and
 * disconnect trigger to the module.
 */
public final class AppModule_ProvideAppCoordinatorFactory implements c<AppCoordinator> {
    private final a<DriverStateManager> driverStateManagerProvider;
    private final a<PublishSubject<o>> disconnectTriggerProvider;
    private final a<AppComponent> componentProvider;
    private final a<Scheduler> schedulerProvider;
    private final AppModule module;

    /**
     * Constructor parameter order differs from field declaration order; create and provideInstance
     * use this same parameter order.
     */
    public AppModule_ProvideAppCoordinatorFactory(final AppModule module, final a<AppComponent> componentProvider, final a<DriverStateManager> driverStateManagerProvider, final a<Scheduler> schedulerProvider, final a<PublishSubject<o>> disconnectTriggerProvider) {
        this.module = module;
        this.componentProvider = componentProvider;
        this.driverStateManagerProvider = driverStateManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.disconnectTriggerProvider = disconnectTriggerProvider;
    }

    public static AppModule_ProvideAppCoordinatorFactory create(final AppModule module, final a<AppComponent> componentProvider, final a<DriverStateManager> driverStateManagerProvider, final a<Scheduler> schedulerProvider, final a<PublishSubject<o>> disconnectTriggerProvider) {
        return new AppModule_ProvideAppCoordinatorFactory(module, componentProvider, driverStateManagerProvider, schedulerProvider, disconnectTriggerProvider);
    }

    public static AppCoordinator provideInstance(final AppModule module, final a<AppComponent> componentProvider, final a<DriverStateManager> driverStateManagerProvider, final a<Scheduler> schedulerProvider, final a<PublishSubject<o>> disconnectTriggerProvider) {
        // Each provider is read with get() on every call and nothing is cached here. Every get()
        // on this factory calls provideAppCoordinator again.
        return proxyProvideAppCoordinator(module, componentProvider.get(), driverStateManagerProvider.get(), schedulerProvider.get(), disconnectTriggerProvider.get());
    }

    public static AppCoordinator proxyProvideAppCoordinator(final AppModule appModule, final AppComponent component, final DriverStateManager driverStateManager, final Scheduler scheduler, final PublishSubject<o> publishSubject) {
        // Argument order must match provideAppCoordinator: component, driver state manager,
        // scheduler, then the disconnect subject.
        return g_2.a(appModule.provideAppCoordinator(component, driverStateManager, scheduler, publishSubject), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AppCoordinator get() {
        return provideInstance(this.module, this.componentProvider, this.driverStateManagerProvider, this.schedulerProvider, this.disconnectTriggerProvider);
    }
}
