/*
 * Assembles the objects behind the migration phases screen and hands them out. The Builder
 * collects a module, an outside Dependency, a parent view, a toolbar manipulator and a web-view
 * navigator, then the private constructor wires every provider in initialize. Providers that read
 * from Dependency ask it again on each get and reject null, while DoubleCheck-wrapped providers
 * build their object once per component and then reuse it. A nested onboarding component is built
 * from the same outer providers, so both levels share one profile repository, the tracking manager
 * and the schedulers. Activity injection passes the cached coordinator into
 * MigrationPhasesActivity.
 */
package com.melvania.driver.features.migration.phases;

import android.content.Context;
import android.view.ViewGroup;

import com.melvania.driver.features.availability.IdleStateRepository;
import com.melvania.driver.features.migration.banner.MigrationBannerViewHolder;
import com.melvania.driver.features.migration.onboarding.MigrationOnboardingComponent;
import com.melvania.driver.features.migration.onboarding.MigrationOnboardingCoordinator;
import com.melvania.driver.features.migration.onboarding.MigrationOnboardingCoordinatorImpl;
import com.melvania.driver.features.migration.onboarding.MigrationOnboardingModule;
import com.melvania.driver.features.migration.onboarding.MigrationOnboardingModule_ProvideConfirmPasswordViewHolderFactory;
import com.melvania.driver.features.migration.onboarding.MigrationOnboardingModule_ProvideCoordinatorImplFactory;
import com.melvania.driver.features.migration.onboarding.MigrationOnboardingModule_ProvideMigrationOnboardingCoordinatorFactory;
import com.melvania.driver.features.migration.onboarding.MigrationOnboardingModule_ProvideMigrationOnboardingInteractorFactory;
import com.melvania.driver.features.migration.onboarding.MigrationOnboardingModule_ProvideMigrationOnboardingPresenterFactory;
import com.melvania.driver.features.migration.onboarding.MigrationOnboardingModule_ProvideMigrationOnboardingViewHolderFactory;
import com.melvania.driver.features.migration.onboarding.MigrationOnboardingModule_ProvidePresenterFactory;
import com.melvania.driver.features.migration.onboarding.MigrationOnboardingModule_ProvideRepositoryFactory;
import com.melvania.driver.features.migration.onboarding.confirmpassword.presentation.ConfirmPasswordPresenter;
import com.melvania.driver.features.migration.onboarding.confirmpassword.presentation.ConfirmPasswordViewHolder;
import com.melvania.driver.features.migration.onboarding.data.MigrationOnboardingRepository;
import com.melvania.driver.features.migration.onboarding.domain.MigrationOnboardingInteractor;
import com.melvania.driver.features.migration.onboarding.presentation.MigrationOnboardingPresenter;
import com.melvania.driver.features.migration.onboarding.presentation.MigrationOnboardingViewHolder;
import com.melvania.driver.features.profile.data.ProfileRepository;
import com.melvania.driver.service.driver_state.DriverStateManager;
import com.melvania.driver.utility.PackageManagerWrapper;
import com.melvania.driver.utility.tracking.TrackingManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.Scheduler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import retrofit2.Retrofit;

/**
 * The constructor is private, so instances come only from builder() followed by build() on a fully
 * filled Builder.
 */
public final class DaggerPhasesComponent implements PhasesComponent {
  private Provider<MigrationBannerViewHolder> bannerViewHolderProvider;

  private Provider<PhasesCoordinator> coordinatorProvider;

  /**
   * Kept only for getPackageManagerWrapper; every other use of the Dependency goes through the
   * small provider classes below.
   */
  private PhasesComponent.Dependency dependency;

  private ContextProvider getContextProvider;

  private DriverStateManagerProvider getDriverStateManagerProvider;

  private IdleStateRepositoryProvider getIdleStateRepositoryProvider;

  private IoSchedulerProvider getIoSchedulerProvider;

  private MainSchedulerProvider getMainSchedulerProvider;

  private PackageManagerWrapperProvider getPackageManagerWrapperProvider;

