/*
 * Wires the select-car screen in two levels. An outer component, built from a
 * SelectCarParentDependencies, gives SelectCarActivity a builder for an inner SelectCarComponent.
 * The inner component assembles the repository, interactor, presenter, root in/out, view holder
 * and coordinator from a SelectCarModule. The outer component wraps the parent's Retrofit, IO
 * scheduler and session manager in three providers once at construction, and every inner component
 * reads those same wrappers. Call order is builder, selectCarParentDependencies, build, then
 * inject; the inner builder then needs setModule before its build.
 */
package com.melvania.driver.features.selectcar;

import android.view.ViewGroup;

import com.melvania.driver.features.auth.SessionManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.Scheduler;

import retrofit2.Retrofit;

public final class DaggerSelectCarActivityComponent implements SelectCarActivityComponent {
  /**
   * Set once in initialize and shared by every inner component; these wrappers forward to the
   * parent dependencies on each get and keep nothing.
   */
  private SelectCarParentDependenciesRetrofitProvider getRetrofitProvider;

  private SelectCarParentDependenciesIoSchedulerProvider getIoSchedulerProvider;

  private SelectCarParentDependenciesSessionManagerProvider getSessionManagerProvider;

  /**
   * Gives the activity a new inner builder on every call, so two inject calls leave it with
   * different builders. The builder is an inner class so its components can read this component's
   * parent-dependency providers.
   */
  private SelectCarActivity injectSelectCarActivity(SelectCarActivity instance) {
    SelectCarActivity_MembersInjector.injectSelectCarComponentBuilder(
        instance, new SelectCarComponentBuilder());
    return instance;
  }

  @Override
  public void inject(SelectCarActivity activity) {
    injectSelectCarActivity(activity);
  }

  private DaggerSelectCarActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs from the constructor, after Builder.build has checked that the parent dependencies are
   * set, so none of the three wrappers holds null.
   */
  private void initialize(final Builder builder) {
    this.getRetrofitProvider =
        new SelectCarParentDependenciesRetrofitProvider(builder.selectCarParentDependencies);
    this.getIoSchedulerProvider =
        new SelectCarParentDependenciesIoSchedulerProvider(
            builder.selectCarParentDependencies);
    this.getSessionManagerProvider =
        new SelectCarParentDependenciesSessionManagerProvider(
            builder.selectCarParentDependencies);
  }

  public static final class Builder {
    private SelectCarParentDependencies selectCarParentDependencies;

    /**
     * Fails with an IllegalStateException naming the missing type when selectCarParentDependencies
     * was never called, so a half-configured component is never created.
     */
    public SelectCarActivityComponent build() {
      if (selectCarParentDependencies == null) {
        throw new IllegalStateException(
            SelectCarParentDependencies.class.getCanonicalName() + " must be set");
      }
      return new DaggerSelectCarActivityComponent(this);
    }

    @Deprecated
    public Builder selectCarActivityModule(SelectCarActivityModule selectCarActivityModule) {
      Preconditions.checkNotNull(selectCarActivityModule);
      return this;
    }

    /**
     * Rejects null at once through Preconditions, so the later check in build only catches the
     * case where this setter was skipped.
     */
    public Builder selectCarParentDependencies(
        SelectCarParentDependencies selectCarParentDependencies) {
      this.selectCarParentDependencies = Preconditions.checkNotNull(selectCarParentDependencies);
      return this;
    }

    private Builder() {}
  }

  /**
   * One instance exists per inner build call. DoubleCheck memoizes each wrapped provider, so
   * within one instance the parent view, repository, interactor, presenter, root in/out and
   * coordinator are each created once and then reused; separate instances get separate objects.
   */
  private final class SelectCarComponentImpl implements SelectCarComponent {
    private Provider<ViewGroup> provideParentViewProvider;

    private Provider<SelectCarRepository> provideRepositoryProvider;

    private Provider<SelectCarInteractor> provideInteractorProvider;

    private Provider<SelectCarPresenter> providePresenterProvider;

    private Provider<RootIn> provideRootInProvider;

    private Provider<RootOut> provideRootOutProvider;

    /**
     * Not memoized, so each get builds a new view holder; the memoized coordinator fetches it only
     * when the coordinator itself is first created.
     */
    private SelectCarViewHolder_Factory selectCarViewHolderProvider;

    private Provider<SelectCarCoordinator> provideCoordinatorProvider;

