/*
 * Fills a MapActivity's injected fields from sixteen providers that are handed over once, at
 * construction. Each injectMembers call reads every provider with get() and passes the value to a
 * setter. The first eight values go to BaseActivity_MembersInjector's static setters. The other
 * eight go to the static setters here, which assign MapActivity fields directly. Those static
 * setters can also be called on their own to set a single field without building the injector.
 */
package com.melvania.driver.module.drive;

import com.melvania.driver.core.manager.SoundManager;
import com.melvania.driver.core.provider.context.DevicePreferencesManager;
import com.melvania.driver.core.provider.context.Store;
import com.melvania.driver.features.auth.data.SessionCredentials;
import com.melvania.driver.features.availability.IdleStateRepository;
import com.melvania.driver.features.notifications.DialogManager;
import com.melvania.driver.features.payment.PaymentComponent;
import com.melvania.driver.module.common.BaseActivity_MembersInjector;
import com.melvania.driver.module.drive.map.SurgeTileProvider;
import com.melvania.driver.module.surge.SurgeInteractor;
import com.melvania.driver.service.driver_state.DriverStateManager;
import com.melvania.driver.service.position.PositionInteractor;
import com.melvania.driver.supplier.AppSupplierManager;
import com.melvania.driver.utility.reporting.BugReporterManager;
import com.melvania.driver.utility.tracking.TrackingManager;

import javax.inject.Provider;

import io.reactivex.Scheduler;

public final class MapActivity_MembersInjector {

	/**
	 * The provider is stored, not its value, so every injectMembers call does a fresh get().
	 * Whether that returns a shared object or a new one depends on the provider.
	 */
	private Provider<AppSupplierManager> appSupplierManagerProvider;
	private Provider<BugReporterManager> bugReporterManagerProvider;
	private Provider<DestinationModeManager> destinationModeManagerProvider;
	private Provider<DialogManager> dialogManagerProvider;
	private Provider<DriverStateManager> driverStateManagerProvider;
	private Provider<PositionInteractor> positionInteractorProvider;
	private Provider<Store<SessionCredentials>> sessionStoreProvider;
	private Provider<SoundManager> soundManagerProvider;
	private Provider<SurgeInteractor> surgeInteractorProvider;
	private Provider<SurgeTileProvider> surgeTileProvider;
	private Provider<TrackingManager> trackingManagerProvider;
	/**
	 * These two fields share the Provider<Scheduler> type, so only constructor position tells them
	 * apart. Passing them in swapped order would compile and silently swap the Android and IO
	 * schedulers on the activity.
	 */
	private Provider<Scheduler> androidSchedulerProvider;
	private Provider<Scheduler> ioSchedulerProvider;
	private Provider<PaymentComponent.Builder> paymentComponentBuilderProvider;
	private Provider<DevicePreferencesManager> devicePreferencesManagerProvider;
	private Provider<IdleStateRepository> idleRepositoryProvider;

	/**
	 * Arguments are kept as given with no null check. A null provider fails only later, with a
	 * NullPointerException, when injectMembers calls get() on it.
	 */
	public MapActivity_MembersInjector(
		Provider<AppSupplierManager> appSupplierManagerProvider,
		Provider<BugReporterManager> bugReporterManagerProvider,
		Provider<DestinationModeManager> destinationModeManagerProvider,
		Provider<DialogManager> dialogManagerProvider,
		Provider<DriverStateManager> driverStateManagerProvider,
		Provider<PositionInteractor> positionInteractorProvider,
		Provider<Store<SessionCredentials>> sessionStoreProvider,
		Provider<SoundManager> soundManagerProvider,
		Provider<SurgeInteractor> surgeInteractorProvider,
		Provider<SurgeTileProvider> surgeTileProvider,
		Provider<TrackingManager> trackingManagerProvider,
		Provider<Scheduler> androidSchedulerProvider,
		Provider<Scheduler> ioSchedulerProvider,
		Provider<PaymentComponent.Builder> paymentComponentBuilderProvider,
		Provider<DevicePreferencesManager> devicePreferencesManagerProvider,
		Provider<IdleStateRepository> idleRepositoryProvider) {
		this.appSupplierManagerProvider = appSupplierManagerProvider;
		this.bugReporterManagerProvider = bugReporterManagerProvider;
		this.destinationModeManagerProvider = destinationModeManagerProvider;
		this.dialogManagerProvider = dialogManagerProvider;
		this.driverStateManagerProvider = driverStateManagerProvider;
		this.positionInteractorProvider = positionInteractorProvider;
		this.sessionStoreProvider = sessionStoreProvider;
		this.soundManagerProvider = soundManagerProvider;
		this.surgeInteractorProvider = surgeInteractorProvider;
		this.surgeTileProvider = surgeTileProvider;
		this.trackingManagerProvider = trackingManagerProvider;
		this.androidSchedulerProvider = androidSchedulerProvider;
		this.ioSchedulerProvider = ioSchedulerProvider;
		this.paymentComponentBuilderProvider = paymentComponentBuilderProvider;
		this.devicePreferencesManagerProvider = devicePreferencesManagerProvider;
		this.idleRepositoryProvider = idleRepositoryProvider;
	}

