/*
 * Builds an EarningRepository for dependency injection by delegating to
 * EarningModule.earningRepository. get resolves a Retrofit instance and an I/O Scheduler from its
 * providers, then passes them through provideInstance to proxyEarningRepository. That method calls
 * the module and refuses a null repository. No repository is held here, so each get call produces
 * whatever the module returns for that call.
 */
package com.melvania.driver.features.earning;

import com.melvania.driver.features.earning.data.EarningRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.Scheduler;

import retrofit2.Retrofit;

public final class EarningModule_EarningRepositoryFactory implements Factory<EarningRepository> {
  private final EarningModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  public EarningModule_EarningRepositoryFactory(
      EarningModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  public static EarningModule_EarningRepositoryFactory create(
      EarningModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return new EarningModule_EarningRepositoryFactory(
        module, retrofitProvider, ioSchedulerProvider);
  }

  public static EarningRepository provideInstance(
      EarningModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    // The Retrofit provider is resolved first and the scheduler second, in argument order.
    return proxyEarningRepository(module, retrofitProvider.get(), ioSchedulerProvider.get());
  }

  public static EarningRepository proxyEarningRepository(
      EarningModule instance, Retrofit retrofit, Scheduler ioScheduler) {
    // A null return from the module becomes a NullPointerException with this message, instead of a
    // null repository reaching the interactor.
    return Preconditions.checkNotNull(
        instance.earningRepository(retrofit, ioScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public EarningRepository get() {
    return provideInstance(module, retrofitProvider, ioSchedulerProvider);
  }
}
