/*
 * Fills an IdleFragment's five injected fields from providers given to the constructor.
 * injectMembers reads each provider once, in the order the fields are declared, and passes the
 * value to a static setter that assigns the fragment field directly. The setters also work on
 * their own. The swipr delegate has the same SwiprBinding<IdleStatePresenter, In, Out> type that
 * the ProvideSwiprDelegate factory in this package builds.
 */
package com.melvania.driver.module.drive.layers;

import com.melvania.driver.features.availability.IdleStatePresenter;
import com.melvania.driver.features.availability.IdleStateRepository;
import com.melvania.driver.features.availability.In;
import com.melvania.driver.features.availability.Out;
import com.melvania.driver.module.drive.DestinationModeManager;
import com.melvania.driver.utility.PackageManagerWrapper;
import com.torvelix.swipr.SwiprBinding;

import javax.inject.Provider;

import io.reactivex.Scheduler;

public final class IdleFragment_MembersInjector {

	private Provider<DestinationModeManager> destinationModeManagerProvider;
	private Provider<SwiprBinding<IdleStatePresenter, In, Out>> swiprViewDelegateProvider;

	private Provider<IdleStateRepository> idleStateRepositoryProvider;
	private Provider<PackageManagerWrapper> packageManagerWrapperProvider;
	private Provider<Scheduler> ioSchedulerProvider;

	/**
	 * Providers are stored unchecked. A null one surfaces as a NullPointerException on its get()
	 * inside injectMembers.
	 */
	public IdleFragment_MembersInjector(
		Provider<DestinationModeManager> destinationModeManagerProvider,
		Provider<SwiprBinding<IdleStatePresenter, In, Out>> swiprViewDelegateProvider,
		Provider<IdleStateRepository> idleStateRepositoryProvider,
		Provider<PackageManagerWrapper> packageManagerWrapperProvider,
		Provider<Scheduler> ioSchedulerProvider) {
		this.destinationModeManagerProvider = destinationModeManagerProvider;
		this.swiprViewDelegateProvider = swiprViewDelegateProvider;
		this.idleStateRepositoryProvider = idleStateRepositoryProvider;
		this.packageManagerWrapperProvider = packageManagerWrapperProvider;
		this.ioSchedulerProvider = ioSchedulerProvider;
	}

	public static void injectDestinationModeManager(IdleFragment fragment,
			DestinationModeManager destinationModeManager) {
		fragment.destinationModeManager = destinationModeManager;
	}

	public static void injectIdleStateRepository(IdleFragment fragment, IdleStateRepository idleStateRepository) {
		fragment.idleStateRepository = idleStateRepository;
	}

	public static void injectIoScheduler(IdleFragment fragment, Scheduler ioScheduler) {
		fragment.ioScheduler = ioScheduler;
	}

	public static void injectPackageManagerWrapper(IdleFragment fragment, PackageManagerWrapper packageManagerWrapper) {
		fragment.packageManagerWrapper = packageManagerWrapper;
	}

	/**
	 * The fragment receives the binding object itself, not a provider, so it holds one binding per
	 * injection.
	 */
	public static void injectSwiprViewDelegate(IdleFragment fragment,
			SwiprBinding<IdleStatePresenter, In, Out> swiprViewDelegate) {
		fragment.swiprViewDelegate = swiprViewDelegate;
	}

	/**
	 * The cast throws ClassCastException for any object that is not an IdleFragment.
	 */
	public void injectMembers(Object instance) {
		injectMembers((IdleFragment)instance);
	}

	/**
	 * Each call reads all five providers again. Injecting the same fragment twice therefore
	 * replaces every field with whatever the providers return at that moment.
	 */
	public void injectMembers(IdleFragment instance) {
		injectDestinationModeManager(instance, destinationModeManagerProvider.get());
		injectSwiprViewDelegate(instance, swiprViewDelegateProvider.get());
		injectIdleStateRepository(instance, idleStateRepositoryProvider.get());
		injectPackageManagerWrapper(instance, packageManagerWrapperProvider.get());
		injectIoScheduler(instance, ioSchedulerProvider.get());
	}
}
