/*
 * Builds the object graph for the migration onboarding screen. The outer component takes parent
 * dependencies and an optional activity module through its Builder, wraps each parent getter in a
 * small Provider, and keeps one cached ProfileRepository. Injecting an activity hands it a fresh
 * inner builder; building that with a MigrationOnboardingModule creates an inner component whose
 * providers chain coordinator, repository, interactor, presenters and view holders. Parent objects
 * are fetched again on each get, while objects made by a module are cached per component. The
 * parent dependencies must be set before the outer build(), and the module must be set before the
 * inner build().
 */
package com.melvania.driver.features.migration.onboarding;

import android.content.Context;

import com.melvania.driver.features.availability.IdleStateRepository;
import com.melvania.driver.features.migration.onboarding.confirmpassword.presentation.ConfirmPasswordPresenter;
import com.melvania.driver.features.migration.onboarding.confirmpassword.presentation.ConfirmPasswordViewHolder;
import com.melvania.driver.features.migration.onboarding.data.MigrationOnboardingRepository;
import com.melvania.driver.features.migration.onboarding.domain.MigrationOnboardingInteractor;
import com.melvania.driver.features.migration.onboarding.presentation.MigrationOnboardingPresenter;
import com.melvania.driver.features.migration.onboarding.presentation.MigrationOnboardingViewHolder;
import com.melvania.driver.features.profile.data.ProfileRepository;
import com.melvania.driver.service.driver_state.DriverStateManager;
import com.melvania.driver.utility.tracking.TrackingManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.Scheduler;

import retrofit2.Retrofit;

public final class DaggerMigrationOnboardingActivityComponent implements MigrationOnboardingActivityComponent {
  /**
   * Each get* provider calls the matching getter on the parent dependencies every time it is
   * asked, with no caching. It throws NullPointerException if that getter returns null.
   */
  private ContextProvider getContextProvider;

  private DriverStateManagerProvider getDriverStateManagerProvider;

  private IdleStateRepositoryProvider getIdleStateRepositoryProvider;

  private IoSchedulerProvider getIoSchedulerProvider;

  private MainSchedulerProvider getMainSchedulerProvider;

  private RetrofitProvider getRetrofitProvider;

  private TrackingManagerProvider getTrackingManagerProvider;

  /**
   * DoubleCheck makes the first get() build the profile repository. Every later get() returns that
   * same instance, so all inner components made from this component share it.
   */
  private Provider<ProfileRepository> provideProfileRepositoryProvider;

