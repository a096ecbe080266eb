/*
 * Supplies HomeInteractor objects by resolving seven dependencies and passing them to
 * HomeModule.provideHomeInteractor. Two of them are Scheduler instances from separate providers,
 * and they are told apart only by their position in the argument list. get() forwards the stored
 * providers to provideInstance, which resolves them in parameter order and calls
 * proxyProvideHomeInteractor. That method rejects a null interactor.
 */
package com.melvania.driver.features.ride.home;

import com.melvania.driver.core.provider.context.UserPreferencesManager;
import com.melvania.driver.features.notifications.NotificationAcknowledgeRepository;
import com.melvania.driver.features.ride.home.domain.HomeInteractor;
import com.melvania.driver.service.driver_state.DriverStateManager;
import com.melvania.driver.service.driver_state.DriverStatePoller;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.Scheduler;

public final class HomeModule_ProvideHomeInteractorFactory implements Factory<HomeInteractor> {
  private final HomeModule module;

  private final Provider<HomeCoordinator> coordinatorProvider;

  /**
   * This Scheduler is given to the module as its second argument, and the one from
   * ioSchedulerProvider is given as its last.
   */
  private final Provider<Scheduler> schedulerProvider;

  private final Provider<DriverStateManager> driverStateManagerProvider;

  private final Provider<DriverStatePoller> driverStatePoollerProvider;

  private final Provider<NotificationAcknowledgeRepository> acknowledgeRepositoryProvider;

  private final Provider<UserPreferencesManager> sharedPreferencesManagerProvider;

  /**
   * Has the same type as schedulerProvider, so the compiler cannot catch the two being swapped. In
   * a swap, the module would receive the IO scheduler in the second position and the other one in
   * the seventh.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  public HomeModule_ProvideHomeInteractorFactory(HomeModule module,
      Provider<HomeCoordinator> coordinatorProvider, Provider<Scheduler> schedulerProvider,
      Provider<DriverStateManager> driverStateManagerProvider,
      Provider<DriverStatePoller> driverStatePoollerProvider,
      Provider<NotificationAcknowledgeRepository> acknowledgeRepositoryProvider,
      Provider<UserPreferencesManager> sharedPreferencesManagerProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    this.module = module;
    this.coordinatorProvider = coordinatorProvider;
    this.schedulerProvider = schedulerProvider;
    this.driverStateManagerProvider = driverStateManagerProvider;
    this.driverStatePoollerProvider = driverStatePoollerProvider;
    this.acknowledgeRepositoryProvider = acknowledgeRepositoryProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  public static HomeModule_ProvideHomeInteractorFactory create(HomeModule module,
      Provider<HomeCoordinator> coordinatorProvider, Provider<Scheduler> schedulerProvider,
      Provider<DriverStateManager> driverStateManagerProvider,
      Provider<DriverStatePoller> driverStatePoollerProvider,
      Provider<NotificationAcknowledgeRepository> acknowledgeRepositoryProvider,
      Provider<UserPreferencesManager> sharedPreferencesManagerProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return new HomeModule_ProvideHomeInteractorFactory(module, coordinatorProvider, schedulerProvider, driverStateManagerProvider, driverStatePoollerProvider, acknowledgeRepositoryProvider, sharedPreferencesManagerProvider, ioSchedulerProvider);
  }

  public static HomeInteractor provideInstance(HomeModule module,
      Provider<HomeCoordinator> coordinatorProvider, Provider<Scheduler> schedulerProvider,
      Provider<DriverStateManager> driverStateManagerProvider,
      Provider<DriverStatePoller> driverStatePoollerProvider,
      Provider<NotificationAcknowledgeRepository> acknowledgeRepositoryProvider,
      Provider<UserPreferencesManager> sharedPreferencesManagerProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    // Java resolves these from left to right: coordinator, scheduler, driver state manager,
    // poller, acknowledge repository, preferences manager, and finally the IO scheduler. If a
    // provider throws, the ones after it are not called.
    return proxyProvideHomeInteractor(module, coordinatorProvider.get(), schedulerProvider.get(), driverStateManagerProvider.get(), driverStatePoollerProvider.get(), acknowledgeRepositoryProvider.get(), sharedPreferencesManagerProvider.get(), ioSchedulerProvider.get());
  }

  public static HomeInteractor proxyProvideHomeInteractor(HomeModule instance,
      HomeCoordinator coordinator, Scheduler scheduler,
      DriverStateManager driverStateManager, DriverStatePoller driverStatePoller,
      NotificationAcknowledgeRepository acknowledgeRepository,
      UserPreferencesManager sharedPreferencesManager, Scheduler ioScheduler) {
    // Argument positions line up with the module method's parameters. The two Scheduler arguments
    // must stay second and last.
    HomeInteractor interactor = instance.provideHomeInteractor(coordinator, scheduler, driverStateManager, driverStatePoller, acknowledgeRepository, sharedPreferencesManager, ioScheduler);
    // A null interactor from the module raises a NullPointerException with this message.
    Preconditions.checkNotNull(interactor, "Cannot return null from a non-@Nullable @Provides method");
    return interactor;
  }

  @Override
  public HomeInteractor get() {
    // All seven providers are asked again on each call; this class caches nothing.
    return provideInstance(module, coordinatorProvider, schedulerProvider, driverStateManagerProvider, driverStatePoollerProvider, acknowledgeRepositoryProvider, sharedPreferencesManagerProvider, ioSchedulerProvider);
  }
}
