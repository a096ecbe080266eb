/*
 * Builds an OfferRepository from a Retrofit instance and a Scheduler by calling
 * OfferModule.offerRepository. get() routes through provideInstance, which obtains the Retrofit
 * before the Scheduler because Java evaluates arguments left to right. It then goes through
 * proxyOfferRepository, which turns a null repository into a NullPointerException. Nothing is
 * cached here, so every get() yields whatever the module returns for freshly fetched dependencies.
 */
package com.melvania.driver.features.offer;

import com.melvania.driver.features.offer.data.OfferRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.Scheduler;

import retrofit2.Retrofit;

public final class OfferModule_OfferRepositoryFactory implements Factory<OfferRepository> {
  private final OfferModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Scheduler> schedulerProvider;

  public OfferModule_OfferRepositoryFactory(
      OfferModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public OfferRepository get() {
    return provideInstance(module, retrofitProvider, schedulerProvider);
  }

  /**
   * Only wraps the three references in a new factory; no provider is called until get().
   */
  public static OfferModule_OfferRepositoryFactory create(
      OfferModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<Scheduler> schedulerProvider) {
    return new OfferModule_OfferRepositoryFactory(module, retrofitProvider, schedulerProvider);
  }

  public static OfferRepository provideInstance(
      OfferModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<Scheduler> schedulerProvider) {
    return proxyOfferRepository(module, retrofitProvider.get(), schedulerProvider.get());
  }

  public static OfferRepository proxyOfferRepository(OfferModule instance, Retrofit retrofit,
      Scheduler scheduler) {
    // A null from offerRepository fails here with this message rather than being injected.
    return Preconditions.checkNotNull(
        instance.offerRepository(retrofit, scheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
