/*
 * Builds an EarningInteractor for dependency injection from four dependencies: the repository, the
 * coordinator, a CalendarProvider and a Scheduler. get resolves each provider once per call, then
 * passes the four values to EarningModule.provideInteractor through proxyProvideInteractor. That
 * method rejects a null result. The repository and coordinator providers typically lead back to
 * EarningModule_EarningRepositoryFactory and EarningModule_CoordinatorFactory. Because nothing is
 * cached here, each get call can trigger a fresh chain of those lookups.
 */
package com.melvania.driver.features.earning;

import app.time.CalendarProvider;

import com.melvania.driver.features.earning.data.EarningRepository;
import com.melvania.driver.features.earning.domain.EarningInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.Scheduler;

public final class EarningModule_ProvideInteractorFactory implements Factory<EarningInteractor> {
  private final EarningModule module;

  private final Provider<EarningRepository> repositoryProvider;

  private final Provider<EarningCoordinator> coordinatorProvider;

  private final Provider<CalendarProvider> calendarProvider;

  private final Provider<Scheduler> schedulerProvider;

  public EarningModule_ProvideInteractorFactory(
      EarningModule module,
      Provider<EarningRepository> repositoryProvider,
      Provider<EarningCoordinator> coordinatorProvider,
      Provider<CalendarProvider> calendarProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.coordinatorProvider = coordinatorProvider;
    this.calendarProvider = calendarProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static EarningModule_ProvideInteractorFactory create(
      EarningModule module,
      Provider<EarningRepository> repositoryProvider,
      Provider<EarningCoordinator> coordinatorProvider,
      Provider<CalendarProvider> calendarProvider,
      Provider<Scheduler> schedulerProvider) {
    return new EarningModule_ProvideInteractorFactory(
        module, repositoryProvider, coordinatorProvider, calendarProvider, schedulerProvider);
  }

  public static EarningInteractor provideInstance(
      EarningModule module,
      Provider<EarningRepository> repositoryProvider,
      Provider<EarningCoordinator> coordinatorProvider,
      Provider<CalendarProvider> calendarProvider,
      Provider<Scheduler> schedulerProvider) {
    // Providers resolve left to right: repository, coordinator, calendar, scheduler. A provider
    // that throws stops the chain before the later ones are touched.
    return proxyProvideInteractor(
        module,
        repositoryProvider.get(),
        coordinatorProvider.get(),
        calendarProvider.get(),
        schedulerProvider.get());
  }

  public static EarningInteractor proxyProvideInteractor(
      EarningModule instance,
      EarningRepository repository,
      EarningCoordinator coordinator,
      CalendarProvider calendar,
      Scheduler scheduler) {
    // Turns a null interactor from the module into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideInteractor(repository, coordinator, calendar, scheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public EarningInteractor get() {
    return provideInstance(
        module, repositoryProvider, coordinatorProvider, calendarProvider, schedulerProvider);
  }
}
