/*
 * Builds the PaymentCoordinator for Dagger by getting a PaymentComponent and a TrackingManager
 * from their providers and handing both to the module's coordinator method. The static create and
 * provideInstance helpers let callers build the factory, or one instance, without holding a
 * factory object. get() goes through provideInstance to proxyCoordinator.
 */
package com.melvania.driver.features.payment;

import com.melvania.driver.utility.tracking.TrackingManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentModule_CoordinatorFactory implements Factory<PaymentCoordinator> {
  private final PaymentModule module;

  private final Provider<PaymentComponent> componentProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  public PaymentModule_CoordinatorFactory(PaymentModule module,
      Provider<PaymentComponent> componentProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
    this.trackingManagerProvider = trackingManagerProvider;
  }

  public static PaymentModule_CoordinatorFactory create(PaymentModule module,
      Provider<PaymentComponent> componentProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    return new PaymentModule_CoordinatorFactory(module, componentProvider, trackingManagerProvider);
  }

  public static PaymentCoordinator provideInstance(PaymentModule module,
      Provider<PaymentComponent> componentProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    // Arguments are evaluated left to right, so the component provider is asked before the
    // tracking manager provider.
    return proxyCoordinator(module, componentProvider.get(), trackingManagerProvider.get());
  }

  public static PaymentCoordinator proxyCoordinator(PaymentModule instance,
      PaymentComponent component, TrackingManager trackingManager) {
    // If the module returns null, this throws NullPointerException with the given message, so
    // callers of get() never receive null.
    return Preconditions.checkNotNull(instance.coordinator(component, trackingManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PaymentCoordinator get() {
    return provideInstance(module, componentProvider, trackingManagerProvider);
  }
}
