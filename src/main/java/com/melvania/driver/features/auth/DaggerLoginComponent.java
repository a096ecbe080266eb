/*
 * Assembles the login feature's object graph from a LoginModule and a LoginParentDependencies
 * supplied through the Builder. initialize wires provider chains once. Small adapter providers
 * read shared objects (Retrofit, the IO scheduler, the session manager and the session store) from
 * the parent on each request. DoubleCheck wrappers turn the module's factories into per-component
 * singletons for the view model, the three repositories and the interactor. inject and
 * getPresenter then draw from those chains, so an activity and every presenter built by one
 * component share one LoginViewModel and one LoginInteractor.
 */
package com.melvania.driver.features.auth;

import com.melvania.core.swipr.ViewBinder;
import com.melvania.driver.features.auth.data.AuthRepository;
import com.melvania.driver.features.auth.domain.LoginInteractor;
import com.melvania.driver.features.auth.presentation.LoginPresenter;
import com.melvania.driver.features.auth.presentation.LoginViewModel;
import com.melvania.driver.features.profile.data.ProfileRepository;
import com.melvania.driver.features.selectcar.SelectCarRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.Scheduler;

import retrofit2.Retrofit;

public final class DaggerLoginComponent implements LoginComponent {
  /**
   * Parent-supplied objects; getPresenter and injectLoginActivity read from it directly, and the
   * adapter providers below wrap it.
   */
  private LoginParentDependencies loginParentDependencies;

  /**
   * Wrapped in DoubleCheck, so the first get() creates the view model and later calls return that
   * same instance; both the activity's view state and each presenter receive it.
   */
  private Provider<LoginViewModel> provideLoginViewModel$mobile_prodReleaseProvider;

  /**
   * Unwrapped adapter: each get() asks the parent again, with no caching at this level.
   */
  private RetrofitProvider retrofitProvider;

  private IoSchedulerProvider ioSchedulerProvider;

  private Provider<AuthRepository> provideAuthRepositoryProvider;

  private Provider<ProfileRepository> provideProfileRepositoryProvider;

  private SessionManagerProvider sessionManagerProvider;

  private Provider<SelectCarRepository> provideSelectCarRepositoryProvider;

  private SessionCredentialsStoreProvider sessionStoreProvider;

  /**
   * Memoized interactor; getInteractor and every presenter share the instance it first builds.
   */
  private Provider<LoginInteractor> provideLoginInteractor$mobile_prodReleaseProvider;

