/*
 * Wires the offboarding activity's dependencies in two levels. Builder takes a
 * MigrationOffboardingParentDependencies, and the outer component wraps five of its getters in
 * small provider classes. Injecting the activity only hands it a new
 * MigrationOffboardingComponentBuilder. That builder needs a MigrationOffboardingModule before
 * build(). The inner component it builds chains the coordinator implementation, coordinator,
 * presenter and view holder, each behind DoubleCheck, so one inner component yields at most one of
 * each. The inner classes are non-static and read the outer providers, which is why initialize
 * runs in the outer constructor before any inner component can exist.
 */
package com.melvania.driver.features.migration.offboarding;

import com.melvania.driver.features.availability.IdleStateRepository;
import com.melvania.driver.features.migration.offboarding.presentation.MigrationOffboardingPresenter;
import com.melvania.driver.features.migration.offboarding.presentation.MigrationOffboardingViewHolder;
import com.melvania.driver.service.driver_state.DriverStateManager;
import com.melvania.driver.utility.PackageManagerWrapper;
import com.melvania.driver.utility.tracking.TrackingManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.Scheduler;

public final class DaggerMigrationOffboardingActivityComponent implements MigrationOffboardingActivityComponent {
  /**
   * The five provider fields are assigned once in initialize and shared by every inner component
   * this outer component creates.
   */
  private TrackingManagerProvider getTrackingManagerProvider;

  private PackageManagerWrapperProvider getPackageManagerWrapperProvider;

  private IdleStateRepositoryProvider getIdleStateRepositoryProvider;

  private IoSchedulerProvider getIoSchedulerProvider;

  private DriverStateManagerProvider getDriverStateManagerProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * All five providers wrap the same parent dependencies object. They only store it here, so no
   * parent getter is called until some provider's get() runs.
   */
  private void initialize(final Builder builder) {
    this.getTrackingManagerProvider = new TrackingManagerProvider(builder.migrationOffboardingParentDependencies);
    this.getPackageManagerWrapperProvider = new PackageManagerWrapperProvider(builder.migrationOffboardingParentDependencies);
    this.getIdleStateRepositoryProvider = new IdleStateRepositoryProvider(builder.migrationOffboardingParentDependencies);
    this.getIoSchedulerProvider = new IoSchedulerProvider(builder.migrationOffboardingParentDependencies);
    this.getDriverStateManagerProvider = new DriverStateManagerProvider(builder.migrationOffboardingParentDependencies);
  }

  private MigrationOffboardingActivity injectMigrationOffboardingActivity(
      MigrationOffboardingActivity instance) {
    // Each call creates a new inner builder with no module set, so every injected activity, and
    // every repeated inject on the same activity, gets its own builder and, after build(), its own
    // set of memoized objects.
    MigrationOffboardingActivity_MembersInjector.injectMigrationOffboardingComponentBuilder(instance, new MigrationOffboardingComponentBuilder());
    return instance;
  }

  @Override
  public void inject(MigrationOffboardingActivity activity) {
    injectMigrationOffboardingActivity(activity);
  }

  /**
   * Private, so instances come only from Builder.build(), which has already rejected a missing
   * parent dependencies object.
   */
  private DaggerMigrationOffboardingActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private MigrationOffboardingParentDependencies migrationOffboardingParentDependencies;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull rejects null at once, so the field is either unset (null) or
     * non-null. Calling this again replaces the earlier value.
     */
    public Builder migrationOffboardingParentDependencies(
        MigrationOffboardingParentDependencies migrationOffboardingParentDependencies) {
      Preconditions.checkNotNull(migrationOffboardingParentDependencies);
      this.migrationOffboardingParentDependencies = migrationOffboardingParentDependencies;
      return this;
    }

    /**
     * Checks the argument for null and returns this without storing the module, so build() does
     * not depend on whether it was called.
     */
    @Deprecated
    public Builder migrationOffboardingActivityModule(
        MigrationOffboardingActivityModule migrationOffboardingActivityModule) {
      Preconditions.checkNotNull(migrationOffboardingActivityModule);
      return this;
    }

