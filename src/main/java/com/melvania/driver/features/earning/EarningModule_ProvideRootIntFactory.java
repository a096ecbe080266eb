/*
 * Supplies RootIn for dependency injection. A single EarningRootPresenter is resolved and passed
 * to EarningModule.provideRootInt, but the value handed back to callers is that same presenter. As
 * a result, RootIn consumers share the presenter object resolved on that call.
 */
package com.melvania.driver.features.earning;

import com.melvania.driver.features.earning.presentation.EarningRootPresenter;
import com.melvania.driver.features.earning.presentation.RootIn;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EarningModule_ProvideRootIntFactory implements Factory<RootIn> {
  private final EarningModule module;

  private final Provider<EarningRootPresenter> rootPresenterProvider;

  public EarningModule_ProvideRootIntFactory(
      EarningModule module, Provider<EarningRootPresenter> rootPresenterProvider) {
    this.module = module;
    this.rootPresenterProvider = rootPresenterProvider;
  }

  public static EarningModule_ProvideRootIntFactory create(
      EarningModule module, Provider<EarningRootPresenter> rootPresenterProvider) {
    return new EarningModule_ProvideRootIntFactory(module, rootPresenterProvider);
  }

  public static RootIn provideInstance(
      EarningModule module, Provider<EarningRootPresenter> rootPresenterProvider) {
    return proxyProvideRootInt(module, rootPresenterProvider.get());
  }

  public static RootIn proxyProvideRootInt(EarningModule instance, EarningRootPresenter presenter) {
    // The module method is invoked with the presenter, and its return value is not used.
    instance.provideRootInt(presenter);
    // The presenter itself is provided as the root inputs.
    return Preconditions.checkNotNull(
        presenter, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RootIn get() {
    // Each call resolves the presenter again, so whether separate RootIn requests get the same
    // object depends on the presenter provider.
    return provideInstance(module, rootPresenterProvider);
  }
}
