/*
 * Builds an EarningCoordinator for dependency injection by delegating to
 * EarningModule.coordinator. get resolves one EarningComponent and one
 * EarningDisplayComponent.Builder from the stored providers, then hands them through
 * provideInstance to proxyCoordinator, which calls the module and rejects a null result. Nothing
 * is cached here, so every get call asks the module again.
 */
package com.melvania.driver.features.earning;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EarningModule_CoordinatorFactory implements Factory<EarningCoordinator> {
  private final EarningModule module;

  private final Provider<EarningComponent> componentProvider;

  private final Provider<EarningDisplayComponent.Builder> displayBuilderProvider;

  public EarningModule_CoordinatorFactory(
      EarningModule module,
      Provider<EarningComponent> componentProvider,
      Provider<EarningDisplayComponent.Builder> displayBuilderProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
    this.displayBuilderProvider = displayBuilderProvider;
  }

  public static EarningModule_CoordinatorFactory create(
      EarningModule module,
      Provider<EarningComponent> componentProvider,
      Provider<EarningDisplayComponent.Builder> displayBuilderProvider) {
    return new EarningModule_CoordinatorFactory(module, componentProvider, displayBuilderProvider);
  }

  public static EarningCoordinator provideInstance(
      EarningModule module,
      Provider<EarningComponent> componentProvider,
      Provider<EarningDisplayComponent.Builder> displayBuilderProvider) {
    // The component is resolved before the display builder, because Java evaluates arguments left
    // to right.
    return proxyCoordinator(module, componentProvider.get(), displayBuilderProvider.get());
  }

  public static EarningCoordinator proxyCoordinator(
      EarningModule instance,
      EarningComponent component,
      EarningDisplayComponent.Builder displayBuilder) {
    // checkNotNull throws a NullPointerException carrying this message when the module returns
    // null, so a missing coordinator fails at injection rather than at first use.
    return Preconditions.checkNotNull(
        instance.coordinator(component, displayBuilder),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public EarningCoordinator get() {
    return provideInstance(module, componentProvider, displayBuilderProvider);
  }
}
