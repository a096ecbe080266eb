/*
 * Control runs from get() to provideInstance, which resolves both dependencies, and then to
 * proxyAcknowledgeRepository. That static method is the only one that touches the module, and it
 * holds the only null check.
 */
package com.melvania.driver;

import com.melvania.driver.features.notifications.NotificationAcknowledgeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.Scheduler;

import retrofit2.Retrofit;

/**
 * This builds the notification acknowledge repository from an Retrofit and a Scheduler. Both are fetched
 * from their providers on every get(), so each call yields whatever acknowledgeRepository makes of
 * them.
 */
public final class GlobalRepositoryModule_AcknowledgeRepositoryFactory implements Factory<NotificationAcknowledgeRepository> {
  /**
   * Fixed module instance; its acknowledgeRepository method does the actual construction.
   */
  private final GlobalRepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * The Scheduler it yields is passed on under the name ioScheduler; nothing here checks which
   * Scheduler that is.
   */
  private final Provider<Scheduler> schedulerProvider;

  public GlobalRepositoryModule_AcknowledgeRepositoryFactory(GlobalRepositoryModule module,
      Provider<Retrofit> retrofitProvider, Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Only wraps the three arguments; no provider is queried until get() or provideInstance runs.
   */
  public static GlobalRepositoryModule_AcknowledgeRepositoryFactory create(
      GlobalRepositoryModule module, Provider<Retrofit> retrofitProvider,
      Provider<Scheduler> schedulerProvider) {
    return new GlobalRepositoryModule_AcknowledgeRepositoryFactory(module, retrofitProvider, schedulerProvider);
  }

  public static NotificationAcknowledgeRepository provideInstance(GlobalRepositoryModule module,
      Provider<Retrofit> retrofitProvider, Provider<Scheduler> schedulerProvider) {
    // Arguments resolve left to right, Retrofit first; if retrofitProvider throws, the Scheduler
    // is never requested and the module is not called.
    return proxyAcknowledgeRepository(module, retrofitProvider.get(), schedulerProvider.get());
  }

  public static NotificationAcknowledgeRepository proxyAcknowledgeRepository(
      GlobalRepositoryModule instance, Retrofit retrofit, Scheduler ioScheduler) {
    NotificationAcknowledgeRepository repository = instance.acknowledgeRepository(retrofit, ioScheduler);
    // A null repository throws NullPointerException with this message instead of reaching
    // consumers.
    Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }

  @Override
  public NotificationAcknowledgeRepository get() {
    return provideInstance(module, retrofitProvider, schedulerProvider);
  }
}
