/*
 * Fills a DebugActivity's two injected fields from a parent-dependencies object supplied through
 * the Builder. build() refuses to run without that object. Each inject call asks it again for an
 * EnvManager and a DevicePreferencesManager, rejects null from either, and writes them through
 * DebugActivity_MembersInjector's static setters.
 */
package com.melvania.driver.module.settings;

import com.melvania.driver.config.EnvManager;
import com.melvania.driver.core.provider.context.DevicePreferencesManager;

import dagger.internal.Preconditions;

public final class DaggerDebugComponent implements DebugComponent {
  private DebugParentDependencies debugParentDependencies;

  private DaggerDebugComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.debugParentDependencies = builder.debugParentDependencies;
  }

  /**
   * The env manager is fetched and set before the preferences manager. If either getter returns
   * null, checkNotNull throws and the activity is left untouched or only partly injected.
   */
  private DebugActivity injectDebugActivity(DebugActivity instance) {
    EnvManager envManager =
        Preconditions.checkNotNull(
            debugParentDependencies.getEnvManager(),
            "Cannot return null from a non-@Nullable component method");
    DebugActivity_MembersInjector.injectEnvManager(instance, envManager);
    DevicePreferencesManager devicePreferenceManager =
        Preconditions.checkNotNull(
            debugParentDependencies.getDevicePreferenceManager(),
            "Cannot return null from a non-@Nullable component method");
    DebugActivity_MembersInjector.injectDevicePreferencesManager(
        instance, devicePreferenceManager);
    return instance;
  }

  @Override
  public void inject(DebugActivity activity) {
    injectDebugActivity(activity);
  }

  public static final class Builder {
    private DebugParentDependencies debugParentDependencies;

    private Builder() {}

    public DebugComponent build() {
      // The parent dependencies are the only required input, so calling build() before
      // debugParentDependencies(...) throws.
      if (debugParentDependencies == null) {
        throw new IllegalStateException(
            DebugParentDependencies.class.getCanonicalName() + " must be set");
      }
      return new DaggerDebugComponent(this);
    }

    @Deprecated
    public Builder debugModule(DebugModule debugModule) {
      Preconditions.checkNotNull(debugModule);
      return this;
    }

    public Builder debugParentDependencies(DebugParentDependencies debugParentDependencies) {
      this.debugParentDependencies =
          Preconditions.checkNotNull(debugParentDependencies);
      return this;
    }
  }
}
