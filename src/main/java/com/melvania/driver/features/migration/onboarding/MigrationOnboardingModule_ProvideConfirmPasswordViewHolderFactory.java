/*
 * Creates a ConfirmPasswordViewHolder from an interactor and a ConfirmPasswordPresenter by calling
 * MigrationOnboardingModule.provideConfirmPasswordViewHolder. Each get() pulls both dependencies
 * from their providers, interactor first, and calls the module again. Any reuse of the view holder
 * or its inputs therefore comes from the providers passed to create(). In the activity component
 * all three are DoubleCheck-cached, so the view holder and its presenter share one interactor.
 */
package com.melvania.driver.features.migration.onboarding;

import com.melvania.driver.features.migration.onboarding.confirmpassword.presentation.ConfirmPasswordPresenter;
import com.melvania.driver.features.migration.onboarding.confirmpassword.presentation.ConfirmPasswordViewHolder;
import com.melvania.driver.features.migration.onboarding.domain.MigrationOnboardingInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MigrationOnboardingModule_ProvideConfirmPasswordViewHolderFactory implements Factory<ConfirmPasswordViewHolder> {
  private final MigrationOnboardingModule module;

  private final Provider<MigrationOnboardingInteractor> interactorProvider;

  private final Provider<ConfirmPasswordPresenter> presenterProvider;

  public MigrationOnboardingModule_ProvideConfirmPasswordViewHolderFactory(
      MigrationOnboardingModule module, Provider<MigrationOnboardingInteractor> interactorProvider,
      Provider<ConfirmPasswordPresenter> presenterProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ConfirmPasswordViewHolder get() {
    return provideInstance(module, interactorProvider, presenterProvider);
  }

  public static ConfirmPasswordViewHolder provideInstance(MigrationOnboardingModule module,
      Provider<MigrationOnboardingInteractor> interactorProvider,
      Provider<ConfirmPasswordPresenter> presenterProvider) {
    // Resolving the presenter provider may itself request the interactor. With cached providers,
    // both requests return the same object.
    return proxyProvideConfirmPasswordViewHolder(module, interactorProvider.get(), presenterProvider.get());
  }

  public static MigrationOnboardingModule_ProvideConfirmPasswordViewHolderFactory create(
      MigrationOnboardingModule module, Provider<MigrationOnboardingInteractor> interactorProvider,
      Provider<ConfirmPasswordPresenter> presenterProvider) {
    return new MigrationOnboardingModule_ProvideConfirmPasswordViewHolderFactory(module, interactorProvider, presenterProvider);
  }

  public static ConfirmPasswordViewHolder proxyProvideConfirmPasswordViewHolder(
      MigrationOnboardingModule instance, MigrationOnboardingInteractor interactor,
      ConfirmPasswordPresenter presenter) {
    // A null view holder from the module becomes a NullPointerException with this message instead
    // of being returned.
    return Preconditions.checkNotNull(instance.provideConfirmPasswordViewHolder(interactor, presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
