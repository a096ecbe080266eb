/*
 * Wires the earning screen's object graph in three nested levels. The top component holds the
 * parent dependencies and wraps each parent getter in a provider; inject() hands the activity a
 * fresh EarningComponent builder and the driver state manager. An EarningComponent, built from an
 * EarningModule, caches one coordinator, interactor, root presenter and root view holder. Its
 * coordinator gets a provider of EarningDisplayComponent builders. Each display component, built
 * from an EarningDisplayModule, caches its own overview, rides-history and ride-detail presenters
 * while sharing the enclosing interactor. Builders need their input before build(), and providers
 * must be created in dependency order.
 */
package com.melvania.driver.features.earning;

import android.view.ViewGroup;

import app.time.CalendarProvider;

import com.melvania.driver.features.earning.domain.EarningInteractor;
import com.melvania.driver.features.earning.presentation.EarningRideDetailPresenter;
import com.melvania.driver.features.earning.presentation.EarningRideDetailViewHolder;
import com.melvania.driver.features.earning.presentation.EarningRideDetailViewHolder_Factory;
import com.melvania.driver.features.earning.presentation.EarningRidesHistoryPresenter;
import com.melvania.driver.features.earning.presentation.EarningRidesHistoryViewHolder;
import com.melvania.driver.features.earning.presentation.EarningRidesHistoryViewHolder_Factory;
import com.melvania.driver.features.earning.presentation.EarningRootPresenter;
import com.melvania.driver.features.earning.presentation.EarningRootViewHolder;
import com.melvania.driver.features.earning.presentation.EarningRootViewHolder_Factory;
import com.melvania.driver.features.earning.presentation.RideDetailIn;
import com.melvania.driver.features.earning.presentation.RideDetailOut;
import com.melvania.driver.features.earning.presentation.RidesHistoryIn;
import com.melvania.driver.features.earning.presentation.RidesHistoryOut;
import com.melvania.driver.features.earning.presentation.RootIn;
import com.melvania.driver.features.earning.presentation.RootOut;
import com.melvania.driver.features.earning.presentation.overview.EarningOverviewPresenter;
import com.melvania.driver.features.earning.presentation.overview.EarningOverviewViewHolder;
import com.melvania.driver.features.earning.presentation.overview.EarningOverviewViewHolder_Factory;
import com.melvania.driver.features.earning.presentation.overview.OverviewIn;
import com.melvania.driver.features.earning.presentation.overview.OverviewOut;
import com.melvania.driver.utility.LocaleProvider;
import com.melvania.driver.utility.NumberFormatProvider;

import com.torvelix.swipr.ViewHolderInjector_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.Scheduler;

import retrofit2.Retrofit;

public final class DaggerEarningActivityComponent implements EarningActivityComponent {
    /**
     * The six parent wrappers below ask the parent dependencies on every get() and null-check the
     * answer; none of them caches, so the parent decides whether the same object comes back each
     * time.
     */
    private ParentRetrofit getRetrofitProvider;

    private ParentIoScheduler getIoSchedulerProvider;

    private ParentCalendarProvider getCalendarProvider;

    private ParentMainScheduler getMainSchedulerProvider;

    private ParentLocaleProvider getLocaleProvider;

    private ParentNumberFormatProvider getNumberFormatProvider;

    /**
     * This reference is kept alongside the wrappers because activity injection and two of the view
     * holder methods read the driver state manager and the locale provider from it directly.
     */
    private EarningActivityParentDependencies earningActivityParentDependencies;

