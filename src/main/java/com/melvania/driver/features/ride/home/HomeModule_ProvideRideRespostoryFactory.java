/*
 * Supplies RideRepository objects by resolving a Retrofit instance and an IO Scheduler and passing
 * both to HomeModule.provideRideRespostory. get() goes through provideInstance to
 * proxyProvideRideRespostory, which refuses a null repository.
 */
package com.melvania.driver.features.ride.home;

import com.melvania.driver.features.ride.ride.data.RideRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.Scheduler;

import retrofit2.Retrofit;

public final class HomeModule_ProvideRideRespostoryFactory implements Factory<RideRepository> {
  private final HomeModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  public HomeModule_ProvideRideRespostoryFactory(HomeModule module, Provider<Retrofit> retrofitProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  public static HomeModule_ProvideRideRespostoryFactory create(HomeModule module,
      Provider<Retrofit> retrofitProvider, Provider<Scheduler> ioSchedulerProvider) {
    return new HomeModule_ProvideRideRespostoryFactory(module, retrofitProvider, ioSchedulerProvider);
  }

  public static RideRepository provideInstance(HomeModule module, Provider<Retrofit> retrofitProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    // Retrofit is resolved first and the scheduler second, matching the parameter order of the
    // module method.
    return proxyProvideRideRespostory(module, retrofitProvider.get(), ioSchedulerProvider.get());
  }

  public static RideRepository proxyProvideRideRespostory(HomeModule instance, Retrofit retrofit,
      Scheduler ioScheduler) {
    RideRepository repository = instance.provideRideRespostory(retrofit, ioScheduler);
    // A null repository from the module results in a NullPointerException with this message.
    Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }

  @Override
  public RideRepository get() {
    // Each get() resolves both providers and calls the module again, so any reuse of one
    // repository has to come from outside this class.
    return provideInstance(module, retrofitProvider, ioSchedulerProvider);
  }
}
