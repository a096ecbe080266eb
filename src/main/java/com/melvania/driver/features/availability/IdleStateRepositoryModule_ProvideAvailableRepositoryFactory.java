/*
 * Supplies an IdleStateRepository by taking a Retrofit and a Scheduler from their providers and
 * passing them to IdleStateRepositoryModule.provideAvailableRepository. get() goes through
 * provideInstance, which reads both providers on each call. It then goes through the proxy method,
 * which rejects a null result. Nothing is cached here, so each get() asks the module again.
 */
package com.melvania.driver.features.availability;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.Scheduler;

import retrofit2.Retrofit;

public final class IdleStateRepositoryModule_ProvideAvailableRepositoryFactory implements Factory<IdleStateRepository> {
    private final IdleStateRepositoryModule module;
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<Scheduler> schedulerProvider;

    public IdleStateRepositoryModule_ProvideAvailableRepositoryFactory(IdleStateRepositoryModule module, Provider<Retrofit> retrofitProvider, Provider<Scheduler> schedulerProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public IdleStateRepository get() {
        return provideInstance(module, retrofitProvider, schedulerProvider);
    }

    public static IdleStateRepositoryModule_ProvideAvailableRepositoryFactory create(IdleStateRepositoryModule module, Provider<Retrofit> retrofitProvider, Provider<Scheduler> schedulerProvider) {
        return new IdleStateRepositoryModule_ProvideAvailableRepositoryFactory(module, retrofitProvider, schedulerProvider);
    }

    public static IdleStateRepository provideInstance(IdleStateRepositoryModule module, Provider<Retrofit> retrofitProvider, Provider<Scheduler> schedulerProvider) {
        // Both providers are read at call time, not at construction, so this factory can exist
        // before any Retrofit or Scheduler has been made.
        return proxyProvideAvailableRepository(module, retrofitProvider.get(), schedulerProvider.get());
    }

    public static IdleStateRepository proxyProvideAvailableRepository(IdleStateRepositoryModule instance, Retrofit retrofit, Scheduler scheduler) {
        // A null from the module throws NullPointerException with this message instead of reaching
        // the caller.
        return Preconditions.checkNotNull(instance.provideAvailableRepository(retrofit, scheduler), "Cannot return null from a non-@Nullable @Provides method");
    }
}
