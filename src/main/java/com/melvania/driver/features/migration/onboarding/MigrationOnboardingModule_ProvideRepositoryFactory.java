package com.melvania.driver.features.migration.onboarding;

import com.melvania.driver.features.migration.onboarding.data.MigrationOnboardingRepository;

import f.c.c;
import f.c.g_2;

import g.a.a;

import io.reactivex.Scheduler;

import retrofit2.r;

/**
 * Builds the repository from retrofitProvider's value and the I/O scheduler. Each get() queries
 * both providers again and keeps no instance.
 */
public final class MigrationOnboardingModule_ProvideRepositoryFactory implements c<MigrationOnboardingRepository> {
  private final MigrationOnboardingModule module;

  private final a<r> retrofitProvider;

  private final a<Scheduler> ioSchedulerProvider;

  public MigrationOnboardingModule_ProvideRepositoryFactory(MigrationOnboardingModule module,
      a<r> retrofitProvider, a<Scheduler> ioSchedulerProvider) {

    this.module = module;

    this.retrofitProvider = retrofitProvider;

    this.ioSchedulerProvider = ioSchedulerProvider;

  }

  /**
   * The two providers have different types, so passing them in the wrong order fails to compile
   * rather than misbinding.
   */
  public static MigrationOnboardingModule_ProvideRepositoryFactory create(
      MigrationOnboardingModule module, a<r> retrofitProvider,
      a<Scheduler> ioSchedulerProvider) {

    return new MigrationOnboardingModule_ProvideRepositoryFactory(
      module,
      retrofitProvider,
      ioSchedulerProvider
    );
  }

  public static MigrationOnboardingRepository provideInstance(MigrationOnboardingModule module,
      a<r> retrofitProvider, a<Scheduler> ioSchedulerProvider) {

    return proxyProvideRepository(
      module,
      retrofitProvider.get(),
      ioSchedulerProvider.get()
    );
  }

  public static MigrationOnboardingRepository proxyProvideRepository(
      MigrationOnboardingModule module, r retrofit, Scheduler ioScheduler) {

    MigrationOnboardingRepository repository = module.provideRepository(
      retrofit,
      ioScheduler
    );
    g_2.a(
      repository,
      "Cannot return null from a non-@Nullable @Provides method"
    );
    return repository;
  }

  @Override
  public MigrationOnboardingRepository get() {
    return provideInstance(
      module,
      retrofitProvider,
      ioSchedulerProvider
    );
  }
}
