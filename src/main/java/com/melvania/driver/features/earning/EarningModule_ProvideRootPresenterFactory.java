/*
 * Builds the EarningRootPresenter from an EarningInteractor. get resolves the interactor, passes
 * it to EarningModule.provideRootPresenter, and rejects a null presenter. This presenter is what
 * the RootIn and RootOut factories return and what the root view holder receives. Those consumers
 * see one shared presenter only if the provider feeding them reuses it.
 */
package com.melvania.driver.features.earning;

import com.melvania.driver.features.earning.domain.EarningInteractor;
import com.melvania.driver.features.earning.presentation.EarningRootPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EarningModule_ProvideRootPresenterFactory
    implements Factory<EarningRootPresenter> {
  private final EarningModule module;

  private final Provider<EarningInteractor> interactorProvider;

  public EarningModule_ProvideRootPresenterFactory(
      EarningModule module, Provider<EarningInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  public static EarningModule_ProvideRootPresenterFactory create(
      EarningModule module, Provider<EarningInteractor> interactorProvider) {
    return new EarningModule_ProvideRootPresenterFactory(module, interactorProvider);
  }

  public static EarningRootPresenter provideInstance(
      EarningModule module, Provider<EarningInteractor> interactorProvider) {
    // Resolving the interactor here can in turn resolve the repository, coordinator, calendar and
    // scheduler through its own factory.
    return proxyProvideRootPresenter(module, interactorProvider.get());
  }

  public static EarningRootPresenter proxyProvideRootPresenter(
      EarningModule instance, EarningInteractor interactor) {
    // A null presenter from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideRootPresenter(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public EarningRootPresenter get() {
    return provideInstance(module, interactorProvider);
  }
}
