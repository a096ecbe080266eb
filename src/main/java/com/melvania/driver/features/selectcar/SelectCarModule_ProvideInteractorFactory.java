/*
 * Builds a SelectCarInteractor from a SelectCarRepository and a SessionManager through
 * SelectCarModule.provideInteractor. In the select-car component the repository comes from a
 * memoized provider. The session manager comes from a wrapper that re-reads the parent
 * dependencies each time, so each get here may call the parent again. The static methods let the
 * same construction run with providers or with ready instances.
 */
package com.melvania.driver.features.selectcar;

import com.melvania.driver.features.auth.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectCarModule_ProvideInteractorFactory implements Factory<SelectCarInteractor> {
  private final SelectCarModule module;

  private final Provider<SelectCarRepository> repositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public SelectCarModule_ProvideInteractorFactory(
      SelectCarModule module,
      Provider<SelectCarRepository> repositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public SelectCarInteractor get() {
    return provideInstance(module, repositoryProvider, sessionManagerProvider);
  }

  public static SelectCarModule_ProvideInteractorFactory create(
      SelectCarModule module,
      Provider<SelectCarRepository> repositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new SelectCarModule_ProvideInteractorFactory(
        module, repositoryProvider, sessionManagerProvider);
  }

  public static SelectCarInteractor provideInstance(
      SelectCarModule module,
      Provider<SelectCarRepository> repositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    // Repository first, then session manager; a failure in either skips the module call.
    return proxyProvideInteractor(module, repositoryProvider.get(), sessionManagerProvider.get());
  }

  /**
   * Throws a NullPointerException if provideInteractor returns null.
   */
  public static SelectCarInteractor proxyProvideInteractor(
      SelectCarModule instance,
      SelectCarRepository repository,
      SessionManager sessionManager) {
    return Preconditions.checkNotNull(
        instance.provideInteractor(repository, sessionManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
