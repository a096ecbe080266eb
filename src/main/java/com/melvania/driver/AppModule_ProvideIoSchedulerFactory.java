/*
 * Hands the module's Scheduler to consumers: get() goes through provideInstance to
 * proxyProvideIoScheduler, which calls AppModule.provideIoScheduler on every request.
 */
package com.melvania.driver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class AppModule_ProvideIoSchedulerFactory implements Factory<Scheduler> {
  private final AppModule module;

  public AppModule_ProvideIoSchedulerFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvideIoSchedulerFactory create(AppModule module) {
    return new AppModule_ProvideIoSchedulerFactory(module);
  }

  public static Scheduler provideInstance(AppModule module) {
    return proxyProvideIoScheduler(module);
  }

  /**
   * Static, so a caller that already holds the module can get the scheduler without building a
   * factory; a null result throws NullPointerException instead of being returned.
   */
  public static Scheduler proxyProvideIoScheduler(AppModule instance) {
    Scheduler scheduler = instance.provideIoScheduler();
    Preconditions.checkNotNull(scheduler, "Cannot return null from a non-@Nullable @Provides method");
    return scheduler;
  }

  @Override
  public Scheduler get() {
    return provideInstance(module);
  }
}
