/*
 * Sets the phasesCoordinator field on a MigrationPhasesActivity. The static method assigns a
 * coordinator it is given, while the instance methods take one from the stored provider; the
 * Object overload casts first and throws ClassCastException for any other type.
 */
package com.melvania.driver.features.migration.phases;

import javax.inject.Provider;

public final class MigrationPhasesActivity_MembersInjector {
  private Provider<PhasesCoordinator> phasesCoordinatorProvider;

  public MigrationPhasesActivity_MembersInjector(Provider<PhasesCoordinator> phasesCoordinatorProvider) {
    this.phasesCoordinatorProvider = phasesCoordinatorProvider;
  }

  public static void injectPhasesCoordinator(MigrationPhasesActivity instance, PhasesCoordinator phasesCoordinator) {
    instance.phasesCoordinator = phasesCoordinator;
  }

  public void injectMembers(Object instance) {
    injectMembers((MigrationPhasesActivity) instance);
  }

  public void injectMembers(MigrationPhasesActivity instance) {
    injectPhasesCoordinator(instance, phasesCoordinatorProvider.get());
  }
}
