/*
 * Supplies a ConfirmPasswordPresenter by resolving a MigrationOnboardingInteractor and passing it
 * to the module's providePresenter method. get() hands the stored provider to provideInstance,
 * which resolves it and calls the proxy method holding the null check.
 */
package com.melvania.driver.features.migration.onboarding;

import com.melvania.driver.features.migration.onboarding.confirmpassword.presentation.ConfirmPasswordPresenter;
import com.melvania.driver.features.migration.onboarding.domain.MigrationOnboardingInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Its provided type is ConfirmPasswordPresenter, not MigrationOnboardingPresenter, so it is a
 * separate binding from the presenter factory in this package even though both take only an
 * interactor.
 */
public final class MigrationOnboardingModule_ProvidePresenterFactory implements Factory<ConfirmPasswordPresenter> {
  private final MigrationOnboardingModule module;

  private final Provider<MigrationOnboardingInteractor> interactorProvider;

  public MigrationOnboardingModule_ProvidePresenterFactory(MigrationOnboardingModule module,
      Provider<MigrationOnboardingInteractor> interactorProvider) {

    this.module = module;

    this.interactorProvider = interactorProvider;

  }

  public static MigrationOnboardingModule_ProvidePresenterFactory create(
      MigrationOnboardingModule module, Provider<MigrationOnboardingInteractor> interactorProvider) {

    return new MigrationOnboardingModule_ProvidePresenterFactory(
      module,
      interactorProvider
    );
  }

  public static ConfirmPasswordPresenter provideInstance(MigrationOnboardingModule module,
      Provider<MigrationOnboardingInteractor> interactorProvider) {

    // The interactor is resolved again on every call, and this class keeps nothing between calls.
    return proxyProvidePresenter(
      module,
      interactorProvider.get()
    );
  }

  public static ConfirmPasswordPresenter proxyProvidePresenter(MigrationOnboardingModule module,
      MigrationOnboardingInteractor interactor) {

    ConfirmPasswordPresenter presenter = module.providePresenter(
      interactor
    );
    // A null from providePresenter becomes a NullPointerException carrying this message.
    Preconditions.checkNotNull(
      presenter,
      "Cannot return null from a non-@Nullable @Provides method"
    );
    return presenter;
  }

  @Override
  public ConfirmPasswordPresenter get() {
    return provideInstance(
      module,
      interactorProvider
    );
  }
}
