/*
 * A Dagger factory that supplies a Tracker from TrackingModule.provideTracker, using a Context
 * taken from contextProvider. get() delegates to the static provideInstance, which resolves the
 * context and goes through proxyProvideTracker. That last step throws NullPointerException with a
 * fixed message if the module returns null.
 */
package com.melvania.driver.utility.tracking;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackingModule_ProvideTrackerFactory implements Factory<Tracker> {
  private final TrackingModule module;

  private final Provider<Context> contextProvider;

  public TrackingModule_ProvideTrackerFactory(
      TrackingModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Tracker get() {
    return provideInstance(module, contextProvider);
  }

  public static TrackingModule_ProvideTrackerFactory create(
      TrackingModule module, Provider<Context> contextProvider) {
    return new TrackingModule_ProvideTrackerFactory(module, contextProvider);
  }

  public static Tracker provideInstance(TrackingModule module, Provider<Context> contextProvider) {
    // The context is fetched on every call and nothing is cached here, so each get() returns
    // whatever provideTracker returns for that call.
    return proxyProvideTracker(module, contextProvider.get());
  }

  public static Tracker proxyProvideTracker(TrackingModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideTracker(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
