/*
 * Sets the activity's migrationOffboardingComponentBuilder field. The value comes either from the
 * argument of the static method or from the stored provider when injectMembers runs.
 */
package com.melvania.driver.features.migration.offboarding;

import javax.inject.Provider;

public final class MigrationOffboardingActivity_MembersInjector {
  private Provider<MigrationOffboardingComponent.Builder> migrationOffboardingComponentBuilderProvider;

  public MigrationOffboardingActivity_MembersInjector(
    Provider<MigrationOffboardingComponent.Builder> migrationOffboardingComponentBuilderProvider) {
    this.migrationOffboardingComponentBuilderProvider = migrationOffboardingComponentBuilderProvider;
  }

  public static void injectMigrationOffboardingComponentBuilder(
      MigrationOffboardingActivity instance,
      MigrationOffboardingComponent.Builder migrationOffboardingComponentBuilder) {
    instance.migrationOffboardingComponentBuilder = migrationOffboardingComponentBuilder;
  }

  /**
   * Casts before delegating, so any object that is not a MigrationOffboardingActivity causes a
   * ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((MigrationOffboardingActivity) instance);
  }

  public void injectMembers(MigrationOffboardingActivity instance) {
    // Calls the provider's get() on every injection, so whether activities share a builder depends
    // only on that provider.
    injectMigrationOffboardingComponentBuilder(instance, migrationOffboardingComponentBuilderProvider.get());
  }
}
