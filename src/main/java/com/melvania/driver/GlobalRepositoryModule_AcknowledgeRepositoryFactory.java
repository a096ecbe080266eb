package com.melvania.driver;

import com.melvania.driver.features.notifications.NotificationAcknowledgeRepository;

import f.c.c;
import f.c.g_2;

import g.a.a;

import io.reactivex.Scheduler;

import retrofit2.r;

/**
 * This builds the notification acknowledge repository from an r and a Scheduler. Both are fetched
 * from their providers on every get(), so each call yields whatever acknowledgeRepository makes of
 * them.
 */
public final class GlobalRepositoryModule_AcknowledgeRepositoryFactory implements c<NotificationAcknowledgeRepository> {
  private final GlobalRepositoryModule module;

  private final a<r> retrofitProvider;

  private final a<Scheduler> schedulerProvider;

  public GlobalRepositoryModule_AcknowledgeRepositoryFactory(GlobalRepositoryModule module,
      a<r> retrofitProvider, a<Scheduler> schedulerProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static GlobalRepositoryModule_AcknowledgeRepositoryFactory create(
      GlobalRepositoryModule module, a<r> retrofitProvider,
      a<Scheduler> schedulerProvider) {
    return new GlobalRepositoryModule_AcknowledgeRepositoryFactory(module, retrofitProvider, schedulerProvider);
  }

  public static NotificationAcknowledgeRepository provideInstance(GlobalRepositoryModule module,
      a<r> retrofitProvider, a<Scheduler> schedulerProvider) {
    return proxyAcknowledgeRepository(module, retrofitProvider.get(), schedulerProvider.get());
  }

  /**
   * The Scheduler parameter is named ioScheduler, but nothing here checks which Scheduler
   * schedulerProvider yields. The binding behind that provider decides.
   */
  public static NotificationAcknowledgeRepository proxyAcknowledgeRepository(
      GlobalRepositoryModule instance, r retrofit, Scheduler ioScheduler) {
    NotificationAcknowledgeRepository repository = instance.acknowledgeRepository(retrofit, ioScheduler);
    g_2.a(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }

  @Override
  public NotificationAcknowledgeRepository get() {
    return provideInstance(module, retrofitProvider, schedulerProvider);
  }
}
