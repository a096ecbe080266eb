/*
 * Produces the SummaryRepository by calling SummaryModule.repository with no other inputs, so the
 * module is its only state.
 */
package com.melvania.driver.features.ride.summary;

import com.melvania.driver.features.ride.summary.data.SummaryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SummaryModule_RepositoryFactory implements Factory<SummaryRepository> {
  private final SummaryModule module;

  public SummaryModule_RepositoryFactory(SummaryModule module) {
    this.module = module;
  }

  @Override
  public SummaryRepository get() {
    return provideInstance(module);
  }

  public static SummaryModule_RepositoryFactory create(SummaryModule module) {
    return new SummaryModule_RepositoryFactory(module);
  }

  public static SummaryRepository provideInstance(SummaryModule module) {
    return proxyRepository(module);
  }

  /**
   * A null from repository() ends in a NullPointerException with the given message rather than a
   * null binding; each call invokes the module again.
   */
  public static SummaryRepository proxyRepository(SummaryModule instance) {
    return Preconditions.checkNotNull(
        instance.repository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
