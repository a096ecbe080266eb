/*
 * Supplies RootIn to Dagger from a SelectCarPresenter taken from its provider, so one presenter
 * type also serves as the input contract. Every get() asks the presenter provider again and passes
 * the value through proxyProvideRootIn.
 */
package com.melvania.driver.features.selectcar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectCarModule_ProvideRootInFactory implements Factory<RootIn> {
  private final SelectCarModule module;

  private final Provider<SelectCarPresenter> selectCarPresenterProvider;

  public SelectCarModule_ProvideRootInFactory(SelectCarModule module,
      Provider<SelectCarPresenter> selectCarPresenterProvider) {
    this.module = module;
    this.selectCarPresenterProvider = selectCarPresenterProvider;
  }

  public static SelectCarModule_ProvideRootInFactory create(SelectCarModule module,
      Provider<SelectCarPresenter> selectCarPresenterProvider) {
    return new SelectCarModule_ProvideRootInFactory(module, selectCarPresenterProvider);
  }

  public static RootIn provideInstance(SelectCarModule module,
      Provider<SelectCarPresenter> selectCarPresenterProvider) {
    return proxyProvideRootIn(module, selectCarPresenterProvider.get());
  }

  public static RootIn proxyProvideRootIn(SelectCarModule instance,
      SelectCarPresenter selectCarPresenter) {
    instance.provideRootIn(selectCarPresenter);
    // The RootIn returned is the presenter argument itself, which compiles only because
    // SelectCarPresenter is a RootIn. A null presenter fails here with NullPointerException.
    return Preconditions.checkNotNull(selectCarPresenter, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RootIn get() {
    return provideInstance(module, selectCarPresenterProvider);
  }
}
