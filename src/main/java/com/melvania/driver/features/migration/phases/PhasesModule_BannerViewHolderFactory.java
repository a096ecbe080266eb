/*
 * Builds a MigrationBannerViewHolder for Dagger by delegating to PhasesModule.bannerViewHolder. An
 * instance holds the module and six providers. get() passes them to the static provideInstance,
 * which pulls one value from each provider and hands the values to proxyBannerViewHolder, where
 * the module is called and a null result is rejected. Callers can use either path: create wraps
 * providers for later get() calls, while proxyBannerViewHolder takes ready values and skips
 * providers entirely. Nothing is cached here, so every get() reaches the module method again.
 */
package com.melvania.driver.features.migration.phases;

import android.view.ViewGroup;

import com.melvania.driver.features.availability.IdleStateRepository;
import com.melvania.driver.features.migration.banner.MigrationBannerViewHolder;
import com.melvania.driver.service.driver_state.DriverStateManager;
import com.melvania.driver.utility.PackageManagerWrapper;
import com.melvania.driver.utility.tracking.TrackingManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.Scheduler;

@SuppressWarnings({
		"rawtypes",
		"unchecked"
})
public final class PhasesModule_BannerViewHolderFactory implements Factory<MigrationBannerViewHolder> {

	// The module whose bannerViewHolder method does the actual construction; it is held as an
	// instance because that method is called on it.
	private final PhasesModule module;

	// Providers are stored unread and only queried inside get(), so each dependency is resolved
	// when a holder is requested rather than when this factory is built.
	private final Provider<ViewGroup> containerProvider;
	private final Provider<DriverStateManager> driverStateManagerProvider;
	private final Provider<IdleStateRepository> idleStateRepositoryProvider;
	private final Provider<Scheduler> ioSchedulerProvider;
	private final Provider<TrackingManager> trackingManagerProvider;
	private final Provider<PackageManagerWrapper> packageManagerWrapperProvider;

	// Stores the module and providers exactly as given, with no null checks; a null provider
	// surfaces later as a NullPointerException when get() calls it.
	public PhasesModule_BannerViewHolderFactory(PhasesModule module, Provider<ViewGroup> containerProvider,
	                                            Provider<DriverStateManager> driverStateManagerProvider,
	                                            Provider<IdleStateRepository> idleStateRepositoryProvider,
	                                            Provider<Scheduler> ioSchedulerProvider,
	                                            Provider<TrackingManager> trackingManagerProvider,
	                                            Provider<PackageManagerWrapper> packageManagerWrapperProvider
	) {
		this.module = module;

		this.containerProvider = containerProvider;

		this.driverStateManagerProvider = driverStateManagerProvider;
		this.idleStateRepositoryProvider = idleStateRepositoryProvider;
		this.ioSchedulerProvider = ioSchedulerProvider;
		this.trackingManagerProvider = trackingManagerProvider;
		this.packageManagerWrapperProvider = packageManagerWrapperProvider;
	}

	// Static equivalent of the constructor, taking the same arguments in the same order.
	public static PhasesModule_BannerViewHolderFactory create(PhasesModule module,
	                                                          Provider<ViewGroup> containerProvider,
	                                                          Provider<DriverStateManager> driverStateManagerProvider,
	                                                          Provider<IdleStateRepository> idleStateRepositoryProvider,
	                                                          Provider<Scheduler> ioSchedulerProvider,
	                                                          Provider<TrackingManager> trackingManagerProvider,
	                                                          Provider<PackageManagerWrapper> packageManagerWrapperProvider
	) {
		return new PhasesModule_BannerViewHolderFactory(module, containerProvider, driverStateManagerProvider, idleStateRepositoryProvider, ioSchedulerProvider, trackingManagerProvider, packageManagerWrapperProvider);
	}

	public static MigrationBannerViewHolder provideInstance(PhasesModule module,
	                                                        Provider<ViewGroup> containerProvider,
	                                                        Provider<DriverStateManager> driverStateManagerProvider,
	                                                        Provider<IdleStateRepository> idleStateRepositoryProvider,
	                                                        Provider<Scheduler> ioSchedulerProvider,
	                                                        Provider<TrackingManager> trackingManagerProvider,
	                                                        Provider<PackageManagerWrapper> packageManagerWrapperProvider
	) {
		// Java evaluates arguments left to right, so containerProvider.get() runs first and
		// packageManagerWrapperProvider.get() last. If one provider throws, the providers after it
		// are never queried and the module is not called.
		return proxyBannerViewHolder(module, containerProvider.get(), driverStateManagerProvider.get(), idleStateRepositoryProvider.get(), ioSchedulerProvider.get(), trackingManagerProvider.get(), packageManagerWrapperProvider.get());
	}

	public static MigrationBannerViewHolder proxyBannerViewHolder(PhasesModule instance,
	                                                              ViewGroup container,
	                                                              DriverStateManager driverStateManager,
	                                                              IdleStateRepository idleStateRepository,
	                                                              Scheduler ioScheduler,
	                                                              TrackingManager trackingManager,
	                                                              PackageManagerWrapper packageManagerWrapper
	) {
		MigrationBannerViewHolder result = instance
				.bannerViewHolder(container, driverStateManager, idleStateRepository, ioScheduler, trackingManager, packageManagerWrapper);
		// Throws a NullPointerException with this message if the module returned null, so callers
		// of get() or provideInstance never receive null.
		Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
		return result;
	}

	// Entry point used through the Factory interface; each call runs the full provider-to-module
	// chain again.
	@Override
	public MigrationBannerViewHolder get() {
		return provideInstance(module, containerProvider, driverStateManagerProvider, idleStateRepositoryProvider, ioSchedulerProvider, trackingManagerProvider, packageManagerWrapperProvider);
	}

}
