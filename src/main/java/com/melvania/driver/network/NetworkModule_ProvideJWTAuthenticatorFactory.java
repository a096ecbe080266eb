/*
 * Builds a JWTAuthenticator by feeding six dependencies to NetworkModule.provideJWTAuthenticator:
 * a Retrofit.Builder, an OkHttpClient.Builder, a Scheduler, a SessionCredentialsStore, a
 * PublishSubject<Unit> and a Gson. get() goes through provideInstance, which calls get() on each
 * of the six Providers in parameter order. It then goes through proxyProvideJWTAuthenticator,
 * which invokes the module and null-checks the result. The class keeps only the module and the
 * Providers, so each get() requests all six dependencies again and calls the module once more.
 */
package com.melvania.driver.network;

import com.melvania.driver.features.auth.SessionCredentialsStore;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import io.reactivex.Scheduler;
import io.reactivex.subjects.PublishSubject;

import kotlin.Unit;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideJWTAuthenticatorFactory implements Factory<JWTAuthenticator> {
  private final NetworkModule module;

  /**
   * A source of Retrofit.Builder, which is mutable; this class calls its get() once for each of
   * its own get() calls and passes the result straight to the module.
   */
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  private final Provider<OkHttpClient.Builder> defaultOkHttpBuilderProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<SessionCredentialsStore> sessionStoreProvider;

  /**
   * The module receives exactly the subject object this Provider returns, so whether that subject
   * is shared with other code depends on how the Provider is bound.
   */
  private final Provider<PublishSubject<Unit>> disconnectTriggerProvider;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideJWTAuthenticatorFactory(NetworkModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider, Provider<OkHttpClient.Builder> defaultOkHttpBuilderProvider,
      Provider<Scheduler> schedulerProvider, Provider<SessionCredentialsStore> sessionStoreProvider,
      Provider<PublishSubject<Unit>> disconnectTriggerProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.defaultOkHttpBuilderProvider = defaultOkHttpBuilderProvider;
    this.schedulerProvider = schedulerProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.disconnectTriggerProvider = disconnectTriggerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public JWTAuthenticator get() {
    return provideInstance(module, retrofitBuilderProvider, defaultOkHttpBuilderProvider, schedulerProvider, sessionStoreProvider, disconnectTriggerProvider, gsonProvider);
  }

  public static NetworkModule_ProvideJWTAuthenticatorFactory create(NetworkModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider, Provider<OkHttpClient.Builder> defaultOkHttpBuilderProvider,
      Provider<Scheduler> schedulerProvider, Provider<SessionCredentialsStore> sessionStoreProvider,
      Provider<PublishSubject<Unit>> disconnectTriggerProvider, Provider<Gson> gsonProvider) {
    // create only stores the module and the six Providers, so no dependency is resolved until
    // get().
    return new NetworkModule_ProvideJWTAuthenticatorFactory(module, retrofitBuilderProvider, defaultOkHttpBuilderProvider, schedulerProvider, sessionStoreProvider, disconnectTriggerProvider, gsonProvider);
  }

  public static JWTAuthenticator provideInstance(NetworkModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider, Provider<OkHttpClient.Builder> defaultOkHttpBuilderProvider,
      Provider<Scheduler> schedulerProvider, Provider<SessionCredentialsStore> sessionStoreProvider,
      Provider<PublishSubject<Unit>> disconnectTriggerProvider, Provider<Gson> gsonProvider) {
    // Java evaluates these six get() calls left to right, so if one Provider throws, the Providers
    // after it are not called and the module is never reached.
    return proxyProvideJWTAuthenticator(module, retrofitBuilderProvider.get(), defaultOkHttpBuilderProvider.get(), schedulerProvider.get(), sessionStoreProvider.get(), disconnectTriggerProvider.get(), gsonProvider.get());
  }

  public static JWTAuthenticator proxyProvideJWTAuthenticator(NetworkModule instance,
      Retrofit.Builder retrofitBuilder, OkHttpClient.Builder defaultOkHttpBuilder, Scheduler scheduler,
      SessionCredentialsStore sessionStore, PublishSubject<Unit> disconnectTrigger, Gson gson) {
    // A null JWTAuthenticator from the module is rejected here with a NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(instance.provideJWTAuthenticator(retrofitBuilder, defaultOkHttpBuilder, scheduler, sessionStore, disconnectTrigger, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