  private DaggerLoginComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each adapter or wrapper must be assigned before it is handed to a factory
   * that needs it, because the factory stores the field's value at that moment. Moving the auth
   * repository step above the Retrofit and scheduler adapters would give its factory null
   * providers and make its first get() fail.
   */
  private void initialize(final Builder builder) {
    this.loginParentDependencies = builder.loginParentDependencies;
    // The view model factory needs only the module, so it can be wired first.
    this.provideLoginViewModel$mobile_prodReleaseProvider =
        DoubleCheck.provider(
            LoginModule_ProvideLoginViewModel$mobile_prodReleaseFactory.create(
                builder.loginModule));
    // Nothing is fetched yet; Retrofit and the scheduler are read from the parent only when a
    // repository is first requested.
    this.retrofitProvider = new RetrofitProvider(builder.loginParentDependencies);
    this.ioSchedulerProvider = new IoSchedulerProvider(builder.loginParentDependencies);
    this.provideAuthRepositoryProvider =
        DoubleCheck.provider(
            LoginModule_ProvideAuthRepositoryFactory.create(
                builder.loginModule, retrofitProvider, ioSchedulerProvider));
    this.provideProfileRepositoryProvider =
        DoubleCheck.provider(
            LoginModule_ProvideProfileRepositoryFactory.create(
                builder.loginModule, retrofitProvider, ioSchedulerProvider));
    this.sessionManagerProvider = new SessionManagerProvider(builder.loginParentDependencies);
    // The select-car repository also needs the session manager adapter, so that adapter is created
    // just before this step.
    this.provideSelectCarRepositoryProvider =
        DoubleCheck.provider(
            LoginModule_ProvideSelectCarRepositoryFactory.create(
                builder.loginModule,
                retrofitProvider,
                ioSchedulerProvider,
                sessionManagerProvider));
    this.sessionStoreProvider = new SessionCredentialsStoreProvider(builder.loginParentDependencies);
    // Wired last because it depends on the three memoized repositories plus the session manager,
    // session store and IO scheduler adapters; its first get() builds any of those repositories
    // not yet created.
    this.provideLoginInteractor$mobile_prodReleaseProvider =
        DoubleCheck.provider(
            LoginModule_ProvideLoginInteractor$mobile_prodReleaseFactory.create(
                builder.loginModule,
                provideAuthRepositoryProvider,
                provideProfileRepositoryProvider,
                provideSelectCarRepositoryProvider,
                sessionManagerProvider,
                sessionStoreProvider,
                ioSchedulerProvider));
  }

  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  /**
   * Builds a new LoginPresenter on every call, but its view model and interactor come from the
   * memoized providers, so two calls give distinct presenters sharing those two objects. Parent
   * getters are called directly rather than through the adapters, and a null from any of them
   * raises NullPointerException with the given message.
   */
  @Override
  public LoginPresenter getPresenter() {
    return new LoginPresenter(
        Preconditions.checkNotNull(
            loginParentDependencies.getConfigManager(),
            "Cannot return null from a non-@Nullable component method"),
        provideLoginViewModel$mobile_prodReleaseProvider.get(),
        Preconditions.checkNotNull(
            loginParentDependencies.getDataCollector(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            loginParentDependencies.getDevicePreferencesManager(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            loginParentDependencies.getAppSupplierManager(),
            "Cannot return null from a non-@Nullable component method"),
        getInteractor(),
        Preconditions.checkNotNull(
            loginParentDependencies.getLoginNavigator(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            loginParentDependencies.getSessionStore(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            loginParentDependencies.getSessionManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public LoginInteractor getInteractor() {
    return provideLoginInteractor$mobile_prodReleaseProvider.get();
  }

  /**
   * Fills the activity in a fixed order: view state first, then a freshly built presenter holding
   * the same view model, then four parent objects set through LoginActivity_MembersInjector's
   * static setters. Each inject call therefore creates another presenter.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    ViewBinder.setViewState(instance, provideLoginViewModel$mobile_prodReleaseProvider.get());
    ViewBinder.setPresenter(instance, getPresenter());
    LoginActivity_MembersInjector.injectEnvManager(
        instance,
        Preconditions.checkNotNull(
            loginParentDependencies.getEnvManager(),
            "Cannot return null from a non-@Nullable component method"));
    // The credential store comes from getCredentialStore, a separate getter from the
    // getSessionStore used by the presenter and interactor.
    LoginActivity_MembersInjector.injectSessionCredentialsStore(
        instance,
        Preconditions.checkNotNull(
            loginParentDependencies.getCredentialStore(),
            "Cannot return null from a non-@Nullable component method"));
    LoginActivity_MembersInjector.injectBugReporterManager(
        instance,
        Preconditions.checkNotNull(
            loginParentDependencies.getBugReporterManager(),
            "Cannot return null from a non-@Nullable component method"));
    LoginActivity_MembersInjector.injectSoundManager(
        instance,
        Preconditions.checkNotNull(
            loginParentDependencies.getSoundManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Adapter classes each hold the parent and re-read one object on every get(), rejecting null;
   * any caching comes from the DoubleCheck wrappers that consume them.
   */
  private static class RetrofitProvider implements Provider<Retrofit> {
    private final LoginParentDependencies loginParentDependencies;

    RetrofitProvider(LoginParentDependencies loginParentDependencies) {
      this.loginParentDependencies = loginParentDependencies;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(
          loginParentDependencies.getRetrofit(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds all three repository factories and the interactor factory.
   */
  private static class IoSchedulerProvider implements Provider<Scheduler> {
    private final LoginParentDependencies loginParentDependencies;

    IoSchedulerProvider(LoginParentDependencies loginParentDependencies) {
      this.loginParentDependencies = loginParentDependencies;
    }

    @Override
    public Scheduler get() {
      return Preconditions.checkNotNull(
          loginParentDependencies.getIoScheduler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Source of the session manager for the select-car repository and the interactor; getPresenter
   * bypasses it and calls getSessionManager itself.
   */
  private static class SessionManagerProvider implements Provider<SessionManager> {
    private final LoginParentDependencies loginParentDependencies;

    SessionManagerProvider(LoginParentDependencies loginParentDependencies) {
      this.loginParentDependencies = loginParentDependencies;
    }

    @Override
    public SessionManager get() {
      return Preconditions.checkNotNull(
          loginParentDependencies.getSessionManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads getSessionStore, the same getter getPresenter calls directly.
   */
  private static class SessionCredentialsStoreProvider
      implements Provider<SessionCredentialsStore> {
    private final LoginParentDependencies loginParentDependencies;

    SessionCredentialsStoreProvider(LoginParentDependencies loginParentDependencies) {
      this.loginParentDependencies = loginParentDependencies;
    }

    @Override
    public SessionCredentialsStore get() {
      return Preconditions.checkNotNull(
          loginParentDependencies.getSessionStore(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the two inputs; the private constructor makes builder() the only way to obtain one.
   */
  public static final class Builder {
    private LoginModule loginModule;

    private LoginParentDependencies loginParentDependencies;

    private Builder() {}

    /**
     * A missing module is filled with a default new LoginModule, but a missing parent dependency
     * object cannot be defaulted and throws IllegalStateException naming the class. Each build
     * call yields a separate component with its own singletons.
     */
    public LoginComponent build() {
      if (loginModule == null) {
        this.loginModule = new LoginModule();
      }
      if (loginParentDependencies == null) {
        throw new IllegalStateException(
            LoginParentDependencies.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    /**
     * Passing null throws NullPointerException immediately rather than waiting for build.
     */
    public Builder loginModule(LoginModule loginModule) {
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder loginParentDependencies(LoginParentDependencies loginParentDependencies) {
      this.loginParentDependencies = Preconditions.checkNotNull(loginParentDependencies);
      return this;
    }
  }
}
