/*
 * Supplies the In binding by taking the OfferPresenter from its provider and returning that same
 * presenter object. get() goes through provideInstance to proxyProvideIn, which first calls
 * OfferModule.provideIn with the presenter and then null-checks the presenter itself.
 */
package com.melvania.driver.features.offer;

import com.melvania.driver.features.offer.presentation.In;
import com.melvania.driver.features.offer.presentation.OfferPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OfferModule_ProvideInFactory implements Factory<In> {
  private final OfferModule module;

  private final Provider<OfferPresenter> presenterProvider;

  public OfferModule_ProvideInFactory(
      OfferModule module, Provider<OfferPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public In get() {
    return provideInstance(module, presenterProvider);
  }

  public static OfferModule_ProvideInFactory create(
      OfferModule module, Provider<OfferPresenter> presenterProvider) {
    return new OfferModule_ProvideInFactory(module, presenterProvider);
  }

  public static In provideInstance(OfferModule module, Provider<OfferPresenter> presenterProvider) {
    return proxyProvideIn(module, presenterProvider.get());
  }

  public static In proxyProvideIn(OfferModule instance, OfferPresenter presenter) {
    // The module method runs, but its return value is not what gets returned; the In handed out is
    // the presenter object passed in.
    instance.provideIn(presenter);
    // A null presenter from the provider ends here with a NullPointerException, after provideIn
    // has already run.
    return Preconditions.checkNotNull(
        presenter, "Cannot return null from a non-@Nullable @Provides method");
  }
}
