/*
 * Obtains a LoginViewModel from LoginModule.provideLoginViewModel$mobile_prodRelease, which takes
 * no inputs, and rejects null; the component wraps get() in DoubleCheck so the view and the
 * presenter share one instance.
 */
package com.melvania.driver.features.auth;

import com.melvania.driver.features.auth.presentation.LoginViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_ProvideLoginViewModel$mobile_prodReleaseFactory
    implements Factory<LoginViewModel> {
  private final LoginModule module;

  public LoginModule_ProvideLoginViewModel$mobile_prodReleaseFactory(LoginModule module) {
    this.module = module;
  }

  /**
   * Each call asks the module again; one instance per component comes only from the wrapper.
   */
  @Override
  public LoginViewModel get() {
    return Preconditions.checkNotNull(
        module.provideLoginViewModel$mobile_prodRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LoginModule_ProvideLoginViewModel$mobile_prodReleaseFactory create(LoginModule module) {
    return new LoginModule_ProvideLoginViewModel$mobile_prodReleaseFactory(module);
  }

  /** Proxies {@link LoginModule#provideLoginViewModel$mobile_prodRelease()}. */
  public static LoginViewModel proxyProvideLoginViewModel$mobile_prodRelease(
      LoginModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLoginViewModel$mobile_prodRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same call as get() for callers that have the module but no factory instance.
   */
  public static LoginViewModel provideInstance(LoginModule module) {
    return proxyProvideLoginViewModel$mobile_prodRelease(module);
  }
}