    /**
     * Only Builder.build() calls this, after it has rejected a missing parent dependency, so
     * initialize() never receives a null there.
     */
    private DaggerEarningActivityComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // All six wrappers share this one reference and call into it only from their get(), so no
        // parent getter runs while the component is being constructed.
        this.earningActivityParentDependencies = builder.earningActivityParentDependencies;
        this.getRetrofitProvider = new ParentRetrofit(builder.earningActivityParentDependencies);
        this.getIoSchedulerProvider = new ParentIoScheduler(builder.earningActivityParentDependencies);
        this.getCalendarProvider = new ParentCalendarProvider(builder.earningActivityParentDependencies);
        this.getMainSchedulerProvider = new ParentMainScheduler(builder.earningActivityParentDependencies);
        this.getLocaleProvider = new ParentLocaleProvider(builder.earningActivityParentDependencies);
        this.getNumberFormatProvider = new ParentNumberFormatProvider(builder.earningActivityParentDependencies);
    }

    @Override
    public void inject(EarningActivity activity) {
        injectEarningActivity(activity);
    }

    /**
     * The builder is injected first and the driver state manager second; the same instance it was
     * given is returned.
     */
    private EarningActivity injectEarningActivity(EarningActivity instance) {
        // A new EarningComponentBuilder is handed out per injection, so each injected activity
        // builds its own EarningComponent with its own cached coordinator and interactor.
        EarningActivity_MembersInjector.injectEarningComponentBuilder(instance, new EarningComponentBuilder());
        // A null driver state manager from the parent throws NullPointerException here, after the
        // builder has already been set on the activity.
        EarningActivity_MembersInjector.injectDriverStateManager(
                instance, Preconditions.checkNotNull(earningActivityParentDependencies.getDriverStateManager(),
                                "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Collects the single required input; setting the parent dependencies twice keeps the last
     * value.
     */
    public static final class Builder {
        private EarningActivityParentDependencies earningActivityParentDependencies;

        @Deprecated
        public Builder earningActivityModule(EarningActivityModule earningActivityModule) {
            Preconditions.checkNotNull(earningActivityModule);
            return this;
        }

        public Builder earningActivityParentDependencies(
                EarningActivityParentDependencies earningActivityParentDependencies) {
            // Null is rejected at once with NullPointerException, so build() only has to catch the
            // never-set case.
            this.earningActivityParentDependencies = Preconditions.checkNotNull(earningActivityParentDependencies);
            return this;
        }

        public EarningActivityComponent build() {
            // For example, calling build() right after builder() throws IllegalStateException
            // whose message is the class's canonical name followed by " must be set".
            if (earningActivityParentDependencies == null) {
                throw new IllegalStateException(EarningActivityParentDependencies.class.getCanonicalName() + " must be set");
            }
            return new DaggerEarningActivityComponent(this);
        }

        private Builder() {
        }
    }

    /**
     * Inner rather than static, so build() can create the inner EarningComponentImpl, which is
     * tied to this activity component and its parent providers.
     */
    private final class EarningComponentBuilder implements EarningComponent.Builder {
        private EarningModule earningModule;

        @Override
        public EarningComponentBuilder setModule(EarningModule module) {
            this.earningModule = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public EarningComponent build() {
            // setModule rejects null, so this only triggers when setModule was never called; a
            // second setModule call replaces the first module.
            if (earningModule == null) {
                throw new IllegalStateException(EarningModule.class.getCanonicalName() + " must be set");
            }
            // Each build() yields a separate EarningComponentImpl, so two builds never share
            // cached coordinators, interactors or presenters.
            return new EarningComponentImpl(this);
        }
    }

    /**
     * Holds one activity-level graph; every provider wrapped in DoubleCheck creates its object on
     * the first get() and returns that same object afterwards, once per EarningComponentImpl.
     */
    private final class EarningComponentImpl implements EarningComponent {
        private Provider<ViewGroup> parentView$mobile_prodReleaseProvider;

        /**
         * This provider is not wrapped in DoubleCheck, so each get() builds again; its only reader
         * here is the cached interactor provider, which asks it once.
         */
        private EarningModule_EarningRepositoryFactory earningRepositoryProvider;

        private Provider<EarningComponent> earningComponentProvider;

        private Provider<EarningDisplayComponent.Builder> earningDisplayComponentBuilderProvider;

        private Provider<EarningCoordinator> coordinatorProvider;

        private Provider<EarningInteractor> provideInteractorProvider;

        private Provider<EarningRootPresenter> provideRootPresenterProvider;

        private Provider<RootIn> provideRootIntProvider;

        private Provider<RootOut> provideRootOutProvider;

        private Provider<EarningRootViewHolder> earningRootViewHolderProvider;

        private Provider<EarningActivity.BackPressedListener> backPressedListenerProvider;

        private EarningComponentImpl(EarningComponentBuilder earningComponentBuilder) {
            initialize(earningComponentBuilder);
        }

        /**
         * Each field must be assigned before it is passed to a later factory, because create()
         * keeps the provider reference it receives; swapping, for instance, the coordinator and
         * interactor steps would give the interactor factory a null provider.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final EarningComponentBuilder earningComponentBuilder) {
            // This parent view comes from the EarningModule; display components take theirs from
            // their own module.
            this.parentView$mobile_prodReleaseProvider =
                    DoubleCheck.provider(
                            EarningModule_ParentView$mobile_prodReleaseFactory.create(
                                    earningComponentBuilder.earningModule));
            // The parent Retrofit and IO scheduler wrappers are passed, not their values, so the
            // parent getters run only when a repository is actually made.
            this.earningRepositoryProvider =
                    EarningModule_EarningRepositoryFactory.create(
                            earningComponentBuilder.earningModule,
                            DaggerEarningActivityComponent.this.getRetrofitProvider,
                            DaggerEarningActivityComponent.this.getIoSchedulerProvider);
            // Lets the coordinator receive this very component; every get() returns the same
            // instance instead of building a new one.
            this.earningComponentProvider = InstanceFactory.create(EarningComponentImpl.this);
            // Not cached: each get() yields a new EarningDisplayComponentBuilder, so the
            // coordinator can build any number of separate display components.
            this.earningDisplayComponentBuilderProvider =
                    new Provider<EarningDisplayComponent.Builder>() {
                        @Override
                        public EarningDisplayComponent.Builder get() {
                            return new EarningDisplayComponentBuilder();
                        }
                    };
            // The first get() builds the coordinator from the module, this component and the
            // display-builder provider, and later calls return that same coordinator.
            this.coordinatorProvider =
                    DoubleCheck.provider(
                            EarningModule_CoordinatorFactory.create(
                                    earningComponentBuilder.earningModule,
                                    earningComponentProvider,
                                    earningDisplayComponentBuilderProvider));
            // Combines the repository, the cached coordinator, and the parent calendar and main
            // scheduler; display presenters read this same provider, so every screen of one
            // EarningComponent shares one interactor.
            this.provideInteractorProvider =
                    DoubleCheck.provider(
                            EarningModule_ProvideInteractorFactory.create(
                                    earningComponentBuilder.earningModule,
                                    earningRepositoryProvider,
                                    coordinatorProvider,
                                    DaggerEarningActivityComponent.this.getCalendarProvider,
                                    DaggerEarningActivityComponent.this.getMainSchedulerProvider));
            // The root presenter is built on the shared interactor, so it sees the same interactor
            // as every display presenter.
            this.provideRootPresenterProvider =
                    DoubleCheck.provider(
                            EarningModule_ProvideRootPresenterFactory.create(
                                    earningComponentBuilder.earningModule, provideInteractorProvider));
            // The In and Out providers both wrap the same cached root presenter, so both are built
            // around a single presenter instance.
            this.provideRootIntProvider =
                    DoubleCheck.provider(
                            EarningModule_ProvideRootIntFactory.create(
                                    earningComponentBuilder.earningModule, provideRootPresenterProvider));
            this.provideRootOutProvider =
                    DoubleCheck.provider(
                            EarningModule_ProvideRootOutFactory.create(
                                    earningComponentBuilder.earningModule, provideRootPresenterProvider));
            // Cached, so rootViewHolder() returns the same view holder on every call, unlike the
            // display view holders further down.
            this.earningRootViewHolderProvider =
                    DoubleCheck.provider(
                            EarningRootViewHolder_Factory.create(
                                    parentView$mobile_prodReleaseProvider,
                                    provideRootIntProvider,
                                    provideRootOutProvider,
                                    provideRootPresenterProvider));
            // Built from the same cached coordinator, so back presses reach the coordinator the
            // interactor was built with.
            this.backPressedListenerProvider =
                    DoubleCheck.provider(
                            EarningModule_BackPressedListenerFactory.create(
                                    earningComponentBuilder.earningModule, coordinatorProvider));
        }

        @Override
        public EarningCoordinator coordinator() {
            return coordinatorProvider.get();
        }

        /**
         * Returns the same cached interactor that the display presenters receive.
         */
        @Override
        public EarningInteractor interactor() {
            return provideInteractorProvider.get();
        }

        @Override
        public EarningActivity.BackPressedListener backPressedListener() {
            return backPressedListenerProvider.get();
        }

        @Override
        public EarningRootViewHolder rootViewHolder() {
            return earningRootViewHolderProvider.get();
        }

        /**
         * Follows the same contract as EarningComponentBuilder: a null module gives
         * NullPointerException, and a missing module gives IllegalStateException at build().
         */
        private final class EarningDisplayComponentBuilder
                implements EarningDisplayComponent.Builder {
            private EarningDisplayModule earningDisplayModule;

            @Override
            public EarningDisplayComponentBuilder setModule(EarningDisplayModule module) {
                this.earningDisplayModule = Preconditions.checkNotNull(module);
                return this;
            }

            /**
             * Each build makes a new EarningDisplayComponentImpl with fresh presenter caches but
             * the same enclosing interactor.
             */
            @Override
            public EarningDisplayComponent build() {
                if (earningDisplayModule == null) {
                    throw new IllegalStateException(EarningDisplayModule.class.getCanonicalName() + " must be set");
                }
                return new EarningDisplayComponentImpl(this);
            }
        }

        /**
         * A display-level graph nested in an EarningComponentImpl: it reads the enclosing
         * interactor provider and the top component's parent providers, and caches its own
         * presenters and In/Out objects once each.
         */
        private final class EarningDisplayComponentImpl implements EarningDisplayComponent {
            /**
             * Shadows the enclosing field of the same name; display view holders get their parent
             * view from EarningDisplayModule, not from EarningModule.
             */
            private Provider<ViewGroup> parentView$mobile_prodReleaseProvider;

            private Provider<OverviewIn> provideOverviewInProvider;

            private Provider<OverviewOut> provideOverviewOutProvider;

            private Provider<EarningOverviewPresenter> provideOverviewPresenterProvider;

            private Provider<RidesHistoryIn> provideRidesHistoryInProvider;

            private Provider<RidesHistoryOut> provideRidesHistoryOutProvider;

            private Provider<EarningRidesHistoryPresenter> provideRideHistoryPresenterProvider;

            private Provider<RideDetailIn> provideRideDetailInProvider;

            private Provider<RideDetailOut> provideRideDetailOutProvider;

            private Provider<EarningRideDetailPresenter> provideRideDetailPresenterProvider;

            private Provider<EarningViewHolderToolbarEventListener> provideToolBarEventListenerProvider;

            private Provider<Boolean> provideHardPhaseStatusProvider;

            private EarningDisplayComponentImpl(EarningDisplayComponentBuilder earningDisplayComponentBuilder) {
                initialize(earningDisplayComponentBuilder);
            }

            /**
             * Presenters are assigned before the In and Out providers that wrap them;
             * provideInteractorProvider here is the enclosing component's field, already set when
             * this runs.
             */
            @SuppressWarnings("unchecked")
            private void initialize(final EarningDisplayComponentBuilder earningDisplayComponentBuilder) {
                this.parentView$mobile_prodReleaseProvider =
                        DoubleCheck.provider(
                                EarningDisplayModule_ParentView$mobile_prodReleaseFactory.create(
                                        earningDisplayComponentBuilder.earningDisplayModule));
                // The toolbar listener and the hard-phase flag are cached, so the three view
                // holder methods below pass identical instances on every call.
                this.provideToolBarEventListenerProvider =
                        DoubleCheck.provider(
                                EarningDisplayModule_ProvideToolBarEventListenerFactory.create(
                                        earningDisplayComponentBuilder.earningDisplayModule));
                this.provideHardPhaseStatusProvider =
                        DoubleCheck.provider(
                                EarningDisplayModule_ProvideHardPhaseStatusFactory.create(
                                        earningDisplayComponentBuilder.earningDisplayModule));
                // The overview presenter takes the shared interactor and the parent locale
                // provider, which is fetched through its wrapper only when the presenter is first
                // built.
                this.provideOverviewPresenterProvider =
                        DoubleCheck.provider(
                                EarningDisplayModule_ProvideOverviewPresenterFactory.create(
                                        earningDisplayComponentBuilder.earningDisplayModule, provideInteractorProvider,
                                        DaggerEarningActivityComponent.this.getLocaleProvider));
                this.provideOverviewInProvider =
                        DoubleCheck.provider(
                                EarningDisplayModule_ProvideOverviewInFactory.create(
                                        earningDisplayComponentBuilder.earningDisplayModule, provideOverviewPresenterProvider));
                this.provideOverviewOutProvider =
                        DoubleCheck.provider(
                                EarningDisplayModule_ProvideOverviewOutFactory.create(
                                        earningDisplayComponentBuilder.earningDisplayModule, provideOverviewPresenterProvider));
                // The rides-history presenter uses the parent calendar provider in place of the
                // locale provider.
                this.provideRideHistoryPresenterProvider =
                        DoubleCheck.provider(
                                EarningDisplayModule_ProvideRideHistoryPresenterFactory.create(
                                        earningDisplayComponentBuilder.earningDisplayModule, provideInteractorProvider,
                                        DaggerEarningActivityComponent.this.getCalendarProvider));
                this.provideRidesHistoryInProvider =
                        DoubleCheck.provider(
                                EarningDisplayModule_ProvideRidesHistoryInFactory.create(
                                        earningDisplayComponentBuilder.earningDisplayModule,
                                        provideRideHistoryPresenterProvider));
                this.provideRidesHistoryOutProvider =
                        DoubleCheck.provider(
                                EarningDisplayModule_ProvideRidesHistoryOutFactory.create(
                                        earningDisplayComponentBuilder.earningDisplayModule,
                                        provideRideHistoryPresenterProvider));
                // The ride-detail presenter needs both the number format provider and the locale
                // provider from the parent.
                this.provideRideDetailPresenterProvider =
                        DoubleCheck.provider(EarningDisplayModule_ProvideRideDetailPresenterFactory.create(
                                earningDisplayComponentBuilder.earningDisplayModule,
                                provideInteractorProvider, DaggerEarningActivityComponent.this.getNumberFormatProvider,
                                DaggerEarningActivityComponent.this.getLocaleProvider));
                this.provideRideDetailInProvider =
                        DoubleCheck.provider(
                                EarningDisplayModule_ProvideRideDetailInFactory.create(
                                        earningDisplayComponentBuilder.earningDisplayModule, provideRideDetailPresenterProvider));
                this.provideRideDetailOutProvider =
                        DoubleCheck.provider(
                                EarningDisplayModule_ProvideRideDetailOutFactory.create(
                                        earningDisplayComponentBuilder.earningDisplayModule, provideRideDetailPresenterProvider));
            }

            /**
             * Not cached: every call constructs a new view holder, while the presenter, In and Out
             * injected into it stay the same cached objects, so repeated calls share presenter
             * state.
             */
            @Override
            public EarningOverviewViewHolder overviewViewHolder() {
                // The locale provider is read straight from the parent dependencies and
                // null-checked; the hard-phase flag is unboxed from the cached Boolean, so every
                // overview view holder from this component sees the same value.
                return injectEarningOverviewViewHolder(
                        EarningOverviewViewHolder_Factory.newEarningOverviewViewHolder(
                                parentView$mobile_prodReleaseProvider.get(),
                                Preconditions.checkNotNull(
                                        earningActivityParentDependencies.getLocaleProvider(),
                                        "Cannot return null from a non-@Nullable component method"),
                                provideToolBarEventListenerProvider.get(),
                                provideHardPhaseStatusProvider.get().booleanValue()));
            }

            @Override
            public EarningRideDetailViewHolder rideDetailViewHolder() {
                // The toolbar listener is passed before the locale provider, the reverse of the
                // overview constructor's argument order.
                return injectEarningRideDetailViewHolder(
                        EarningRideDetailViewHolder_Factory.newEarningRideDetailViewHolder(
                                parentView$mobile_prodReleaseProvider.get(),
                                provideToolBarEventListenerProvider.get(),
                                Preconditions.checkNotNull(
                                        earningActivityParentDependencies.getLocaleProvider(),
                                        "Cannot return null from a non-@Nullable component method")));
            }

            @Override
            public EarningRidesHistoryViewHolder ridesHistoryViewHolder() {
                // No locale provider is needed here; only the parent view and the cached toolbar
                // listener go to the constructor.
                return injectEarningRidesHistoryViewHolder(
                        EarningRidesHistoryViewHolder_Factory.newEarningRidesHistoryViewHolder(
                                parentView$mobile_prodReleaseProvider.get(),
                                provideToolBarEventListenerProvider.get()));
            }

            /**
             * Runs after construction, so the constructor cannot rely on the In, Out or presenter
             * fields being set; all three come from cached providers.
             */
            private EarningOverviewViewHolder injectEarningOverviewViewHolder(EarningOverviewViewHolder instance) {
                ViewHolderInjector_MembersInjector.injectIn(instance, provideOverviewInProvider.get());
                ViewHolderInjector_MembersInjector.injectOut(instance, provideOverviewOutProvider.get());
                ViewHolderInjector_MembersInjector.injectPresenter(instance, provideOverviewPresenterProvider.get());
                return instance;
            }

            private EarningRidesHistoryViewHolder injectEarningRidesHistoryViewHolder(EarningRidesHistoryViewHolder instance) {
                ViewHolderInjector_MembersInjector.injectIn(instance, provideRidesHistoryInProvider.get());
                ViewHolderInjector_MembersInjector.injectOut(instance, provideRidesHistoryOutProvider.get());
                ViewHolderInjector_MembersInjector.injectPresenter(instance, provideRideHistoryPresenterProvider.get());
                return instance;
            }

            /**
             * Same order as the other two injectors: In, then Out, then presenter, each from this
             * component's cached providers.
             */
            private EarningRideDetailViewHolder injectEarningRideDetailViewHolder(EarningRideDetailViewHolder instance) {
                ViewHolderInjector_MembersInjector.injectIn(instance, provideRideDetailInProvider.get());
                ViewHolderInjector_MembersInjector.injectOut(instance, provideRideDetailOutProvider.get());
                ViewHolderInjector_MembersInjector.injectPresenter(instance, provideRideDetailPresenterProvider.get());
                return instance;
            }
        }
    }

    /**
     * Every parent wrapper has this shape: it holds the parent dependencies, calls one getter on
     * each get(), and throws NullPointerException with the message below if that getter returns
     * null.
     */
    private static class ParentRetrofit implements Provider<Retrofit> {
        private final EarningActivityParentDependencies earningActivityParentDependencies;

        ParentRetrofit(EarningActivityParentDependencies earningActivityParentDependencies) {
            this.earningActivityParentDependencies = earningActivityParentDependencies;
        }

        @Override
        public Retrofit get() {
            return Preconditions.checkNotNull(earningActivityParentDependencies.getRetrofit(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * This and ParentMainScheduler both provide a Scheduler and differ only in the parent getter
     * they call: the IO one goes to the repository factory, and the main one goes to the
     * interactor.
     */
    private static class ParentIoScheduler implements Provider<Scheduler> {
        private final EarningActivityParentDependencies earningActivityParentDependencies;

        ParentIoScheduler(EarningActivityParentDependencies earningActivityParentDependencies) {
            this.earningActivityParentDependencies = earningActivityParentDependencies;
        }

        @Override
        public Scheduler get() {
            return Preconditions.checkNotNull(earningActivityParentDependencies.getIoScheduler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ParentCalendarProvider implements Provider<CalendarProvider> {
        private final EarningActivityParentDependencies earningActivityParentDependencies;

        ParentCalendarProvider(EarningActivityParentDependencies earningActivityParentDependencies) {
            this.earningActivityParentDependencies = earningActivityParentDependencies;
        }

        @Override
        public CalendarProvider get() {
            return Preconditions.checkNotNull(earningActivityParentDependencies.getCalendarProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ParentMainScheduler implements Provider<Scheduler> {
        private final EarningActivityParentDependencies earningActivityParentDependencies;

        ParentMainScheduler(EarningActivityParentDependencies earningActivityParentDependencies) {
            this.earningActivityParentDependencies = earningActivityParentDependencies;
        }

        @Override
        public Scheduler get() {
            return Preconditions.checkNotNull(earningActivityParentDependencies.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ParentLocaleProvider implements Provider<LocaleProvider> {
        private final EarningActivityParentDependencies earningActivityParentDependencies;

        ParentLocaleProvider(EarningActivityParentDependencies earningActivityParentDependencies) {
            this.earningActivityParentDependencies = earningActivityParentDependencies;
        }

        @Override
        public LocaleProvider get() {
            return Preconditions.checkNotNull(earningActivityParentDependencies.getLocaleProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ParentNumberFormatProvider implements Provider<NumberFormatProvider> {
        private final EarningActivityParentDependencies earningActivityParentDependencies;

        ParentNumberFormatProvider(EarningActivityParentDependencies earningActivityParentDependencies) {
            this.earningActivityParentDependencies = earningActivityParentDependencies;
        }

        @Override
        public NumberFormatProvider get() {
            return Preconditions.checkNotNull(earningActivityParentDependencies.getNumberFormatProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
