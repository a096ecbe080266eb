/*
 * Supplies the Out binding the same way the In binding is supplied. It fetches the OfferPresenter,
 * calls OfferModule.provideOut with it, and returns that presenter, null-checked, as the Out
 * value. get() runs this path through provideInstance and proxyProvideOut on every call.
 */
package com.melvania.driver.features.offer;

import com.melvania.driver.features.offer.presentation.OfferPresenter;
import com.melvania.driver.features.offer.presentation.Out;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OfferModule_ProvideOutFactory implements Factory<Out> {
  private final OfferModule module;

  private final Provider<OfferPresenter> presenterProvider;

  public OfferModule_ProvideOutFactory(
      OfferModule module, Provider<OfferPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public Out get() {
    return provideInstance(module, presenterProvider);
  }

  public static OfferModule_ProvideOutFactory create(
      OfferModule module, Provider<OfferPresenter> presenterProvider) {
    return new OfferModule_ProvideOutFactory(module, presenterProvider);
  }

  public static Out provideInstance(OfferModule module, Provider<OfferPresenter> presenterProvider) {
    return proxyProvideOut(module, presenterProvider.get());
  }

  public static Out proxyProvideOut(OfferModule instance, OfferPresenter presenter) {
    // The return value of provideOut is unused; what comes back is the presenter argument.
    instance.provideOut(presenter);
    // If the presenter provider yields null, the NullPointerException is raised here, after
    // provideOut has already run.
    return Preconditions.checkNotNull(
        presenter, "Cannot return null from a non-@Nullable @Provides method");
  }
}
