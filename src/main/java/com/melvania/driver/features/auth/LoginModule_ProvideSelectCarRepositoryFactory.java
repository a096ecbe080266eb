/*
 * Creates a SelectCarRepository through LoginModule.provideSelectCarRepository, which, unlike the
 * auth and profile repositories, also needs the session manager. The three inputs arrive as
 * providers and are read in the order Retrofit, scheduler, session manager each time a repository
 * is requested. In the component the result is memoized by DoubleCheck and then handed to the
 * interactor factory. A null from the module is rejected on every route.
 */
package com.melvania.driver.features.auth;

import com.melvania.driver.features.selectcar.SelectCarRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.Scheduler;

import retrofit2.Retrofit;

public final class LoginModule_ProvideSelectCarRepositoryFactory
    implements Factory<SelectCarRepository> {
  private final LoginModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * The component supplies its IO scheduler adapter here, the same one the other repositories use.
   */
  private final Provider<Scheduler> schedulerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public LoginModule_ProvideSelectCarRepositoryFactory(
      LoginModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.schedulerProvider = schedulerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  /**
   * No caching here: each call reads all three providers and calls the module again.
   */
  @Override
  public SelectCarRepository get() {
    return Preconditions.checkNotNull(
        module.provideSelectCarRepository(
            retrofitProvider.get(), schedulerProvider.get(), sessionManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LoginModule_ProvideSelectCarRepositoryFactory create(
      LoginModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new LoginModule_ProvideSelectCarRepositoryFactory(
        module, retrofitProvider, schedulerProvider, sessionManagerProvider);
  }

  /** Proxies {@link LoginModule#provideSelectCarRepository(Retrofit, Scheduler, SessionManager)}. */
  public static SelectCarRepository proxyProvideSelectCarRepository(
      LoginModule instance,
      Retrofit retrofit,
      Scheduler scheduler,
      SessionManager sessionManager) {
    // Takes resolved values directly, so no provider is consulted.
    return Preconditions.checkNotNull(
        instance.provideSelectCarRepository(retrofit, scheduler, sessionManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Resolves the providers in parameter order and delegates to the proxy.
   */
  public static SelectCarRepository provideInstance(
      LoginModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return proxyProvideSelectCarRepository(
        module, retrofitProvider.get(), schedulerProvider.get(), sessionManagerProvider.get());
  }
}
