/*
 * Supplies the PublishRelay<LifeCycle> that RideActivityModule produces, by calling the module's
 * provideLifeCyclePublishSubject on each get(). This class keeps no relay of its own. Whether
 * callers share one relay therefore depends on the module method or on any caching wrapped around
 * this factory.
 */
package com.melvania.driver.features.ride;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RideActivityModule_ProvideLifeCyclePublishSubjectFactory implements Factory<PublishRelay<LifeCycle>> {
  private final RideActivityModule module;

  public RideActivityModule_ProvideLifeCyclePublishSubjectFactory(RideActivityModule module) {
    this.module = module;
  }

  @Override
  public PublishRelay<LifeCycle> get() {
    return provideInstance(module);
  }

  public static PublishRelay<LifeCycle> provideInstance(RideActivityModule module) {
    return proxyProvideLifeCyclePublishSubject(module);
  }

  public static RideActivityModule_ProvideLifeCyclePublishSubjectFactory create(RideActivityModule module) {
    return new RideActivityModule_ProvideLifeCyclePublishSubjectFactory(module);
  }

  public static PublishRelay<LifeCycle> proxyProvideLifeCyclePublishSubject(RideActivityModule instance) {
    // A null return from the module ends in a NullPointerException carrying this message rather
    // than a null relay.
    return Preconditions.checkNotNull(instance.provideLifeCyclePublishSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
