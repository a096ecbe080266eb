/*
 * Builds a SelectCarCoordinator from a SelectCarInteractor and a SelectCarViewHolder through
 * SelectCarModule.provideCoordinator, using the get, provideInstance, proxyProvideCoordinator
 * chain. This class caches nothing. DaggerSelectCarActivityComponent wraps it in DoubleCheck and
 * feeds it the memoized interactor and an unmemoized view-holder provider. The result is that the
 * coordinator, and the view holder passed to it, are made once per inner component.
 */
package com.melvania.driver.features.selectcar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectCarModule_ProvideCoordinatorFactory implements Factory<SelectCarCoordinator> {
  private final SelectCarModule module;

  private final Provider<SelectCarInteractor> interactorProvider;

  private final Provider<SelectCarViewHolder> selectCarViewHolderProvider;

  public SelectCarModule_ProvideCoordinatorFactory(
      SelectCarModule module,
      Provider<SelectCarInteractor> interactorProvider,
      Provider<SelectCarViewHolder> selectCarViewHolderProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.selectCarViewHolderProvider = selectCarViewHolderProvider;
  }

  @Override
  public SelectCarCoordinator get() {
    return provideInstance(module, interactorProvider, selectCarViewHolderProvider);
  }

  public static SelectCarModule_ProvideCoordinatorFactory create(
      SelectCarModule module,
      Provider<SelectCarInteractor> interactorProvider,
      Provider<SelectCarViewHolder> selectCarViewHolderProvider) {
    return new SelectCarModule_ProvideCoordinatorFactory(
        module, interactorProvider, selectCarViewHolderProvider);
  }

  public static SelectCarCoordinator provideInstance(
      SelectCarModule module,
      Provider<SelectCarInteractor> interactorProvider,
      Provider<SelectCarViewHolder> selectCarViewHolderProvider) {
    // The interactor is resolved before the view holder; if either provider throws, the module is
    // never called.
    return proxyProvideCoordinator(
        module, interactorProvider.get(), selectCarViewHolderProvider.get());
  }

  /**
   * A null from the module becomes a NullPointerException here.
   */
  public static SelectCarCoordinator proxyProvideCoordinator(
      SelectCarModule instance,
      SelectCarInteractor interactor,
      SelectCarViewHolder selectCarViewHolder) {
    return Preconditions.checkNotNull(
        instance.provideCoordinator(interactor, selectCarViewHolder),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
