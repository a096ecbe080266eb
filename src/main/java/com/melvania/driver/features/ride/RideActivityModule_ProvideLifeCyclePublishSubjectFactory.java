package com.melvania.driver.features.ride;

import e.c.b.a;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory that calls RideActivityModule.provideLifeCyclePublishSubject again on every
 * get().
 */
public final class RideActivityModule_ProvideLifeCyclePublishSubjectFactory implements Factory<a<LifeCycle>> {
  private final RideActivityModule module;

  public RideActivityModule_ProvideLifeCyclePublishSubjectFactory(RideActivityModule module) {
    this.module = module;
  }

  @Override
  public a<LifeCycle> get() {
    return provideInstance(module);
  }

  public static a<LifeCycle> provideInstance(RideActivityModule module) {
    return proxyProvideLifeCyclePublishSubject(module);
  }

  public static RideActivityModule_ProvideLifeCyclePublishSubjectFactory create(RideActivityModule module) {
    return new RideActivityModule_ProvideLifeCyclePublishSubjectFactory(module);
  }

  /**
   * A null from the module method fails here with a NullPointerException carrying this message, so
   * it never reaches the injection site.
   */
  public static a<LifeCycle> proxyProvideLifeCyclePublishSubject(RideActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideLifeCyclePublishSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
