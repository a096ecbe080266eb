/*
 * Supplies RootOut for dependency injection. A single EarningRootPresenter is resolved and passed
 * to EarningModule.provideRootOut, and that same presenter is returned. The RootOut seen by
 * consumers is therefore the presenter object resolved on that call, matching the RootIn factory's
 * pattern.
 */
package com.melvania.driver.features.earning;

import com.melvania.driver.features.earning.presentation.EarningRootPresenter;
import com.melvania.driver.features.earning.presentation.RootOut;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EarningModule_ProvideRootOutFactory implements Factory<RootOut> {
  private final EarningModule module;

  private final Provider<EarningRootPresenter> rootPresenterProvider;

  public EarningModule_ProvideRootOutFactory(
      EarningModule module, Provider<EarningRootPresenter> rootPresenterProvider) {
    this.module = module;
    this.rootPresenterProvider = rootPresenterProvider;
  }

  public static EarningModule_ProvideRootOutFactory create(
      EarningModule module, Provider<EarningRootPresenter> rootPresenterProvider) {
    return new EarningModule_ProvideRootOutFactory(module, rootPresenterProvider);
  }

  public static RootOut provideInstance(
      EarningModule module, Provider<EarningRootPresenter> rootPresenterProvider) {
    return proxyProvideRootOut(module, rootPresenterProvider.get());
  }

  public static RootOut proxyProvideRootOut(EarningModule instance, EarningRootPresenter presenter) {
    // The module method is called with the presenter, but its return value is discarded.
    instance.provideRootOut(presenter);
    // The presenter itself is provided as the root outputs.
    return Preconditions.checkNotNull(
        presenter, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RootOut get() {
    // Each call resolves the presenter again; sharing between RootOut and RootIn callers depends
    // on how the presenter provider is scoped.
    return provideInstance(module, rootPresenterProvider);
  }
}
