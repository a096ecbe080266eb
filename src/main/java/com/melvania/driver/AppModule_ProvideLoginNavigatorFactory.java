/*
 * Yields the LoginNavigator by resolving the AppCoordinator and passing it through
 * AppModule.provideLoginNavigator; the object returned is the coordinator itself, cast to
 * LoginNavigator.
 */
package com.melvania.driver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideLoginNavigatorFactory implements Factory<LoginNavigator> {
  private final AppModule module;

  /**
   * Queried on every get(), so each request resolves a coordinator afresh from this provider.
   */
  private final Provider<AppCoordinator> appCoordinatorProvider;

  public AppModule_ProvideLoginNavigatorFactory(
      AppModule module, Provider<AppCoordinator> appCoordinatorProvider) {
    this.module = module;
    this.appCoordinatorProvider = appCoordinatorProvider;
  }

  public static AppModule_ProvideLoginNavigatorFactory create(
      AppModule module, Provider<AppCoordinator> appCoordinatorProvider) {
    return new AppModule_ProvideLoginNavigatorFactory(module, appCoordinatorProvider);
  }

  public static LoginNavigator provideInstance(
      AppModule module, Provider<AppCoordinator> appCoordinatorProvider) {
    return proxyProvideLoginNavigator(module, appCoordinatorProvider.get());
  }

  public static LoginNavigator proxyProvideLoginNavigator(
      AppModule instance, AppCoordinator appCoordinator) {
    // The coordinator itself serves as the login navigator
    instance.provideLoginNavigator(appCoordinator);
    // Checks the coordinator, not a module result: a null coordinator throws NullPointerException
    // here, before the cast is reached.
    Preconditions.checkNotNull(appCoordinator, "Cannot return null from a non-@Nullable @Provides method");
    // Throws ClassCastException if the resolved coordinator does not implement LoginNavigator.
    return (LoginNavigator) appCoordinator;
  }

  @Override
  public LoginNavigator get() {
    return provideInstance(module, appCoordinatorProvider);
  }
}