  private RetrofitProvider getRetrofitProvider;

  private TrackingManagerProvider getTrackingManagerProvider;

  private Provider<MigrationPhasesInteractor> interactorProvider;

  private Provider<MigrationOnboardingComponent.Builder> migrationOnboardingComponentBuilderProvider;

  private Provider<ViewGroup> parentProvider;

  /**
   * Wraps this component as a provider so the coordinator factory can receive the component
   * itself.
   */
  private Provider<PhasesComponent> phasesComponentProvider;

  private Provider<ProfileRepository> provideProfileRepositoryProvider;

  private Provider<ToolbarManipulator> toolbarManipulatorProvider;

  private Provider<Function1<? super MigrationOnboardingCoordinator.WebPage, Unit>> webViewNavigatorProvider;

  /**
   * Returns a fresh, empty Builder; build() fails unless the dependency, parent, toolbar
   * manipulator and web-view navigator have all been set first.
   */
  public static PhasesComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory captures the provider fields at create time, so a provider
   * must be assigned before any line that passes it on. For example, moving the coordinator line
   * above the banner line would hand the coordinator factory a null bannerViewHolderProvider.
   */
  private void initialize(final DaggerPhasesComponent.Builder builder) {
    this.phasesComponentProvider = InstanceFactory.create(this);
    this.parentProvider = InstanceFactory.create(builder.parent);
    this.getDriverStateManagerProvider = new DriverStateManagerProvider(builder.dependency);
    this.getIdleStateRepositoryProvider = new IdleStateRepositoryProvider(builder.dependency);
    this.getIoSchedulerProvider = new IoSchedulerProvider(builder.dependency);
    this.getTrackingManagerProvider = new TrackingManagerProvider(builder.dependency);
    this.getPackageManagerWrapperProvider = new PackageManagerWrapperProvider(builder.dependency);
    // DoubleCheck builds the banner view holder on the first get and returns that same object on
    // later calls for this component.
    this.bannerViewHolderProvider = DoubleCheck.provider(PhasesModule_BannerViewHolderFactory.create(builder.phasesModule, parentProvider, getDriverStateManagerProvider, getIdleStateRepositoryProvider, getIoSchedulerProvider, getTrackingManagerProvider, getPackageManagerWrapperProvider));
    this.toolbarManipulatorProvider = InstanceFactory.create(builder.toolbarManipulator);
    this.webViewNavigatorProvider = InstanceFactory.create(builder.webViewNavigator);
    // Each get returns a new onboarding builder, so every onboarding component built from it keeps
    // its own cached objects.
    this.migrationOnboardingComponentBuilderProvider = new Provider<MigrationOnboardingComponent.Builder>() {
      @Override
      public MigrationOnboardingComponent.Builder get() {
        return new MigrationOnboardingComponentBuilder();
      }
    };
    // Cached once per component, so the activity injection and the interactor below receive the
    // same coordinator.
    this.coordinatorProvider = DoubleCheck.provider(PhasesModule_CoordinatorFactory.create(builder.phasesModule, phasesComponentProvider, parentProvider, bannerViewHolderProvider, toolbarManipulatorProvider, webViewNavigatorProvider, migrationOnboardingComponentBuilderProvider));
    this.getRetrofitProvider = new RetrofitProvider(builder.dependency);
    // Cached at this outer level and passed to the onboarding interactor as well, so both
    // interactors share one profile repository.
    this.provideProfileRepositoryProvider = DoubleCheck.provider(PhasesModule_ProvideProfileRepositoryFactory.create(builder.phasesModule, getRetrofitProvider, getIoSchedulerProvider));
    this.getMainSchedulerProvider = new MainSchedulerProvider(builder.dependency);
    // Takes the cached coordinator and profile repository providers, so repeated getInteractor
    // calls return one interactor tied to those same objects.
    this.interactorProvider = DoubleCheck.provider(PhasesModule_InteractorFactory.create(builder.phasesModule, getDriverStateManagerProvider, coordinatorProvider, provideProfileRepositoryProvider, getIdleStateRepositoryProvider, getMainSchedulerProvider, getIoSchedulerProvider));
    this.dependency = builder.dependency;
    // Created last because only the onboarding subcomponent uses it, and that subcomponent is
    // initialized only after build has returned.
    this.getContextProvider = new ContextProvider(builder.dependency);
  }

