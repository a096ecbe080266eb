/*
 * Produces an AuthRepository by calling LoginModule.provideAuthRepository with a Retrofit and a
 * scheduler taken from providers, and rejects a null result. The component wraps get() in
 * DoubleCheck as its provider. The static proxy and provideInstance make the same call for callers
 * that hold plain values or providers.
 */
package com.melvania.driver.features.auth;

import com.melvania.driver.features.auth.data.AuthRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.Scheduler;

import retrofit2.Retrofit;

public final class LoginModule_ProvideAuthRepositoryFactory
    implements Factory<AuthRepository> {
  private final LoginModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  public LoginModule_ProvideAuthRepositoryFactory(
      LoginModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  /**
   * Resolves both providers and calls the module anew each time; this factory keeps no result, so
   * a single shared repository depends on the caller's wrapper.
   */
  @Override
  public AuthRepository get() {
    return Preconditions.checkNotNull(
        module.provideAuthRepository(retrofitProvider.get(), ioSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LoginModule_ProvideAuthRepositoryFactory create(
      LoginModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return new LoginModule_ProvideAuthRepositoryFactory(
        module, retrofitProvider, ioSchedulerProvider);
  }

  /** Proxies {@link LoginModule#provideAuthRepository(Retrofit, Scheduler)}. */
  public static AuthRepository proxyProvideAuthRepository(
      LoginModule instance, Retrofit retrofit, Scheduler scheduler) {
    // A null from the module becomes a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        instance.provideAuthRepository(retrofit, scheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to get() on a factory built with the same arguments.
   */
  public static AuthRepository provideInstance(
      LoginModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return proxyProvideAuthRepository(
        module, retrofitProvider.get(), ioSchedulerProvider.get());
  }
}
