/*
 * Supplies RootOut to Dagger from a SelectCarPresenter, mirroring the RootIn factory in this
 * package so that one presenter type fills both roles. Each get() fetches the presenter again and
 * passes it through proxyProvideRootOut.
 */
package com.melvania.driver.features.selectcar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectCarModule_ProvideRootOutFactory implements Factory<RootOut> {
  private final SelectCarModule module;

  private final Provider<SelectCarPresenter> selectCarPresenterProvider;

  public SelectCarModule_ProvideRootOutFactory(SelectCarModule module,
      Provider<SelectCarPresenter> selectCarPresenterProvider) {
    this.module = module;
    this.selectCarPresenterProvider = selectCarPresenterProvider;
  }

  public static SelectCarModule_ProvideRootOutFactory create(SelectCarModule module,
      Provider<SelectCarPresenter> selectCarPresenterProvider) {
    return new SelectCarModule_ProvideRootOutFactory(module, selectCarPresenterProvider);
  }

  public static RootOut provideInstance(SelectCarModule module,
      Provider<SelectCarPresenter> selectCarPresenterProvider) {
    return proxyProvideRootOut(module, selectCarPresenterProvider.get());
  }

  public static RootOut proxyProvideRootOut(SelectCarModule instance,
      SelectCarPresenter selectCarPresenter) {
    instance.provideRootOut(selectCarPresenter);
    // The RootOut returned is the presenter argument itself, allowed only because
    // SelectCarPresenter is a RootOut. A null presenter from the provider fails here with
    // NullPointerException.
    return Preconditions.checkNotNull(selectCarPresenter, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RootOut get() {
    return provideInstance(module, selectCarPresenterProvider);
  }
}
