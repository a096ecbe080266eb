/*
 * Supplies a SelectCarRepository to Dagger by taking a Retrofit, an IO Scheduler and a
 * SessionManager from their providers and passing them to the module's provideRepository. Each
 * get() resolves the three providers again and goes through provideInstance to
 * proxyProvideRepository, so the factory keeps no instance of its own.
 */
package com.melvania.driver.features.selectcar;

import com.melvania.driver.features.auth.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.Scheduler;

import retrofit2.Retrofit;

public final class SelectCarModule_ProvideRepositoryFactory implements Factory<SelectCarRepository> {
  private final SelectCarModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public SelectCarModule_ProvideRepositoryFactory(SelectCarModule module,
      Provider<Retrofit> retrofitProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static SelectCarModule_ProvideRepositoryFactory create(SelectCarModule module,
      Provider<Retrofit> retrofitProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new SelectCarModule_ProvideRepositoryFactory(module, retrofitProvider, ioSchedulerProvider, sessionManagerProvider);
  }

  /**
   * Providers are resolved in argument order: Retrofit, then scheduler, then session manager. If
   * one of them throws, the later ones are not asked and the module is never called.
   */
  public static SelectCarRepository provideInstance(SelectCarModule module,
      Provider<Retrofit> retrofitProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return proxyProvideRepository(module, retrofitProvider.get(), ioSchedulerProvider.get(), sessionManagerProvider.get());
  }

  public static SelectCarRepository proxyProvideRepository(SelectCarModule instance, Retrofit retrofit,
      Scheduler ioScheduler, SessionManager sessionManager) {
    // A null from provideRepository becomes a NullPointerException with this message, so get()
    // never hands back null.
    return Preconditions.checkNotNull(instance.provideRepository(retrofit, ioScheduler, sessionManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SelectCarRepository get() {
    return provideInstance(module, retrofitProvider, ioSchedulerProvider, sessionManagerProvider);
  }
}
