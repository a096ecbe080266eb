/*
 * Supplies an OrderFormRepository by handing a Retrofit instance and a Scheduler to
 * OrderFormModule.orderFormRepository. Both come from providers stored at construction. They are
 * resolved in provideInstance each time get() is called, Retrofit first and then the scheduler.
 * proxyOrderFormRepository runs the module method and refuses a null result.
 */
package com.melvania.driver.features.ride.orderform;

import com.melvania.driver.features.ride.orderform.data.OrderFormRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.Scheduler;

import retrofit2.Retrofit;

public final class OrderFormModule_OrderFormRepositoryFactory implements Factory<OrderFormRepository> {
  private final OrderFormModule module;

  /**
   * Source of the Retrofit instance passed as the first argument to the module method.
   */
  private final Provider<Retrofit> retrofitProvider;

  /**
   * Source of the Scheduler passed as the second argument; this class only forwards whatever the
   * provider returns.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  public OrderFormModule_OrderFormRepositoryFactory(OrderFormModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  public static OrderFormModule_OrderFormRepositoryFactory create(OrderFormModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return new OrderFormModule_OrderFormRepositoryFactory(module, retrofitProvider, ioSchedulerProvider);
  }

  public static OrderFormRepository provideInstance(OrderFormModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return proxyOrderFormRepository(module, retrofitProvider.get(), ioSchedulerProvider.get());
  }

  public static OrderFormRepository proxyOrderFormRepository(OrderFormModule instance,
      Retrofit retrofit, Scheduler ioScheduler) {
    // A null from the module method raises a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(instance.orderFormRepository(retrofit, ioScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OrderFormRepository get() {
    return provideInstance(module, retrofitProvider, ioSchedulerProvider);
  }
}
