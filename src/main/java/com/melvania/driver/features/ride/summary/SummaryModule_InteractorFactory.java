/*
 * Builds a SummaryInteractor from a SummaryRepository, a DriverStateManager and an RxJava
 * Scheduler through SummaryModule.interactor. get delegates to the static provideInstance, which
 * resolves the three providers and passes the results to proxyInteractor. proxyInteractor is the
 * one place that calls the module and null-checks its result. No instance is kept, so each get
 * yields whatever the module method returns on that call.
 */
package com.melvania.driver.features.ride.summary;

import com.melvania.driver.features.ride.summary.data.SummaryRepository;
import com.melvania.driver.features.ride.summary.domain.SummaryInteractor;
import com.melvania.driver.service.driver_state.DriverStateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.Scheduler;

public final class SummaryModule_InteractorFactory implements Factory<SummaryInteractor> {
  private final SummaryModule module;

  private final Provider<SummaryRepository> repositoryProvider;

  private final Provider<DriverStateManager> driverstateProvider;

  private final Provider<Scheduler> schedulerProvider;

  public SummaryModule_InteractorFactory(
      SummaryModule module,
      Provider<SummaryRepository> repositoryProvider,
      Provider<DriverStateManager> driverstateProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.driverstateProvider = driverstateProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SummaryInteractor get() {
    return provideInstance(
        module, repositoryProvider, driverstateProvider, schedulerProvider);
  }

  public static SummaryModule_InteractorFactory create(
      SummaryModule module,
      Provider<SummaryRepository> repositoryProvider,
      Provider<DriverStateManager> driverstateProvider,
      Provider<Scheduler> schedulerProvider) {
    return new SummaryModule_InteractorFactory(
        module, repositoryProvider, driverstateProvider, schedulerProvider);
  }

  public static SummaryInteractor provideInstance(
      SummaryModule module,
      Provider<SummaryRepository> repositoryProvider,
      Provider<DriverStateManager> driverstateProvider,
      Provider<Scheduler> schedulerProvider) {
    // Arguments are evaluated left to right: the repository first, then the driver state, then the
    // scheduler; if any provider throws, the later ones are not asked and the module method is not
    // called.
    return proxyInteractor(module, repositoryProvider.get(), driverstateProvider.get(), schedulerProvider.get());
  }

  /**
   * Rejects a null from the module with a NullPointerException carrying the message below.
   */
  public static SummaryInteractor proxyInteractor(
      SummaryModule instance, SummaryRepository repository, DriverStateManager driverState, Scheduler scheduler) {
    return Preconditions.checkNotNull(
        instance.interactor(repository, driverState, scheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
