/*
 * Builds a PhasesCoordinator for Dagger by passing six dependencies to PhasesModule.coordinator.
 * get() hands the stored providers to the static provideInstance, which calls each provider once
 * and forwards the results to proxyCoordinator; that method invokes the module and throws if it
 * returned null. One input is a MigrationBannerViewHolder provider, a slot that
 * PhasesModule_BannerViewHolderFactory fits by type. Nothing is cached, so every get() returns
 * whatever a fresh call to the module produces.
 */
package com.melvania.driver.features.migration.phases;

import android.view.ViewGroup;

import com.melvania.driver.features.migration.banner.MigrationBannerViewHolder;
import com.melvania.driver.features.migration.onboarding.MigrationOnboardingComponent;
import com.melvania.driver.features.migration.onboarding.MigrationOnboardingCoordinator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({
		"rawtypes",
		"unchecked"
})
public final class PhasesModule_CoordinatorFactory implements Factory<PhasesCoordinator> {

	private final PhasesModule module;

	// Like every provider here, this is resolved only inside get(), so the PhasesComponent value
	// is obtained at request time and not when this factory is built.
	private final Provider<PhasesComponent> componentProvider;
	private final Provider<ViewGroup> containerProvider;
	private final Provider<MigrationBannerViewHolder> bannerViewHolderProvider;
	private final Provider<ToolbarManipulator> toolbarManipulatorProvider;
	// The wildcard lets a function accepting any supertype of
	// MigrationOnboardingCoordinator.WebPage be supplied. Because it returns Unit, the receiver
	// can call it only for its side effect.
	private final Provider<Function1<? super MigrationOnboardingCoordinator.WebPage, Unit>> goToWebPageProvider;
	// Supplies a Builder rather than a built component, so configuring and building it is left to
	// whoever receives it.
	private final Provider<MigrationOnboardingComponent.Builder> migrationOnboardingComponentProvider;

	// Keeps the references without checking them; a null provider fails only when get() calls it.
	public PhasesModule_CoordinatorFactory(PhasesModule module, Provider<PhasesComponent> componentProvider,
	                                       Provider<ViewGroup> containerProvider,
	                                       Provider<MigrationBannerViewHolder> bannerViewHolderProvider,
	                                       Provider<ToolbarManipulator> toolbarManipulatorProvider,
	                                       Provider<Function1<? super MigrationOnboardingCoordinator.WebPage, Unit>> goToWebPageProvider,
	                                       Provider<MigrationOnboardingComponent.Builder> migrationOnboardingComponentProvider
	) {
		this.module = module;

		this.componentProvider = componentProvider;
		this.containerProvider = containerProvider;
		this.bannerViewHolderProvider = bannerViewHolderProvider;
		this.toolbarManipulatorProvider = toolbarManipulatorProvider;
		this.goToWebPageProvider = goToWebPageProvider;
		this.migrationOnboardingComponentProvider = migrationOnboardingComponentProvider;
	}

	// Static equivalent of the constructor with identical argument order.
	public static PhasesModule_CoordinatorFactory create(PhasesModule module,
	                                                     Provider<PhasesComponent> componentProvider,
	                                                     Provider<ViewGroup> containerProvider,
	                                                     Provider<MigrationBannerViewHolder> bannerViewHolderProvider,
	                                                     Provider<ToolbarManipulator> toolbarManipulatorProvider,
	                                                     Provider<Function1<? super MigrationOnboardingCoordinator.WebPage, Unit>> goToWebPageProvider,
	                                                     Provider<MigrationOnboardingComponent.Builder> migrationOnboardingComponentProvider
	) {
		return new PhasesModule_CoordinatorFactory(module, componentProvider, containerProvider, bannerViewHolderProvider, toolbarManipulatorProvider, goToWebPageProvider, migrationOnboardingComponentProvider);
	}

	public static PhasesCoordinator provideInstance(PhasesModule module,
	                                                Provider<PhasesComponent> componentProvider,
	                                                Provider<ViewGroup> containerProvider,
	                                                Provider<MigrationBannerViewHolder> bannerViewHolderProvider,
	                                                Provider<ToolbarManipulator> toolbarManipulatorProvider,
	                                                Provider<Function1<? super MigrationOnboardingCoordinator.WebPage, Unit>> goToWebPageProvider,
	                                                Provider<MigrationOnboardingComponent.Builder> migrationOnboardingComponentProvider
	) {
		// Each provider is queried exactly once per call, left to right from componentProvider to
		// migrationOnboardingComponentProvider. An exception from any provider stops the chain
		// before the module is called.
		return proxyCoordinator(module, componentProvider.get(), containerProvider.get(), bannerViewHolderProvider.get(), toolbarManipulatorProvider.get(), goToWebPageProvider.get(), migrationOnboardingComponentProvider.get());
	}

	public static PhasesCoordinator proxyCoordinator(PhasesModule instance,
	                                                 PhasesComponent component,
	                                                 ViewGroup container,
	                                                 MigrationBannerViewHolder bannerViewHolder,
	                                                 ToolbarManipulator toolbarManipulator,
	                                                 Function1<? super MigrationOnboardingCoordinator.WebPage, Unit> goToWebPage,
	                                                 MigrationOnboardingComponent.Builder migrationOnboardingComponentBuilder
	) {
		PhasesCoordinator result = instance
				.coordinator(component, container, bannerViewHolder, toolbarManipulator, goToWebPage, migrationOnboardingComponentBuilder);
		// Throws a NullPointerException with this message when the module returns null, so a
		// PhasesCoordinator from this factory is never null.
		Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
		return result;
	}

	// Factory entry point; it repeats the whole provider-to-module chain on every call.
	@Override
	public PhasesCoordinator get() {
		return provideInstance(module, componentProvider, containerProvider, bannerViewHolderProvider, toolbarManipulatorProvider, goToWebPageProvider, migrationOnboardingComponentProvider);
	}

}
