/*
 * Supplies a MigrationOnboardingPresenter that the module builds from a single
 * MigrationOnboardingInteractor. get() hands the stored interactor provider to provideInstance,
 * which resolves it and calls the proxy method, where the module is invoked and a null result is
 * rejected.
 */
package com.melvania.driver.features.migration.onboarding;

import com.melvania.driver.features.migration.onboarding.domain.MigrationOnboardingInteractor;
import com.melvania.driver.features.migration.onboarding.presentation.MigrationOnboardingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MigrationOnboardingModule_ProvideMigrationOnboardingPresenterFactory implements Factory<MigrationOnboardingPresenter> {
  private final MigrationOnboardingModule module;

  /**
   * Held unresolved, so the interactor and its whole dependency chain are only built when get() is
   * called.
   */
  private final Provider<MigrationOnboardingInteractor> interactorProvider;

  public MigrationOnboardingModule_ProvideMigrationOnboardingPresenterFactory(
      MigrationOnboardingModule module,
      Provider<MigrationOnboardingInteractor> interactorProvider) {

    this.module = module;

    this.interactorProvider = interactorProvider;

  }

  public static MigrationOnboardingModule_ProvideMigrationOnboardingPresenterFactory create(
      MigrationOnboardingModule module,
      Provider<MigrationOnboardingInteractor> interactorProvider) {

    return new MigrationOnboardingModule_ProvideMigrationOnboardingPresenterFactory(
      module,
      interactorProvider
    );
  }

  public static MigrationOnboardingPresenter provideInstance(
      MigrationOnboardingModule module,
      Provider<MigrationOnboardingInteractor> interactorProvider) {

    // The interactor is fetched anew on each call; whether two presenters share one interactor
    // depends on how the provider is bound.
    return proxyProvideMigrationOnboardingPresenter(
      module,
      interactorProvider.get()
    );
  }

  public static MigrationOnboardingPresenter proxyProvideMigrationOnboardingPresenter(
      MigrationOnboardingModule module, MigrationOnboardingInteractor interactor) {

    MigrationOnboardingPresenter presenter = module.provideMigrationOnboardingPresenter(
      interactor
    );
    // A null presenter from the module raises NullPointerException with this message instead of
    // being returned.
    Preconditions.checkNotNull(
      presenter,
      "Cannot return null from a non-@Nullable @Provides method"
    );
    return presenter;
  }

  @Override
  public MigrationOnboardingPresenter get() {
    return provideInstance(
      module,
      interactorProvider
    );
  }
}
