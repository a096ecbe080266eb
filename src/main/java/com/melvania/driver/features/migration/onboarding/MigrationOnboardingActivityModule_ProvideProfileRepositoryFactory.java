/*
 * Supplies a ProfileRepository by taking a Retrofit and an IO scheduler from their providers and
 * passing them to MigrationOnboardingActivityModule.provideProfileRepository. get() resolves both
 * providers and calls the module on every call. Caching happens only when a caller wraps this
 * factory, as the activity component does with DoubleCheck.
 */
package com.melvania.driver.features.migration.onboarding;

import com.melvania.driver.features.profile.data.ProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.Scheduler;

import retrofit2.Retrofit;

public final class MigrationOnboardingActivityModule_ProvideProfileRepositoryFactory implements Factory<ProfileRepository> {
  private final MigrationOnboardingActivityModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  public MigrationOnboardingActivityModule_ProvideProfileRepositoryFactory(
      MigrationOnboardingActivityModule module, Provider<Retrofit> retrofitProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  @Override
  public ProfileRepository get() {
    return provideInstance(module, retrofitProvider, ioSchedulerProvider);
  }

  public static ProfileRepository provideInstance(MigrationOnboardingActivityModule module,
      Provider<Retrofit> retrofitProvider, Provider<Scheduler> ioSchedulerProvider) {
    // The providers are resolved in argument order, Retrofit first, so a failing Retrofit getter
    // stops the call before the scheduler is requested.
    return proxyProvideProfileRepository(module, retrofitProvider.get(), ioSchedulerProvider.get());
  }

  public static MigrationOnboardingActivityModule_ProvideProfileRepositoryFactory create(
      MigrationOnboardingActivityModule module, Provider<Retrofit> retrofitProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return new MigrationOnboardingActivityModule_ProvideProfileRepositoryFactory(module, retrofitProvider, ioSchedulerProvider);
  }

  public static ProfileRepository proxyProvideProfileRepository(
      MigrationOnboardingActivityModule instance, Retrofit retrofit, Scheduler ioScheduler) {
    // A null from the module method becomes a NullPointerException carrying this message instead
    // of reaching the caller.
    return Preconditions.checkNotNull(instance.provideProfileRepository(retrofit, ioScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
