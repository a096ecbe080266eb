package com.melvania.driver.features.migration.phases;

import android.view.ViewGroup;

import com.melvania.driver.features.migration.banner.MigrationBannerViewHolder;
import com.melvania.driver.features.migration.onboarding.MigrationOnboardingComponent;
import com.melvania.driver.features.migration.onboarding.MigrationOnboardingCoordinator;

import f.c.c;
import f.c.g_2;

import g.a.a;

import kotlin.o;
import kotlin.u.c.l;

@SuppressWarnings({
		"rawtypes",
		"unchecked"
})
public final class PhasesModule_CoordinatorFactory implements c<PhasesCoordinator> {

	private final PhasesModule module;

	private final a<PhasesComponent> componentProvider;
	private final a<ViewGroup> containerProvider;
	private final a<MigrationBannerViewHolder> bannerViewHolderProvider;
	private final a<ToolbarManipulator> toolbarManipulatorProvider;
	private final a<l<? super MigrationOnboardingCoordinator.WebPage, o>> goToWebPageProvider;
	private final a<MigrationOnboardingComponent.Builder> migrationOnboardingComponentProvider;

	public PhasesModule_CoordinatorFactory(PhasesModule module, a<PhasesComponent> componentProvider,
	                                       a<ViewGroup> containerProvider,
	                                       a<MigrationBannerViewHolder> bannerViewHolderProvider,
	                                       a<ToolbarManipulator> toolbarManipulatorProvider,
	                                       a<l<? super MigrationOnboardingCoordinator.WebPage, o>> goToWebPageProvider,
	                                       a<MigrationOnboardingComponent.Builder> migrationOnboardingComponentProvider
	) {
		this.module = module;

		this.componentProvider = componentProvider;
		this.containerProvider = containerProvider;
		this.bannerViewHolderProvider = bannerViewHolderProvider;
		this.toolbarManipulatorProvider = toolbarManipulatorProvider;
		this.goToWebPageProvider = goToWebPageProvider;
		this.migrationOnboardingComponentProvider = migrationOnboardingComponentProvider;
	}

	public static PhasesModule_CoordinatorFactory create(PhasesModule module,
	                                                     a<PhasesComponent> componentProvider,
	                                                     a<ViewGroup> containerProvider,
	                                                     a<MigrationBannerViewHolder> bannerViewHolderProvider,
	                                                     a<ToolbarManipulator> toolbarManipulatorProvider,
	                                                     a<l<? super MigrationOnboardingCoordinator.WebPage, o>> goToWebPageProvider,
	                                                     a<MigrationOnboardingComponent.Builder> migrationOnboardingComponentProvider
	) {
		return new PhasesModule_CoordinatorFactory(module, componentProvider, containerProvider, bannerViewHolderProvider, toolbarManipulatorProvider, goToWebPageProvider, migrationOnboardingComponentProvider);
	}

	public static PhasesCoordinator provideInstance(PhasesModule module,
	                                                a<PhasesComponent> componentProvider,
	                                                a<ViewGroup> containerProvider,
	                                                a<MigrationBannerViewHolder> bannerViewHolderProvider,
	                                                a<ToolbarManipulator> toolbarManipulatorProvider,
	                                                a<l<? super MigrationOnboardingCoordinator.WebPage, o>> goToWebPageProvider,
	                                                a<MigrationOnboardingComponent.Builder> migrationOnboardingComponentProvider
	) {
		// Resolved left to right in argument order. Each call runs bannerViewHolderProvider.get()
		// exactly once, so whatever that provider does on each call also happens on every
		// coordinator request.
		return proxyCoordinator(module, componentProvider.get(), containerProvider.get(), bannerViewHolderProvider.get(), toolbarManipulatorProvider.get(), goToWebPageProvider.get(), migrationOnboardingComponentProvider.get());
	}

	// Takes already resolved values, so the coordinator can be built from plain instances with no
	// providers.
	public static PhasesCoordinator proxyCoordinator(PhasesModule instance,
	                                                 PhasesComponent component,
	                                                 ViewGroup container,
	                                                 MigrationBannerViewHolder bannerViewHolder,
	                                                 ToolbarManipulator toolbarManipulator,
	                                                 l<? super MigrationOnboardingCoordinator.WebPage, o> goToWebPage,
	                                                 MigrationOnboardingComponent.Builder migrationOnboardingComponentBuilder
	) {
		PhasesCoordinator result = instance
				.coordinator(component, container, bannerViewHolder, toolbarManipulator, goToWebPage, migrationOnboardingComponentBuilder);
		// The module's result is passed with a non-null message because coordinator is not
		// declared @Nullable.
		g_2.a(result, "Cannot return null from a non-@Nullable @Provides method");
		return result;
	}

	// No caching: every call resolves all providers again and asks the module again.
	@Override
	public PhasesCoordinator get() {
		return provideInstance(module, componentProvider, containerProvider, bannerViewHolderProvider, toolbarManipulatorProvider, goToWebPageProvider, migrationOnboardingComponentProvider);
	}

}