	/**
	 * Assigns straight to the activity field, which compiles because MapActivity is in this
	 * package and the field is not private. The value is stored as passed, null included.
	 */
	public static void injectAndroidScheduler(MapActivity mapActivity, Scheduler androidScheduler) {
		mapActivity.androidScheduler = androidScheduler;
	}

	public static void injectDevicePreferencesManager(MapActivity mapActivity,
			DevicePreferencesManager devicePreferencesManager) {
		mapActivity.devicePreferencesManager = devicePreferencesManager;
	}

	public static void injectIdleRepository(MapActivity mapActivity, IdleStateRepository idleRepository) {
		mapActivity.idleRepository = idleRepository;
	}

	public static void injectIoScheduler(MapActivity mapActivity, Scheduler ioScheduler) {
		mapActivity.ioScheduler = ioScheduler;
	}

	public static void injectPaymentComponentBuilder(MapActivity mapActivity,
			PaymentComponent.Builder paymentComponentBuilder) {
		mapActivity.paymentComponentBuilder = paymentComponentBuilder;
	}

	public static void injectSurgeInteractor(MapActivity mapActivity, SurgeInteractor surgeInteractor) {
		mapActivity.surgeInteractor = surgeInteractor;
	}

	public static void injectSurgeTileProvider(MapActivity mapActivity, SurgeTileProvider surgeTileProvider) {
		mapActivity.surgeTileProvider = surgeTileProvider;
	}

	public static void injectTrackingManager(MapActivity mapActivity, TrackingManager trackingManager) {
		mapActivity.trackingManager = trackingManager;
	}

	/**
	 * Untyped entry point. The cast throws ClassCastException for anything that is not a
	 * MapActivity, before any provider is read.
	 */
	public void injectMembers(Object instance) {
		injectMembers((MapActivity)instance);
	}

	/**
	 * Providers are read and fields written one at a time in this order. If a get() throws, fields
	 * set by earlier lines stay set and the later ones stay unset.
	 */
	public void injectMembers(MapActivity instance) {
		// Members set through the base-activity setters are filled before MapActivity's own, so a
		// change to those setters affects this injection too.
		BaseActivity_MembersInjector.injectSessionStore(instance, sessionStoreProvider.get());
		BaseActivity_MembersInjector.injectPositionInteractor(instance, positionInteractorProvider.get());
		BaseActivity_MembersInjector.injectDriverStateManager(instance, driverStateManagerProvider.get());
		BaseActivity_MembersInjector.injectBugReporterManager(instance, bugReporterManagerProvider.get());
		BaseActivity_MembersInjector.injectDestinationModeManager(instance, destinationModeManagerProvider.get());
		BaseActivity_MembersInjector.injectAppSupplierManager(instance, appSupplierManagerProvider.get());
		BaseActivity_MembersInjector.injectDialogManager(instance, dialogManagerProvider.get());
		BaseActivity_MembersInjector.injectSoundManager(instance, soundManagerProvider.get());
		// From here on, each value goes through one of the static setters above, one per
		// MapActivity field.
		injectSurgeInteractor(instance, surgeInteractorProvider.get());
		injectSurgeTileProvider(instance, surgeTileProvider.get());
		injectTrackingManager(instance, trackingManagerProvider.get());
		injectAndroidScheduler(instance, androidSchedulerProvider.get());
		injectIoScheduler(instance, ioSchedulerProvider.get());
		injectPaymentComponentBuilder(instance, paymentComponentBuilderProvider.get());
		injectDevicePreferencesManager(instance, devicePreferencesManagerProvider.get());
		injectIdleRepository(instance, idleRepositoryProvider.get());
	}
}