    public MigrationOffboardingActivityComponent build() {
      // Failing here, with the canonical class name in the message, stops construction before any
      // provider is made around a null parent dependencies object.
      if (migrationOffboardingParentDependencies == null) {
        throw new IllegalStateException(MigrationOffboardingParentDependencies.class.getCanonicalName() + " must be set");
      }
      return new DaggerMigrationOffboardingActivityComponent(this);
    }
  }

  /**
   * Non-static, so every inner component it builds is tied to the outer component whose providers
   * it reads.
   */
  private final class MigrationOffboardingComponentBuilder implements MigrationOffboardingComponent.Builder {
    private MigrationOffboardingModule migrationOffboardingModule;

    private MigrationOffboardingComponentBuilder() {
    }

    @Override
    public MigrationOffboardingComponentBuilder module(MigrationOffboardingModule module) {
      // A null module is rejected here. A later call replaces the stored module, and build() uses
      // the last one set.
      Preconditions.checkNotNull(module);
      this.migrationOffboardingModule = module;
      return this;
    }

    @Override
    public MigrationOffboardingComponent build() {
      // Without a module none of the four module factories could be created, so build() throws
      // IllegalStateException naming the module class instead.
      if (migrationOffboardingModule == null) {
        throw new IllegalStateException(MigrationOffboardingModule.class.getCanonicalName() + " must be set");
      }
      return new MigrationOffboardingComponentImpl(this);
    }
  }

  /**
   * Holds one memoized chain: coordinator implementation, coordinator, presenter, view holder.
   * Each getter calls get() on a DoubleCheck, so the first call builds the object and later calls
   * on the same inner component return it.
   */
  private final class MigrationOffboardingComponentImpl implements MigrationOffboardingComponent {
    private Provider<MigrationOffboardingComponent> migrationOffboardingComponentProvider;

    private Provider<MigrationOffboardingCoordinatorImpl> provideOffboardingMigrationCoordinatorProvider;

    private Provider<MigrationOffboardingCoordinator> provideCoordinatorProvider;

    private Provider<MigrationOffboardingPresenter> providePresenterProvider;

    private Provider<MigrationOffboardingViewHolder> provideViewHolderProvider;

    private MigrationOffboardingComponentImpl(MigrationOffboardingComponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MigrationOffboardingComponentBuilder builder) {
      // InstanceFactory.create(this) lets the coordinator factory receive this very inner
      // component as its MigrationOffboardingComponent argument.
      this.migrationOffboardingComponentProvider = InstanceFactory.create(this);
      // Example: calling getCoordinator() twice on one inner component returns the same object. A
      // second inner component from a new builder builds its own. The tracking manager provider is
      // the outer one and is not memoized.
      this.provideOffboardingMigrationCoordinatorProvider = DoubleCheck.provider(MigrationOffboardingModule_ProvideOffboardingMigrationCoordinatorFactory.create(builder.migrationOffboardingModule, migrationOffboardingComponentProvider, DaggerMigrationOffboardingActivityComponent.this.getTrackingManagerProvider));
      // The coordinator factory returns the object it gets from the implementation provider, so
      // the coordinator handed to the presenter is the same instance getCoordinator() returns
      // within this inner component.
      this.provideCoordinatorProvider = DoubleCheck.provider(MigrationOffboardingModule_ProvideCoordinatorFactory.create(builder.migrationOffboardingModule, provideOffboardingMigrationCoordinatorProvider));
      // The five parent-level providers are not memoized. The presenter itself is built at most
      // once per inner component, so the parent getters are called only when the presenter is
      // first created or the coordinator implementation is first built.
      this.providePresenterProvider = DoubleCheck.provider(MigrationOffboardingModule_ProvidePresenterFactory.create(builder.migrationOffboardingModule, DaggerMigrationOffboardingActivityComponent.this.getPackageManagerWrapperProvider, provideCoordinatorProvider, DaggerMigrationOffboardingActivityComponent.this.getIdleStateRepositoryProvider, DaggerMigrationOffboardingActivityComponent.this.getIoSchedulerProvider, DaggerMigrationOffboardingActivityComponent.this.getDriverStateManagerProvider, DaggerMigrationOffboardingActivityComponent.this.getTrackingManagerProvider));
      // The view holder depends only on the presenter. The first getViewHolder() therefore builds
      // the presenter, coordinator and coordinator implementation too, if they do not exist yet.
      this.provideViewHolderProvider = DoubleCheck.provider(MigrationOffboardingModule_ProvideViewHolderFactory.create(builder.migrationOffboardingModule, providePresenterProvider));
    }

    @Override
    public MigrationOffboardingCoordinatorImpl getCoordinator() {
      return provideOffboardingMigrationCoordinatorProvider.get();
    }

    @Override
    public MigrationOffboardingPresenter getPresenter() {
      return providePresenterProvider.get();
    }

    @Override
    public MigrationOffboardingViewHolder getViewHolder() {
      return provideViewHolderProvider.get();
    }
  }

  /**
   * Each of the five provider classes below calls the parent dependencies on every get() and
   * passes the result to Preconditions.checkNotNull with a non-null message before returning it.
   */
  private static class TrackingManagerProvider implements Provider<TrackingManager> {
    /**
     * The same parent dependencies reference is passed to all five providers in initialize.
     */
    private final MigrationOffboardingParentDependencies migrationOffboardingParentDependencies;

    TrackingManagerProvider(
        MigrationOffboardingParentDependencies migrationOffboardingParentDependencies) {
      this.migrationOffboardingParentDependencies = migrationOffboardingParentDependencies;
    }

    @Override
    public TrackingManager get() {
      TrackingManager trackingManager = migrationOffboardingParentDependencies.getTrackingManager();
      Preconditions.checkNotNull(trackingManager, "Cannot return null from a non-@Nullable component method");
      return trackingManager;
    }
  }

  private static class PackageManagerWrapperProvider implements Provider<PackageManagerWrapper> {
    private final MigrationOffboardingParentDependencies migrationOffboardingParentDependencies;

    PackageManagerWrapperProvider(
        MigrationOffboardingParentDependencies migrationOffboardingParentDependencies) {
      this.migrationOffboardingParentDependencies = migrationOffboardingParentDependencies;
    }

    @Override
    public PackageManagerWrapper get() {
      PackageManagerWrapper packageManagerWrapper = migrationOffboardingParentDependencies.getPackageManagerWrapper();
      Preconditions.checkNotNull(packageManagerWrapper, "Cannot return null from a non-@Nullable component method");
      return packageManagerWrapper;
    }
  }

  private static class IdleStateRepositoryProvider implements Provider<IdleStateRepository> {
    private final MigrationOffboardingParentDependencies migrationOffboardingParentDependencies;

    IdleStateRepositoryProvider(
        MigrationOffboardingParentDependencies migrationOffboardingParentDependencies) {
      this.migrationOffboardingParentDependencies = migrationOffboardingParentDependencies;
    }

    @Override
    public IdleStateRepository get() {
      IdleStateRepository idleStateRepository = migrationOffboardingParentDependencies.getIdleStateRepository();
      Preconditions.checkNotNull(idleStateRepository, "Cannot return null from a non-@Nullable component method");
      return idleStateRepository;
    }
  }

  private static class IoSchedulerProvider implements Provider<Scheduler> {
    private final MigrationOffboardingParentDependencies migrationOffboardingParentDependencies;

    IoSchedulerProvider(
        MigrationOffboardingParentDependencies migrationOffboardingParentDependencies) {
      this.migrationOffboardingParentDependencies = migrationOffboardingParentDependencies;
    }

    @Override
    public Scheduler get() {
      Scheduler ioScheduler = migrationOffboardingParentDependencies.getIoScheduler();
      Preconditions.checkNotNull(ioScheduler, "Cannot return null from a non-@Nullable component method");
      return ioScheduler;
    }
  }

  private static class DriverStateManagerProvider implements Provider<DriverStateManager> {
    private final MigrationOffboardingParentDependencies migrationOffboardingParentDependencies;

    DriverStateManagerProvider(
        MigrationOffboardingParentDependencies migrationOffboardingParentDependencies) {
      this.migrationOffboardingParentDependencies = migrationOffboardingParentDependencies;
    }

    @Override
    public DriverStateManager get() {
      DriverStateManager driverStateManager = migrationOffboardingParentDependencies.getDriverStateManager();
      Preconditions.checkNotNull(driverStateManager, "Cannot return null from a non-@Nullable component method");
      return driverStateManager;
    }
  }
}
