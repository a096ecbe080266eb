/*
 * Produces the MigrationOffboardingViewHolder by calling the module's provideViewHolder with a
 * presenter. get() and provideInstance take the presenter from its provider on each call, and
 * proxyProvideViewHolder rejects a null result. The inner component wraps this factory in
 * DoubleCheck, so one view holder is built per inner component.
 */
package com.melvania.driver.features.migration.offboarding;

import com.melvania.driver.features.migration.offboarding.presentation.MigrationOffboardingPresenter;
import com.melvania.driver.features.migration.offboarding.presentation.MigrationOffboardingViewHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MigrationOffboardingModule_ProvideViewHolderFactory implements Factory<MigrationOffboardingViewHolder> {
  private final MigrationOffboardingModule module;

  /**
   * In the component, this is the memoized presenter provider, so the view holder receives the
   * same presenter that getPresenter() returns.
   */
  private final Provider<MigrationOffboardingPresenter> presenterProvider;

  public MigrationOffboardingModule_ProvideViewHolderFactory(MigrationOffboardingModule module,
      Provider<MigrationOffboardingPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MigrationOffboardingViewHolder get() {
    return provideInstance(module, presenterProvider);
  }

  public static MigrationOffboardingModule_ProvideViewHolderFactory create(
      MigrationOffboardingModule module,
      Provider<MigrationOffboardingPresenter> presenterProvider) {
    return new MigrationOffboardingModule_ProvideViewHolderFactory(module, presenterProvider);
  }

  public static MigrationOffboardingViewHolder provideInstance(MigrationOffboardingModule module,
      Provider<MigrationOffboardingPresenter> presenterProvider) {
    // The presenter provider's get() runs before the module is called, so the first request for a
    // view holder may also build the presenter and its whole dependency chain.
    return proxyProvideViewHolder(module, presenterProvider.get());
  }

  public static MigrationOffboardingViewHolder proxyProvideViewHolder(
      MigrationOffboardingModule instance, MigrationOffboardingPresenter presenter) {
    MigrationOffboardingViewHolder holder = instance.provideViewHolder(presenter);
    // A null holder from the module throws NullPointerException with this message, so callers
    // never receive null.
    Preconditions.checkNotNull(holder, "Cannot return null from a non-@Nullable @Provides method");
    return holder;
  }
}
