/*
 * Supplies a MigrationOnboardingViewHolder that the module builds from a presenter and an
 * interactor. get() passes both stored providers to provideInstance, which resolves them and calls
 * the proxy method, where the module is invoked and a null holder is rejected.
 */
package com.melvania.driver.features.migration.onboarding;

import com.melvania.driver.features.migration.onboarding.domain.MigrationOnboardingInteractor;
import com.melvania.driver.features.migration.onboarding.presentation.MigrationOnboardingPresenter;
import com.melvania.driver.features.migration.onboarding.presentation.MigrationOnboardingViewHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MigrationOnboardingModule_ProvideMigrationOnboardingViewHolderFactory implements Factory<MigrationOnboardingViewHolder> {
  private final MigrationOnboardingModule module;

  private final Provider<MigrationOnboardingPresenter> presenterProvider;

  /**
   * Resolved independently of presenterProvider, so the holder and its presenter share one
   * interactor only if the bindings behind both providers yield the same object.
   */
  private final Provider<MigrationOnboardingInteractor> interactorProvider;

  public MigrationOnboardingModule_ProvideMigrationOnboardingViewHolderFactory(
      MigrationOnboardingModule module, Provider<MigrationOnboardingPresenter> presenterProvider,
      Provider<MigrationOnboardingInteractor> interactorProvider) {

    this.module = module;

    this.presenterProvider = presenterProvider;

    this.interactorProvider = interactorProvider;

  }

  public static MigrationOnboardingModule_ProvideMigrationOnboardingViewHolderFactory create(
      MigrationOnboardingModule module, Provider<MigrationOnboardingPresenter> presenterProvider,
      Provider<MigrationOnboardingInteractor> interactorProvider) {

    return new MigrationOnboardingModule_ProvideMigrationOnboardingViewHolderFactory(
      module,
      presenterProvider,
      interactorProvider
    );
  }

  public static MigrationOnboardingViewHolder provideInstance(
      MigrationOnboardingModule module, Provider<MigrationOnboardingPresenter> presenterProvider,
      Provider<MigrationOnboardingInteractor> interactorProvider) {

    // The presenter is resolved first, then the interactor; if the presenter provider throws, the
    // interactor provider is never asked.
    return proxyProvideMigrationOnboardingViewHolder(
      module,
      presenterProvider.get(),
      interactorProvider.get()
    );
  }

  public static MigrationOnboardingViewHolder proxyProvideMigrationOnboardingViewHolder(
      MigrationOnboardingModule module, MigrationOnboardingPresenter presenter,
      MigrationOnboardingInteractor interactor) {

    MigrationOnboardingViewHolder holder = module.provideMigrationOnboardingViewHolder(
      presenter,
      interactor
    );
    // Throws NullPointerException with this message if the module returned null, which keeps the
    // binding's non-null contract.
    Preconditions.checkNotNull(
      holder,
      "Cannot return null from a non-@Nullable @Provides method"
    );
    return holder;
  }

  @Override
  public MigrationOnboardingViewHolder get() {
    // Nothing is cached here, so every get() resolves both providers and calls the module again.
    return provideInstance(
      module,
      presenterProvider,
      interactorProvider
    );
  }
}
