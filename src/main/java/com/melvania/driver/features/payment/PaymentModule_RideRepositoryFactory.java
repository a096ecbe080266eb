/*
 * Builds the RideRepository that the payment interactor takes. It gets a Retrofit instance and an
 * RxJava Scheduler from providers and passes both to the module's rideRepository. get() goes
 * through provideInstance and proxyRideRepository and asks both providers and the module on every
 * call, because this class keeps no instance.
 */
package com.melvania.driver.features.payment;

import com.melvania.driver.features.ride.ride.data.RideRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.Scheduler;

import retrofit2.Retrofit;

public final class PaymentModule_RideRepositoryFactory implements Factory<RideRepository> {
  private final PaymentModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  public PaymentModule_RideRepositoryFactory(PaymentModule module,
      Provider<Retrofit> retrofitProvider, Provider<Scheduler> ioSchedulerProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  public static PaymentModule_RideRepositoryFactory create(PaymentModule module,
      Provider<Retrofit> retrofitProvider, Provider<Scheduler> ioSchedulerProvider) {
    return new PaymentModule_RideRepositoryFactory(module, retrofitProvider, ioSchedulerProvider);
  }

  public static RideRepository provideInstance(PaymentModule module,
      Provider<Retrofit> retrofitProvider, Provider<Scheduler> ioSchedulerProvider) {
    // Retrofit is requested before the scheduler because arguments are evaluated left to right. If
    // the Retrofit provider throws, the scheduler provider is never asked.
    return proxyRideRepository(module, retrofitProvider.get(), ioSchedulerProvider.get());
  }

  public static RideRepository proxyRideRepository(PaymentModule instance, Retrofit retrofit,
      Scheduler ioScheduler) {
    // A null repository from the module is rejected with NullPointerException before it can reach
    // the interactor.
    return Preconditions.checkNotNull(instance.rideRepository(retrofit, ioScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RideRepository get() {
    return provideInstance(module, retrofitProvider, ioSchedulerProvider);
  }
}
