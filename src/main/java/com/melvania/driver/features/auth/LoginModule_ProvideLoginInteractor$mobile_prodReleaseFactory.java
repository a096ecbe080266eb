/*
 * Builds the LoginInteractor by passing six collaborators to
 * LoginModule.provideLoginInteractor$mobile_prodRelease: the auth, profile and select-car
 * repositories, the session manager, the session credentials store and a scheduler. Each is pulled
 * from its provider only when an interactor is requested, so creating the factory does no work.
 * The component passes memoized repository providers, so the first interactor request also builds
 * those repositories. An instance route, a static route taking values and a static route taking
 * providers all end in the same null-checked module call.
 */
package com.melvania.driver.features.auth;

import com.melvania.driver.features.auth.data.AuthRepository;
import com.melvania.driver.features.auth.domain.LoginInteractor;
import com.melvania.driver.features.profile.data.ProfileRepository;
import com.melvania.driver.features.selectcar.SelectCarRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.Scheduler;

public final class LoginModule_ProvideLoginInteractor$mobile_prodReleaseFactory
    implements Factory<LoginInteractor> {
  private final LoginModule module;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<SelectCarRepository> selectCarRepositoryProvider;

  /**
   * In the component this is the adapter that reads the parent's session manager on each get.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<SessionCredentialsStore> sessionStoreProvider;

  /**
   * The component passes its IO scheduler adapter here.
   */
  private final Provider<Scheduler> schedulerProvider;

  public LoginModule_ProvideLoginInteractor$mobile_prodReleaseFactory(
      LoginModule module,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SelectCarRepository> selectCarRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<SessionCredentialsStore> sessionStoreProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.authRepositoryProvider = authRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.selectCarRepositoryProvider = selectCarRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * The providers are resolved left to right, so the auth repository is obtained first, and an
   * exception from an earlier provider means later ones are never called. Nothing is cached:
   * repeated calls invoke the module again.
   */
  @Override
  public LoginInteractor get() {
    return Preconditions.checkNotNull(
        module.provideLoginInteractor$mobile_prodRelease(
            authRepositoryProvider.get(),
            profileRepositoryProvider.get(),
            selectCarRepositoryProvider.get(),
            sessionManagerProvider.get(),
            sessionStoreProvider.get(),
            schedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Keeps the providers as given; none is invoked here.
   */
  public static LoginModule_ProvideLoginInteractor$mobile_prodReleaseFactory create(
      LoginModule module,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SelectCarRepository> selectCarRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<SessionCredentialsStore> sessionStoreProvider,
      Provider<Scheduler> schedulerProvider) {
    return new LoginModule_ProvideLoginInteractor$mobile_prodReleaseFactory(
        module,
        authRepositoryProvider,
        profileRepositoryProvider,
        selectCarRepositoryProvider,
        sessionManagerProvider,
        sessionStoreProvider,
        schedulerProvider);
  }

  /** Proxies {@link LoginModule#provideLoginInteractor$mobile_prodRelease(AuthRepository, ProfileRepository, SelectCarRepository, SessionManager, SessionCredentialsStore, Scheduler)}. */
  public static LoginInteractor proxyProvideLoginInteractor$mobile_prodRelease(
      LoginModule instance,
      AuthRepository authRepository,
      ProfileRepository profileRepository,
      SelectCarRepository selectCarRepository,
      SessionManager sessionManager,
      SessionCredentialsStore store,
      Scheduler scheduler) {
    // Takes already-resolved values, so it suits callers that assemble the graph by hand; the only
    // check is on the returned interactor.
    return Preconditions.checkNotNull(
        instance.provideLoginInteractor$mobile_prodRelease(
            authRepository, profileRepository, selectCarRepository, sessionManager, store, scheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Resolves the six providers in parameter order and delegates to the proxy above.
   */
  public static LoginInteractor provideInstance(
      LoginModule module,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SelectCarRepository> selectCarRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<SessionCredentialsStore> sessionStoreProvider,
      Provider<Scheduler> schedulerProvider) {
    return proxyProvideLoginInteractor$mobile_prodRelease(
        module,
        authRepositoryProvider.get(),
        profileRepositoryProvider.get(),
        selectCarRepositoryProvider.get(),
        sessionManagerProvider.get(),
        sessionStoreProvider.get(),
        schedulerProvider.get());
  }
}