  /**
   * Only Builder.build() can reach this constructor, and it has already checked that the parent
   * dependencies are present.
   */
  private DaggerMigrationOnboardingActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.getTrackingManagerProvider = new TrackingManagerProvider(builder.migrationOnboardingParentDependencies);
    this.getRetrofitProvider = new RetrofitProvider(builder.migrationOnboardingParentDependencies);
    this.getIoSchedulerProvider = new IoSchedulerProvider(builder.migrationOnboardingParentDependencies);
    this.getMainSchedulerProvider = new MainSchedulerProvider(builder.migrationOnboardingParentDependencies);
    this.getDriverStateManagerProvider = new DriverStateManagerProvider(builder.migrationOnboardingParentDependencies);
    this.getContextProvider = new ContextProvider(builder.migrationOnboardingParentDependencies);
    this.getIdleStateRepositoryProvider = new IdleStateRepositoryProvider(builder.migrationOnboardingParentDependencies);
    this.provideProfileRepositoryProvider = DoubleCheck.provider(MigrationOnboardingActivityModule_ProvideProfileRepositoryFactory.create(builder.migrationOnboardingActivityModule, getRetrofitProvider, getIoSchedulerProvider));
  }

  @Override
  public void inject(MigrationOnboardingActivity migrationOnboardingActivity) {
    injectMigrationOnboardingActivity(migrationOnboardingActivity);
  }

  /**
   * Each injection gives the activity a new, unbuilt inner builder, so every activity builds its
   * own inner component with its own cached coordinator, interactor and view holders. The activity
   * must call module() before build().
   */
  private MigrationOnboardingActivity injectMigrationOnboardingActivity(MigrationOnboardingActivity instance) {
    MigrationOnboardingActivity_MembersInjector.injectMigrationOnboardingComponentBuilder(instance, new MigrationOnboardingComponentBuilder());
    return instance;
  }

  /**
   * The activity module is optional and defaults to a new instance in build(); the parent
   * dependencies are required. Both setters reject null at once, so a null argument fails at the
   * setter rather than in build().
   */
  public static final class Builder {
    private MigrationOnboardingActivityModule migrationOnboardingActivityModule;

    private MigrationOnboardingParentDependencies migrationOnboardingParentDependencies;

    private Builder() {
    }

    public Builder migrationOnboardingActivityModule(
        MigrationOnboardingActivityModule migrationOnboardingActivityModule) {
      this.migrationOnboardingActivityModule = Preconditions.checkNotNull(migrationOnboardingActivityModule);
      return this;
    }

    public Builder migrationOnboardingParentDependencies(
        MigrationOnboardingParentDependencies migrationOnboardingParentDependencies) {
      this.migrationOnboardingParentDependencies = Preconditions.checkNotNull(migrationOnboardingParentDependencies);
      return this;
    }

    public MigrationOnboardingActivityComponent build() {
      if(migrationOnboardingActivityModule == null) {
        this.migrationOnboardingActivityModule = new MigrationOnboardingActivityModule();
      }
      // Missing parent dependencies fail here with an IllegalStateException that names the type,
      // before any provider is created.
      if(migrationOnboardingParentDependencies == null) {
        throw new IllegalStateException(MigrationOnboardingParentDependencies.class.getCanonicalName() + " must be set");
      }
      return new DaggerMigrationOnboardingActivityComponent(this);
    }
  }

  /**
   * All seven parent providers share this shape: they hold the parent dependencies and forward
   * get() to one getter, throwing NullPointerException with the given message on null. Nothing is
   * cached, so each get() asks the parent again.
   */
  private static class ContextProvider implements Provider<Context> {
    private final MigrationOnboardingParentDependencies migrationOnboardingParentDependencies;

    ContextProvider(MigrationOnboardingParentDependencies migrationOnboardingParentDependencies) {
      this.migrationOnboardingParentDependencies = migrationOnboardingParentDependencies;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(migrationOnboardingParentDependencies.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DriverStateManagerProvider implements Provider<DriverStateManager> {
    private final MigrationOnboardingParentDependencies migrationOnboardingParentDependencies;

    DriverStateManagerProvider(MigrationOnboardingParentDependencies migrationOnboardingParentDependencies) {
      this.migrationOnboardingParentDependencies = migrationOnboardingParentDependencies;
    }

    @Override
    public DriverStateManager get() {
      return Preconditions.checkNotNull(migrationOnboardingParentDependencies.getDriverStateManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class IdleStateRepositoryProvider implements Provider<IdleStateRepository> {
    private final MigrationOnboardingParentDependencies migrationOnboardingParentDependencies;

    IdleStateRepositoryProvider(MigrationOnboardingParentDependencies migrationOnboardingParentDependencies) {
      this.migrationOnboardingParentDependencies = migrationOnboardingParentDependencies;
    }

    @Override
    public IdleStateRepository get() {
      return Preconditions.checkNotNull(migrationOnboardingParentDependencies.getIdleStateRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * IoSchedulerProvider and MainSchedulerProvider both yield Scheduler and differ only in the
   * parent getter they call. The factories therefore tell them apart by which provider object they
   * receive, not by type.
   */
  private static class IoSchedulerProvider implements Provider<Scheduler> {
    private final MigrationOnboardingParentDependencies migrationOnboardingParentDependencies;

    IoSchedulerProvider(MigrationOnboardingParentDependencies migrationOnboardingParentDependencies) {
      this.migrationOnboardingParentDependencies = migrationOnboardingParentDependencies;
    }

    @Override
    public Scheduler get() {
      return Preconditions.checkNotNull(migrationOnboardingParentDependencies.getIoScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MainSchedulerProvider implements Provider<Scheduler> {
    private final MigrationOnboardingParentDependencies migrationOnboardingParentDependencies;

    MainSchedulerProvider(MigrationOnboardingParentDependencies migrationOnboardingParentDependencies) {
      this.migrationOnboardingParentDependencies = migrationOnboardingParentDependencies;
    }

    @Override
    public Scheduler get() {
      return Preconditions.checkNotNull(migrationOnboardingParentDependencies.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RetrofitProvider implements Provider<Retrofit> {
    private final MigrationOnboardingParentDependencies migrationOnboardingParentDependencies;

    RetrofitProvider(MigrationOnboardingParentDependencies migrationOnboardingParentDependencies) {
      this.migrationOnboardingParentDependencies = migrationOnboardingParentDependencies;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(migrationOnboardingParentDependencies.getRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class TrackingManagerProvider implements Provider<TrackingManager> {
    private final MigrationOnboardingParentDependencies migrationOnboardingParentDependencies;

    TrackingManagerProvider(MigrationOnboardingParentDependencies migrationOnboardingParentDependencies) {
      this.migrationOnboardingParentDependencies = migrationOnboardingParentDependencies;
    }

    @Override
    public TrackingManager get() {
      return Preconditions.checkNotNull(migrationOnboardingParentDependencies.getTrackingManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Every provider here except the self-provider is wrapped in DoubleCheck, so each object is made
   * once per inner component and shared by every consumer inside it. For example, both presenters
   * and both view holders all receive the same interactor instance.
   */
  private final class MigrationOnboardingComponentImpl implements MigrationOnboardingComponent {
    private Provider<ConfirmPasswordViewHolder> provideConfirmPasswordViewHolderProvider;

    private Provider<MigrationOnboardingCoordinatorImpl> provideCoordinatorImplProvider;

    private Provider<MigrationOnboardingCoordinator> provideMigrationOnboardingCoordinatorProvider;

    private Provider<MigrationOnboardingInteractor> provideMigrationOnboardingInteractorProvider;

    private Provider<MigrationOnboardingPresenter> provideMigrationOnboardingPresenterProvider;

    private Provider<MigrationOnboardingViewHolder> provideMigrationOnboardingViewHolderProvider;

    private Provider<ConfirmPasswordPresenter> providePresenterProvider;

    private Provider<MigrationOnboardingRepository> provideRepositoryProvider;

    private Provider<MigrationOnboardingComponent> migrationOnboardingComponentProvider;

    private MigrationOnboardingComponentImpl(MigrationOnboardingComponentBuilder migrationOnboardingComponentBuilder) {
      initialize(migrationOnboardingComponentBuilder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MigrationOnboardingComponentBuilder migrationOnboardingComponentBuilder) {
      // The component wraps itself first because the coordinator factory on the next line takes
      // the component as a dependency. InstanceFactory returns this same object on every get().
      this.migrationOnboardingComponentProvider = InstanceFactory.create(this);
      this.provideCoordinatorImplProvider = DoubleCheck.provider(MigrationOnboardingModule_ProvideCoordinatorImplFactory.create(migrationOnboardingComponentBuilder.migrationOnboardingModule, migrationOnboardingComponentProvider, getTrackingManagerProvider));
      // The coordinator binding is built from the cached impl provider above, so the module method
      // receives the single impl of this inner component.
      this.provideMigrationOnboardingCoordinatorProvider = DoubleCheck.provider(MigrationOnboardingModule_ProvideMigrationOnboardingCoordinatorFactory.create(migrationOnboardingComponentBuilder.migrationOnboardingModule, provideCoordinatorImplProvider));
      // Unlike the outer profile repository, this repository is cached per inner component. It
      // still uses the same parent Retrofit and IO scheduler providers.
      this.provideRepositoryProvider = DoubleCheck.provider(MigrationOnboardingModule_ProvideRepositoryFactory.create(migrationOnboardingComponentBuilder.migrationOnboardingModule, getRetrofitProvider, getIoSchedulerProvider));
      // Order matters: the interactor needs the coordinator and repository providers assigned
      // above, and the presenter and view holder providers below need it. Moving a line earlier
      // would hand a null provider to a factory, which would then fail on its first get().
      this.provideMigrationOnboardingInteractorProvider = DoubleCheck.provider(MigrationOnboardingModule_ProvideMigrationOnboardingInteractorFactory.create(migrationOnboardingComponentBuilder.migrationOnboardingModule, provideMigrationOnboardingCoordinatorProvider, provideRepositoryProvider, getRetrofitProvider, getIoSchedulerProvider, getMainSchedulerProvider, getDriverStateManagerProvider, getContextProvider, getIdleStateRepositoryProvider, getTrackingManagerProvider, provideProfileRepositoryProvider));
      this.provideMigrationOnboardingPresenterProvider = DoubleCheck.provider(MigrationOnboardingModule_ProvideMigrationOnboardingPresenterFactory.create(migrationOnboardingComponentBuilder.migrationOnboardingModule, provideMigrationOnboardingInteractorProvider));
      this.provideMigrationOnboardingViewHolderProvider = DoubleCheck.provider(MigrationOnboardingModule_ProvideMigrationOnboardingViewHolderFactory.create(migrationOnboardingComponentBuilder.migrationOnboardingModule, provideMigrationOnboardingPresenterProvider, provideMigrationOnboardingInteractorProvider));
      this.providePresenterProvider = DoubleCheck.provider(MigrationOnboardingModule_ProvidePresenterFactory.create(migrationOnboardingComponentBuilder.migrationOnboardingModule, provideMigrationOnboardingInteractorProvider));
      this.provideConfirmPasswordViewHolderProvider = DoubleCheck.provider(MigrationOnboardingModule_ProvideConfirmPasswordViewHolderFactory.create(migrationOnboardingComponentBuilder.migrationOnboardingModule, provideMigrationOnboardingInteractorProvider, providePresenterProvider));
    }

    /**
     * The getters work lazily. The first call creates that object and anything it depends on that
     * is not yet cached, and later calls return the cached instances.
     */
    @Override
    public ConfirmPasswordViewHolder getConfirmPasswordViewHolder() {
      return provideConfirmPasswordViewHolderProvider.get();
    }

    @Override
    public MigrationOnboardingCoordinatorImpl getCoordinator() {
      return provideCoordinatorImplProvider.get();
    }

    @Override
    public MigrationOnboardingInteractor getInteractor() {
      return provideMigrationOnboardingInteractorProvider.get();
    }

    @Override
    public MigrationOnboardingViewHolder getMigrationOnboardingViewHolder() {
      return provideMigrationOnboardingViewHolderProvider.get();
    }
  }

  /**
   * This class is an inner class so the components it builds can read the outer providers. Unlike
   * the outer builder it has no default module, so build() throws IllegalStateException if
   * module() was never called.
   */
  private final class MigrationOnboardingComponentBuilder implements MigrationOnboardingComponent.Builder {
    private MigrationOnboardingModule migrationOnboardingModule;

    @Override
    public MigrationOnboardingComponentBuilder module(MigrationOnboardingModule migrationOnboardingModule) {
      this.migrationOnboardingModule = Preconditions.checkNotNull(migrationOnboardingModule);
      return this;
    }

    @Override
    public MigrationOnboardingComponent build() {
      if(migrationOnboardingModule == null) {
        throw new IllegalStateException(MigrationOnboardingModule.class.getCanonicalName() + " must be set");
      }
      return new MigrationOnboardingComponentImpl(this);
    }
  }
}
