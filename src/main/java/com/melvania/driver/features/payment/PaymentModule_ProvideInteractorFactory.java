/*
 * Assembles the PaymentInteractor from three inputs: a RideRepository, the PaymentCoordinator and
 * the DriverStateManager. Each comes from its own provider and is passed to the module's
 * provideInteractor. Its output type is the input of both presenter factories, and its coordinator
 * input is the type the coordinator factory returns. The interactor therefore sits between the
 * repository and coordinator types and the presenter types. get() builds through the module on
 * every call, and a null result fails with NullPointerException.
 */
package com.melvania.driver.features.payment;

import com.melvania.driver.features.payment.domain.PaymentInteractor;
import com.melvania.driver.features.ride.ride.data.RideRepository;
import com.melvania.driver.service.driver_state.DriverStateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentModule_ProvideInteractorFactory implements Factory<PaymentInteractor> {
  private final PaymentModule module;

  private final Provider<RideRepository> repositoryProvider;

  private final Provider<PaymentCoordinator> coordinatorProvider;

  private final Provider<DriverStateManager> driverStateManagerProvider;

  public PaymentModule_ProvideInteractorFactory(PaymentModule module,
      Provider<RideRepository> repositoryProvider,
      Provider<PaymentCoordinator> coordinatorProvider,
      Provider<DriverStateManager> driverStateManagerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.coordinatorProvider = coordinatorProvider;
    this.driverStateManagerProvider = driverStateManagerProvider;
  }

  public static PaymentModule_ProvideInteractorFactory create(PaymentModule module,
      Provider<RideRepository> repositoryProvider, Provider<PaymentCoordinator> coordinatorProvider,
      Provider<DriverStateManager> driverStateManagerProvider) {
    return new PaymentModule_ProvideInteractorFactory(module, repositoryProvider, coordinatorProvider, driverStateManagerProvider);
  }

  public static PaymentInteractor provideInstance(PaymentModule module,
      Provider<RideRepository> repositoryProvider, Provider<PaymentCoordinator> coordinatorProvider,
      Provider<DriverStateManager> driverStateManagerProvider) {
    // The providers are asked in argument order: repository, then coordinator, then driver state
    // manager. If an earlier provider throws, the later ones are never asked.
    return proxyProvideInteractor(module, repositoryProvider.get(), coordinatorProvider.get(), driverStateManagerProvider.get());
  }

  public static PaymentInteractor proxyProvideInteractor(PaymentModule instance,
      RideRepository repository, PaymentCoordinator coordinator,
      DriverStateManager driverStateManager) {
    return Preconditions.checkNotNull(instance.provideInteractor(repository, coordinator, driverStateManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PaymentInteractor get() {
    return provideInstance(module, repositoryProvider, coordinatorProvider, driverStateManagerProvider);
  }
}
