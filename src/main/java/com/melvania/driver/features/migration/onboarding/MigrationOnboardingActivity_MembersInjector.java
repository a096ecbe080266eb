/*
 * Stores a MigrationOnboardingComponent.Builder in the activity's
 * migrationOnboardingComponentBuilder field. The builder comes either from the held provider
 * through injectMembers, or is passed directly to the static method that the activity component
 * calls.
 */
package com.melvania.driver.features.migration.onboarding;

import javax.inject.Provider;

public final class MigrationOnboardingActivity_MembersInjector {
  private Provider<MigrationOnboardingComponent.Builder> migrationOnboardingComponentBuilderProvider;

  public MigrationOnboardingActivity_MembersInjector(
    Provider<MigrationOnboardingComponent.Builder> migrationOnboardingComponentBuilderProvider) {
    this.migrationOnboardingComponentBuilderProvider = migrationOnboardingComponentBuilderProvider;
  }

  public void injectMembers(Object instance) {
    // This overload casts its argument, so passing anything other than a
    // MigrationOnboardingActivity throws ClassCastException.
    injectMembers((MigrationOnboardingActivity) instance);
  }

  public void injectMembers(MigrationOnboardingActivity instance) {
    injectMigrationOnboardingComponentBuilder(instance, migrationOnboardingComponentBuilderProvider.get());
  }

  public static void injectMigrationOnboardingComponentBuilder(
      MigrationOnboardingActivity instance,
      MigrationOnboardingComponent.Builder migrationOnboardingComponentBuilder) {
    // This is a plain field assignment, so a later call replaces the earlier builder.
    instance.migrationOnboardingComponentBuilder = migrationOnboardingComponentBuilder;
  }
}
