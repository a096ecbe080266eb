/*
 * Builds a SummaryViewHolder by passing a presenter, an interactor, a LocaleProvider and a
 * Scheduler to SummaryModule.viewHolder. get forwards the stored providers to provideInstance,
 * which resolves each one and calls proxyViewHolder. proxyViewHolder invokes the module and
 * null-checks its result. The presenter and the interactor come from separate providers. Whether
 * the view holder and the presenter see the same interactor therefore rests on how the interactor
 * provider is scoped.
 */
package com.melvania.driver.features.ride.summary;

import com.melvania.driver.features.ride.summary.domain.SummaryInteractor;
import com.melvania.driver.features.ride.summary.presentation.SummaryPresenter;
import com.melvania.driver.features.ride.summary.presentation.SummaryViewHolder;
import com.melvania.driver.utility.LocaleProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.Scheduler;

public final class SummaryModule_ViewHolderFactory implements Factory<SummaryViewHolder> {
  private final SummaryModule module;

  private final Provider<SummaryPresenter> presenterProvider;

  private final Provider<SummaryInteractor> interactorProvider;

  private final Provider<LocaleProvider> localeProvider;

  private final Provider<Scheduler> schedulerProvider;

  public SummaryModule_ViewHolderFactory(
      SummaryModule module,
      Provider<SummaryPresenter> presenterProvider,
      Provider<SummaryInteractor> interactorProvider,
      Provider<LocaleProvider> localeProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
    this.interactorProvider = interactorProvider;
    this.localeProvider = localeProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SummaryViewHolder get() {
    return provideInstance(
        module, presenterProvider, interactorProvider, localeProvider, schedulerProvider);
  }

  public static SummaryModule_ViewHolderFactory create(
      SummaryModule module,
      Provider<SummaryPresenter> presenterProvider,
      Provider<SummaryInteractor> interactorProvider,
      Provider<LocaleProvider> localeProvider,
      Provider<Scheduler> schedulerProvider) {
    return new SummaryModule_ViewHolderFactory(
        module, presenterProvider, interactorProvider, localeProvider, schedulerProvider);
  }

  public static SummaryViewHolder provideInstance(
      SummaryModule module,
      Provider<SummaryPresenter> presenterProvider,
      Provider<SummaryInteractor> interactorProvider,
      Provider<LocaleProvider> localeProvider,
      Provider<Scheduler> schedulerProvider) {
    // Each provider is queried once per call, left to right; an exception from one stops the rest
    // and skips the module call.
    return proxyViewHolder(
        module,
        presenterProvider.get(),
        interactorProvider.get(),
        localeProvider.get(),
            schedulerProvider.get());
  }

  /**
   * Being static and taking plain instances, this can be called without any providers; it throws a
   * NullPointerException if viewHolder returns null.
   */
  public static SummaryViewHolder proxyViewHolder(
      SummaryModule instance,
      SummaryPresenter presenter,
      SummaryInteractor interactor,
      LocaleProvider localeProvider,
      Scheduler scheduler) {
    return Preconditions.checkNotNull(
        instance.viewHolder(presenter, interactor, localeProvider, scheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
