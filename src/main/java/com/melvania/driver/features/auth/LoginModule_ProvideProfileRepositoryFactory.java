/*
 * Creates a ProfileRepository from LoginModule.provideProfileRepository using a Retrofit and a
 * scheduler fetched from providers, and refuses a null result. In the component it receives the
 * same Retrofit and IO scheduler adapters as the auth repository factory. There its get() is
 * memoized before the interactor consumes it.
 */
package com.melvania.driver.features.auth;

import com.melvania.driver.features.profile.data.ProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.Scheduler;

import retrofit2.Retrofit;

public final class LoginModule_ProvideProfileRepositoryFactory
    implements Factory<ProfileRepository> {
  private final LoginModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  public LoginModule_ProvideProfileRepositoryFactory(
      LoginModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  /**
   * Calls the module on every invocation, fetching Retrofit before the scheduler.
   */
  @Override
  public ProfileRepository get() {
    return Preconditions.checkNotNull(
        module.provideProfileRepository(retrofitProvider.get(), ioSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LoginModule_ProvideProfileRepositoryFactory create(
      LoginModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return new LoginModule_ProvideProfileRepositoryFactory(
        module, retrofitProvider, ioSchedulerProvider);
  }

  /** Proxies {@link LoginModule#provideProfileRepository(Retrofit, Scheduler)}. */
  public static ProfileRepository proxyProvideProfileRepository(
      LoginModule instance, Retrofit retrofit, Scheduler scheduler) {
    // A null from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideProfileRepository(retrofit, scheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Unpacks both providers and defers to the proxy, giving the same result path as get().
   */
  public static ProfileRepository provideInstance(
      LoginModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return proxyProvideProfileRepository(
        module, retrofitProvider.get(), ioSchedulerProvider.get());
  }
}