  /**
   * The first injection triggers creation of the coordinator, and with it the banner view holder;
   * later injections reuse both.
   */
  private MigrationPhasesActivity injectMigrationPhasesActivity(MigrationPhasesActivity instance) {
    MigrationPhasesActivity_MembersInjector.injectPhasesCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  @Override
  public MigrationPhasesInteractor getInteractor() {
    return interactorProvider.get();
  }

  @Override
  public PackageManagerWrapper getPackageManagerWrapper() {
    // Asks the dependency on every call rather than caching; a null result throws
    // NullPointerException with the given message.
    return Preconditions.checkNotNull(dependency.getPackageManagerWrapper(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(MigrationPhasesActivity activity) {
    injectMigrationPhasesActivity(activity);
  }

  private DaggerPhasesComponent(DaggerPhasesComponent.Builder builder) {

    initialize(builder);
  }

  /**
   * An inner class rather than a static one, so the component it builds can read the outer
   * providers directly.
   */
  private final class MigrationOnboardingComponentBuilder implements MigrationOnboardingComponent.Builder {
    private MigrationOnboardingModule migrationOnboardingModule;

    @Override
    public MigrationOnboardingComponent build() {
      // Unlike PhasesModule in the outer Builder, the onboarding module has no default and must be
      // set through module or setModule.
      if (migrationOnboardingModule == null) {
        throw new IllegalStateException(MigrationOnboardingModule.class.getCanonicalName() + " must be set");
      }
      return new MigrationOnboardingComponentImpl(this);
    }

    @Override
    public MigrationOnboardingComponent.Builder module(MigrationOnboardingModule module) {
      setModule(module);
      return this;
    }

    public MigrationOnboardingComponentBuilder setModule(MigrationOnboardingModule module) {
      // A null module fails here at once with NullPointerException, before build is reached.
      this.migrationOnboardingModule = Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * Each instance keeps its own DoubleCheck caches, so two onboarding components get separate
   * coordinators, interactors and view holders while still sharing the outer component's
   * providers.
   */
  private final class MigrationOnboardingComponentImpl implements MigrationOnboardingComponent {
    private Provider<MigrationOnboardingComponent> migrationOnboardingComponentProvider;

    private Provider<ConfirmPasswordViewHolder> provideConfirmPasswordViewHolderProvider;

    private Provider<MigrationOnboardingCoordinatorImpl> provideCoordinatorImplProvider;

    private Provider<MigrationOnboardingCoordinator> provideMigrationOnboardingCoordinatorProvider;

    private Provider<MigrationOnboardingInteractor> provideMigrationOnboardingInteractorProvider;

    private Provider<MigrationOnboardingPresenter> provideMigrationOnboardingPresenterProvider;

    private Provider<MigrationOnboardingViewHolder> provideMigrationOnboardingViewHolderProvider;

    private Provider<ConfirmPasswordPresenter> providePresenterProvider;

    private Provider<MigrationOnboardingRepository> provideRepositoryProvider;

    private void initialize(final MigrationOnboardingComponentBuilder builder) {
      // Lets the coordinator implementation receive this subcomponent, in the same way the outer
      // coordinator receives the outer component.
      this.migrationOnboardingComponentProvider = InstanceFactory.create(this);
      this.provideCoordinatorImplProvider = DoubleCheck.provider(MigrationOnboardingModule_ProvideCoordinatorImplFactory.create(builder.migrationOnboardingModule, migrationOnboardingComponentProvider, getTrackingManagerProvider));
      // Built from the cached implementation provider, so the coordinator the interactor receives
      // traces back to the same object getCoordinator returns.
      this.provideMigrationOnboardingCoordinatorProvider = DoubleCheck.provider(MigrationOnboardingModule_ProvideMigrationOnboardingCoordinatorFactory.create(builder.migrationOnboardingModule, provideCoordinatorImplProvider));
      this.provideRepositoryProvider = DoubleCheck.provider(MigrationOnboardingModule_ProvideRepositoryFactory.create(builder.migrationOnboardingModule, getRetrofitProvider, getIoSchedulerProvider));
      // Combines this subcomponent's coordinator and repository with the outer providers for
      // Retrofit, both schedulers, driver state, context, idle state, tracking and the shared
      // profile repository.
      this.provideMigrationOnboardingInteractorProvider = DoubleCheck.provider(MigrationOnboardingModule_ProvideMigrationOnboardingInteractorFactory.create(builder.migrationOnboardingModule, provideMigrationOnboardingCoordinatorProvider, provideRepositoryProvider, getRetrofitProvider, getIoSchedulerProvider, getMainSchedulerProvider, getDriverStateManagerProvider, getContextProvider, getIdleStateRepositoryProvider, getTrackingManagerProvider, provideProfileRepositoryProvider));
      this.provideMigrationOnboardingPresenterProvider = DoubleCheck.provider(MigrationOnboardingModule_ProvideMigrationOnboardingPresenterFactory.create(builder.migrationOnboardingModule, provideMigrationOnboardingInteractorProvider));
      // The view holder and its presenter both take the same cached interactor, so UI state and
      // actions route through one object.
      this.provideMigrationOnboardingViewHolderProvider = DoubleCheck.provider(MigrationOnboardingModule_ProvideMigrationOnboardingViewHolderFactory.create(builder.migrationOnboardingModule, provideMigrationOnboardingPresenterProvider, provideMigrationOnboardingInteractorProvider));
      this.providePresenterProvider = DoubleCheck.provider(MigrationOnboardingModule_ProvidePresenterFactory.create(builder.migrationOnboardingModule, provideMigrationOnboardingInteractorProvider));
      // The confirm-password view holder shares that interactor too, paired with its own cached
      // presenter.
      this.provideConfirmPasswordViewHolderProvider = DoubleCheck.provider(MigrationOnboardingModule_ProvideConfirmPasswordViewHolderFactory.create(builder.migrationOnboardingModule, provideMigrationOnboardingInteractorProvider, providePresenterProvider));
    }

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

    private MigrationOnboardingComponentImpl(MigrationOnboardingComponentBuilder builder) {

      initialize(builder);
    }
  }

  /**
   * phasesModule has no setter in this class, so build always supplies a default PhasesModule; the
   * other four fields are required.
   */
  private static final class Builder implements PhasesComponent.Builder {
    private PhasesModule phasesModule;

    private PhasesComponent.Dependency dependency;

    private ViewGroup parent;

    private ToolbarManipulator toolbarManipulator;

    private Function1<? super MigrationOnboardingCoordinator.WebPage, Unit> webViewNavigator;

    /**
     * The checks run in a fixed order, and only the first missing value is reported. For example,
     * a Builder with only parent set fails on the Dependency check, even though three values are
     * missing.
     */
    @Override
    public PhasesComponent build() {
      if (phasesModule == null) {
        this.phasesModule = new PhasesModule();
      }
      if (dependency == null) {
        throw new IllegalStateException(PhasesComponent.Dependency.class.getCanonicalName() + " must be set");
      }
      if (toolbarManipulator == null) {
        throw new IllegalStateException(ToolbarManipulator.class.getCanonicalName() + " must be set");
      }
      if (webViewNavigator == null) {
        throw new IllegalStateException(Function1.class.getCanonicalName() + " must be set");
      }
      if (parent == null) {
        throw new IllegalStateException(ViewGroup.class.getCanonicalName() + " must be set");
      }
      return new DaggerPhasesComponent(this);
    }

    @Override
    public DaggerPhasesComponent.Builder dependencies(PhasesComponent.Dependency dependency) {
      this.dependency = Preconditions.checkNotNull(dependency);
      return this;
    }

    @Override
    public DaggerPhasesComponent.Builder parent(ViewGroup parent) {
      this.parent = Preconditions.checkNotNull(parent);
      return this;
    }

    @Override
    public DaggerPhasesComponent.Builder toolbarManipulator(ToolbarManipulator manipulator) {
      this.toolbarManipulator = Preconditions.checkNotNull(manipulator);
      return this;
    }

    @Override
    public DaggerPhasesComponent.Builder webViewNavigator(Function1<? super MigrationOnboardingCoordinator.WebPage, Unit> navigator) {
      this.webViewNavigator = Preconditions.checkNotNull(navigator);
      return this;
    }
  }

  /**
   * Not cached: each get calls getContext on the dependency again, and a null result throws
   * NullPointerException instead of being passed on.
   */
  private static class ContextProvider implements Provider<Context> {
    private final PhasesComponent.Dependency dependency;

    ContextProvider(PhasesComponent.Dependency dependency) {
      this.dependency = dependency;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(dependency.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Every DriverStateManager request, from both the phases and onboarding factories, goes through
   * this null check.
   */
  private static class DriverStateManagerProvider implements Provider<DriverStateManager> {
    private final PhasesComponent.Dependency dependency;

    DriverStateManagerProvider(PhasesComponent.Dependency dependency) {
      this.dependency = dependency;
    }

    @Override
    public DriverStateManager get() {
      return Preconditions.checkNotNull(dependency.getDriverStateManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies idle state to the banner view holder, the phases interactor and the onboarding
   * interactor, without caching.
   */
  private static class IdleStateRepositoryProvider implements Provider<IdleStateRepository> {
    private final PhasesComponent.Dependency dependency;

    IdleStateRepositoryProvider(PhasesComponent.Dependency dependency) {
      this.dependency = dependency;
    }

    @Override
    public IdleStateRepository get() {
      return Preconditions.checkNotNull(dependency.getIdleStateRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The two Scheduler providers share a type and differ only in which getter they call, so
   * swapping them would move work between the IO and main schedulers.
   */
  private static class IoSchedulerProvider implements Provider<Scheduler> {
    private final PhasesComponent.Dependency dependency;

    IoSchedulerProvider(PhasesComponent.Dependency dependency) {
      this.dependency = dependency;
    }

    @Override
    public Scheduler get() {
      return Preconditions.checkNotNull(dependency.getIoScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MainSchedulerProvider implements Provider<Scheduler> {
    private final PhasesComponent.Dependency dependency;

    MainSchedulerProvider(PhasesComponent.Dependency dependency) {
      this.dependency = dependency;
    }

    @Override
    public Scheduler get() {
      return Preconditions.checkNotNull(dependency.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the banner view holder; getPackageManagerWrapper on the component reads the dependency
   * directly instead of using this provider.
   */
  private static class PackageManagerWrapperProvider implements Provider<PackageManagerWrapper> {
    private final PhasesComponent.Dependency dependency;

    PackageManagerWrapperProvider(PhasesComponent.Dependency dependency) {
      this.dependency = dependency;
    }

    @Override
    public PackageManagerWrapper get() {
      return Preconditions.checkNotNull(dependency.getPackageManagerWrapper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies Retrofit to both the profile repository and the onboarding repository and interactor;
   * the caching happens in those consumers, not here.
   */
  private static class RetrofitProvider implements Provider<Retrofit> {
    private final PhasesComponent.Dependency dependency;

    RetrofitProvider(PhasesComponent.Dependency dependency) {
      this.dependency = dependency;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(dependency.getRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * A single tracking source serves the banner view holder, the onboarding coordinator and the
   * onboarding interactor.
   */
  private static class TrackingManagerProvider implements Provider<TrackingManager> {
    private final PhasesComponent.Dependency dependency;

    TrackingManagerProvider(PhasesComponent.Dependency dependency) {
      this.dependency = dependency;
    }

    @Override
    public TrackingManager get() {
      return Preconditions.checkNotNull(dependency.getTrackingManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
