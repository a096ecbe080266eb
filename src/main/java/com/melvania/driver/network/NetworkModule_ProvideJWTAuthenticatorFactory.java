package com.melvania.driver.network;

import com.melvania.driver.features.auth.SessionCredentialsStore;
import com.google.gson.Gson;

import f.c.c;
import f.c.g_2;

import g.a.a;

import i.x;

import io.reactivex.Scheduler;
import io.reactivex.subjects.PublishSubject;

import kotlin.o;

import retrofit2.r;

/**
 * Gathers six dependencies for provideJWTAuthenticator. Only the sources given to the constructor
 * are stored. Every get() fetches all six again and calls the module again.
 */
public final class NetworkModule_ProvideJWTAuthenticatorFactory implements c<JWTAuthenticator> {
  private final NetworkModule module;

  private final a<r.b> retrofitBuilderProvider;

  private final a<x.b> defaultOkHttpBuilderProvider;

  private final a<Scheduler> schedulerProvider;

  private final a<SessionCredentialsStore> sessionStoreProvider;

  private final a<PublishSubject<o>> disconnectTriggerProvider;

  private final a<Gson> gsonProvider;

  public NetworkModule_ProvideJWTAuthenticatorFactory(NetworkModule module,
      a<r.b> retrofitBuilderProvider, a<x.b> defaultOkHttpBuilderProvider,
      a<Scheduler> schedulerProvider, a<SessionCredentialsStore> sessionStoreProvider,
      a<PublishSubject<o>> disconnectTriggerProvider, a<Gson> gsonProvider) {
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
      a<r.b> retrofitBuilderProvider, a<x.b> defaultOkHttpBuilderProvider,
      a<Scheduler> schedulerProvider, a<SessionCredentialsStore> sessionStoreProvider,
      a<PublishSubject<o>> disconnectTriggerProvider, a<Gson> gsonProvider) {
    return new NetworkModule_ProvideJWTAuthenticatorFactory(module, retrofitBuilderProvider, defaultOkHttpBuilderProvider, schedulerProvider, sessionStoreProvider, disconnectTriggerProvider, gsonProvider);
  }

  public static JWTAuthenticator provideInstance(NetworkModule module,
      a<r.b> retrofitBuilderProvider, a<x.b> defaultOkHttpBuilderProvider,
      a<Scheduler> schedulerProvider, a<SessionCredentialsStore> sessionStoreProvider,
      a<PublishSubject<o>> disconnectTriggerProvider, a<Gson> gsonProvider) {
    // Java evaluates arguments left to right, so the sources are read in order, from
    // retrofitBuilderProvider to gsonProvider. If one throws, the later ones are not read and the
    // module method is not called.
    return proxyProvideJWTAuthenticator(module, retrofitBuilderProvider.get(), defaultOkHttpBuilderProvider.get(), schedulerProvider.get(), sessionStoreProvider.get(), disconnectTriggerProvider.get(), gsonProvider.get());
  }

  public static JWTAuthenticator proxyProvideJWTAuthenticator(NetworkModule instance,
      r.b retrofitBuilder, x.b defaultOkHttpBuilder, Scheduler scheduler,
      SessionCredentialsStore sessionStore, PublishSubject<o> disconnectTrigger, Gson gson) {
    // The authenticator returned by the module is passed to g_2.a with the null-return message.
    return g_2.a(instance.provideJWTAuthenticator(retrofitBuilder, defaultOkHttpBuilder, scheduler, sessionStore, disconnectTrigger, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
