/*
 * Assigns the activity's selectCarComponentBuilder field, either from a given builder through the
 * static method or from a stored provider through injectMembers.
 */
package com.melvania.driver.features.selectcar;

import javax.inject.Provider;

public final class SelectCarActivity_MembersInjector {
  public static void injectSelectCarComponentBuilder(
      SelectCarActivity instance, SelectCarComponent.Builder selectCarComponentBuilder) {
    instance.selectCarComponentBuilder = selectCarComponentBuilder;
  }

  private Provider<SelectCarComponent.Builder> selectCarComponentBuilderProvider;

  public SelectCarActivity_MembersInjector(
    Provider<SelectCarComponent.Builder> selectCarComponentBuilderProvider) {
    this.selectCarComponentBuilderProvider = selectCarComponentBuilderProvider;
  }

  /**
   * Casts before delegating, so any object that is not a SelectCarActivity fails with a
   * ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((SelectCarActivity) instance);
  }

  public void injectMembers(SelectCarActivity instance) {
    injectSelectCarComponentBuilder(instance, selectCarComponentBuilderProvider.get());
  }
}
