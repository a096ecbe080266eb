/*
 * Supplies a SwiprBinding<IdleStatePresenter, In, Out> built by IdleViewComponent.Module from a
 * presenter and an interactor. get() resolves the presenter first, then the interactor, and passes
 * both to the module's provide method. A null return is rejected with a NullPointerException. The
 * interactor provider expects the same IdleStateInteractor type that the
 * ProvideIdleStateInteractor factory builds.
 */
package com.melvania.driver.module.drive.layers;

import com.melvania.driver.features.availability.IdleStateInteractor;
import com.melvania.driver.features.availability.IdleStatePresenter;
import com.melvania.driver.features.availability.In;
import com.melvania.driver.features.availability.Out;
import com.torvelix.swipr.SwiprBinding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IdleViewComponent_Module_ProvideSwiprDelegate$mobile_prodReleaseFactory
        implements Factory<SwiprBinding<IdleStatePresenter, In, Out>> {
  private final IdleViewComponent.Module module;

  private final Provider<IdleStatePresenter> presenterProvider;

  private final Provider<IdleStateInteractor> interactorProvider;

  public IdleViewComponent_Module_ProvideSwiprDelegate$mobile_prodReleaseFactory(
      IdleViewComponent.Module module,
      Provider<IdleStatePresenter> presenterProvider,
      Provider<IdleStateInteractor> interactorProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
    this.interactorProvider = interactorProvider;
  }

  public static IdleViewComponent_Module_ProvideSwiprDelegate$mobile_prodReleaseFactory create(
      IdleViewComponent.Module module,
      Provider<IdleStatePresenter> presenterProvider,
      Provider<IdleStateInteractor> interactorProvider) {
    return new IdleViewComponent_Module_ProvideSwiprDelegate$mobile_prodReleaseFactory(
        module, presenterProvider, interactorProvider);
  }

  /**
   * The presenter is read before the interactor. If the presenter provider throws, the interactor
   * provider is never called.
   */
  public static SwiprBinding<IdleStatePresenter, In, Out> provideInstance(
      IdleViewComponent.Module module,
      Provider<IdleStatePresenter> presenterProvider,
      Provider<IdleStateInteractor> interactorProvider) {
    return proxyProvideSwiprDelegate$mobile_prodRelease(
        module, presenterProvider.get(), interactorProvider.get());
  }

  /**
   * Can be called directly with ready values. The null check means a module method returning null
   * fails here rather than later in the fragment.
   */
  public static SwiprBinding<IdleStatePresenter, In, Out> proxyProvideSwiprDelegate$mobile_prodRelease(
      IdleViewComponent.Module instance,
      IdleStatePresenter presenter,
      IdleStateInteractor interactor) {
    return Preconditions.checkNotNull(
        instance.provideSwiprDelegate$mobile_prodRelease(presenter, interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * There is no caching, so each call builds a binding through the module again, and two get()
   * calls may return different bindings.
   */
  @Override
  public SwiprBinding<IdleStatePresenter, In, Out> get() {
    return provideInstance(module, presenterProvider, interactorProvider);
  }
}
