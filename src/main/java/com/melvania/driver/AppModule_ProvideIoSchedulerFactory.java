package com.melvania.driver;

import f.c.c;
import f.c.g_2;

import io.reactivex.Scheduler;

/**
 * This factory builds and keeps nothing. Every get() goes to provideIoScheduler, so only that
 * method decides whether callers share one Scheduler.
 */
public final class AppModule_ProvideIoSchedulerFactory implements c<Scheduler> {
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

  public static Scheduler proxyProvideIoScheduler(AppModule instance) {
    Scheduler scheduler = instance.provideIoScheduler();
    g_2.a(scheduler, "Cannot return null from a non-@Nullable @Provides method");
    return scheduler;
  }

  @Override
  public Scheduler get() {
    return provideInstance(module);
  }
}
