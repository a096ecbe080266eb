/*
 * Supplies the Scheduler that AppModule.provideMainScheduler returns; get() reaches it through
 * provideInstance and proxyProvideMainScheduler, with a null check on the way out.
 */
package com.melvania.driver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class AppModule_ProvideMainSchedulerFactory implements Factory<Scheduler> {
  private final AppModule module;

  public AppModule_ProvideMainSchedulerFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvideMainSchedulerFactory create(AppModule module) {
    return new AppModule_ProvideMainSchedulerFactory(module);
  }

  /**
   * No caching: each call reaches the module again, so whether one Scheduler is reused depends
   * entirely on provideMainScheduler.
   */
  public static Scheduler provideInstance(AppModule module) {
    return proxyProvideMainScheduler(module);
  }

  public static Scheduler proxyProvideMainScheduler(AppModule instance) {
    Scheduler scheduler = instance.provideMainScheduler();
    // A null scheduler throws NullPointerException with this message.
    Preconditions.checkNotNull(scheduler, "Cannot return null from a non-@Nullable @Provides method");
    return scheduler;
  }

  @Override
  public Scheduler get() {
    return provideInstance(module);
  }
}
