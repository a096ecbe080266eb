/*
 * Supplies a MigrationOnboardingRepository that the module builds from a Retrofit instance and a
 * Scheduler. get() passes both stored providers to provideInstance, which resolves them and calls
 * the proxy method, where the module runs and a null repository is rejected.
 */
package com.melvania.driver.features.migration.onboarding;

import com.melvania.driver.features.migration.onboarding.data.MigrationOnboardingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.Scheduler;

import retrofit2.Retrofit;

public final class MigrationOnboardingModule_ProvideRepositoryFactory implements Factory<MigrationOnboardingRepository> {
  private final MigrationOnboardingModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Only the field name marks this as an I/O scheduler; the type is plain Scheduler, so any
   * Scheduler binding passed in is accepted.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  public MigrationOnboardingModule_ProvideRepositoryFactory(MigrationOnboardingModule module,
      Provider<Retrofit> retrofitProvider, Provider<Scheduler> ioSchedulerProvider) {

    this.module = module;

    this.retrofitProvider = retrofitProvider;

    this.ioSchedulerProvider = ioSchedulerProvider;

  }

  public static MigrationOnboardingModule_ProvideRepositoryFactory create(
      MigrationOnboardingModule module, Provider<Retrofit> retrofitProvider,
      Provider<Scheduler> ioSchedulerProvider) {

    return new MigrationOnboardingModule_ProvideRepositoryFactory(
      module,
      retrofitProvider,
      ioSchedulerProvider
    );
  }

  public static MigrationOnboardingRepository provideInstance(MigrationOnboardingModule module,
      Provider<Retrofit> retrofitProvider, Provider<Scheduler> ioSchedulerProvider) {

    // Retrofit is resolved before the scheduler; if the Retrofit provider fails, the scheduler
    // provider is never asked.
    return proxyProvideRepository(
      module,
      retrofitProvider.get(),
      ioSchedulerProvider.get()
    );
  }

  public static MigrationOnboardingRepository proxyProvideRepository(
      MigrationOnboardingModule module, Retrofit retrofit, Scheduler ioScheduler) {

    MigrationOnboardingRepository repository = module.provideRepository(
      retrofit,
      ioScheduler
    );
    // Throws NullPointerException with this message when the module returns null.
    Preconditions.checkNotNull(
      repository,
      "Cannot return null from a non-@Nullable @Provides method"
    );
    return repository;
  }

  @Override
  public MigrationOnboardingRepository get() {
    // Each get() resolves both providers and calls the module again, because this class keeps no
    // repository.
    return provideInstance(
      module,
      retrofitProvider,
      ioSchedulerProvider
    );
  }
}