    @Override
    public SelectCarCoordinator coordinator() {
      return provideCoordinatorProvider.get();
    }

    /**
     * Order matters because each factory receives provider fields assigned above it; moving a line
     * earlier would pass a still-null field into a create call, which fails later when that
     * provider is used.
     */
    private void initialize(final SelectCarComponentBuilder builder) {
      this.provideParentViewProvider =
          DoubleCheck.provider(SelectCarModule_ProvideParentViewFactory.create(builder.selectCarModule));
      // The repository takes the parent's Retrofit, IO scheduler and session manager; the
      // interactor below reuses the same session manager wrapper.
      this.provideRepositoryProvider =
          DoubleCheck.provider(
              SelectCarModule_ProvideRepositoryFactory.create(
                  builder.selectCarModule,
                  getRetrofitProvider,
                  getIoSchedulerProvider,
                  getSessionManagerProvider));
      this.provideInteractorProvider =
          DoubleCheck.provider(
              SelectCarModule_ProvideInteractorFactory.create(
                  builder.selectCarModule, provideRepositoryProvider, getSessionManagerProvider));
      this.providePresenterProvider =
          DoubleCheck.provider(
              SelectCarModule_ProvidePresenterFactory.create(
                  builder.selectCarModule, provideInteractorProvider));
      // Root in and root out both depend on the one memoized presenter, so they share that
      // presenter instance.
      this.provideRootInProvider =
          DoubleCheck.provider(
              SelectCarModule_ProvideRootInFactory.create(
                  builder.selectCarModule, providePresenterProvider));
      this.provideRootOutProvider =
          DoubleCheck.provider(
              SelectCarModule_ProvideRootOutFactory.create(
                  builder.selectCarModule, providePresenterProvider));
      this.selectCarViewHolderProvider =
          SelectCarViewHolder_Factory.create(
              provideParentViewProvider,
              provideRootInProvider,
              provideRootOutProvider,
              providePresenterProvider);
      this.provideCoordinatorProvider =
          DoubleCheck.provider(
              SelectCarModule_ProvideCoordinatorFactory.create(
                  builder.selectCarModule,
                  provideInteractorProvider,
                  selectCarViewHolderProvider));
    }

    private SelectCarComponentImpl(SelectCarComponentBuilder builder) {
      initialize(builder);
    }
  }

  private final class SelectCarComponentBuilder implements SelectCarComponent.Builder {
    private SelectCarModule selectCarModule;

    @Override
    public SelectCarComponentBuilder setModule(SelectCarModule module) {
      this.selectCarModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Throws an IllegalStateException if setModule was not called; otherwise each build returns a
     * new inner component with its own memoized graph.
     */
    @Override
    public SelectCarComponent build() {
      if (selectCarModule == null) {
        throw new IllegalStateException(
            SelectCarModule.class.getCanonicalName() + " must be set");
      }
      return new SelectCarComponentImpl(this);
    }
  }

  private static class SelectCarParentDependenciesRetrofitProvider implements Provider<Retrofit> {
    private final SelectCarParentDependencies selectCarParentDependencies;

    SelectCarParentDependenciesRetrofitProvider(
        SelectCarParentDependencies selectCarParentDependencies) {
      this.selectCarParentDependencies = selectCarParentDependencies;
    }

    /**
     * Calls the parent on every get and throws a NullPointerException if it returns null; the
     * scheduler and session manager providers below follow the same pattern.
     */
    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(
          selectCarParentDependencies.getRetrofit(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SelectCarParentDependenciesIoSchedulerProvider
      implements Provider<Scheduler> {
    private final SelectCarParentDependencies selectCarParentDependencies;

    SelectCarParentDependenciesIoSchedulerProvider(
        SelectCarParentDependencies selectCarParentDependencies) {
      this.selectCarParentDependencies = selectCarParentDependencies;
    }

    @Override
    public Scheduler get() {
      return Preconditions.checkNotNull(
          selectCarParentDependencies.getIoScheduler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SelectCarParentDependenciesSessionManagerProvider
      implements Provider<SessionManager> {
    private final SelectCarParentDependencies selectCarParentDependencies;

    SelectCarParentDependenciesSessionManagerProvider(
          SelectCarParentDependencies selectCarParentDependencies) {
      this.selectCarParentDependencies = selectCarParentDependencies;
    }

    @Override
    public SessionManager get() {
      return Preconditions.checkNotNull(
          selectCarParentDependencies.getSessionManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
