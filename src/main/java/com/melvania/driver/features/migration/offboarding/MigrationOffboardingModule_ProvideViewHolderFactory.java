package com.melvania.driver.features.migration.offboarding;

import com.melvania.driver.features.migration.offboarding.presentation.MigrationOffboardingPresenter;
import com.melvania.driver.features.migration.offboarding.presentation.MigrationOffboardingViewHolder;

import f.c.c;
import f.c.g_2;

import g.a.a;

public final class MigrationOffboardingModule_ProvideViewHolderFactory implements c<MigrationOffboardingViewHolder> {
  private final MigrationOffboardingModule module;

  private final a<MigrationOffboardingPresenter> presenterProvider;

  public MigrationOffboardingModule_ProvideViewHolderFactory(MigrationOffboardingModule module,
      a<MigrationOffboardingPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  /**
   * No holder is stored here; each get() calls module.provideViewHolder again.
   */
  @Override
  public MigrationOffboardingViewHolder get() {
    return provideInstance(module, presenterProvider);
  }

  public static MigrationOffboardingModule_ProvideViewHolderFactory create(
      MigrationOffboardingModule module,
      a<MigrationOffboardingPresenter> presenterProvider) {
    return new MigrationOffboardingModule_ProvideViewHolderFactory(module, presenterProvider);
  }

  /**
   * A presenter is requested before the module is called, so each view holder is built with
   * whatever presenterProvider returns at that moment.
   */
  public static MigrationOffboardingViewHolder provideInstance(MigrationOffboardingModule module,
      a<MigrationOffboardingPresenter> presenterProvider) {
    return proxyProvideViewHolder(module, presenterProvider.get());
  }

  public static MigrationOffboardingViewHolder proxyProvideViewHolder(
      MigrationOffboardingModule instance, MigrationOffboardingPresenter presenter) {
    MigrationOffboardingViewHolder holder = instance.provideViewHolder(presenter);
    g_2.a(holder, "Cannot return null from a non-@Nullable @Provides method");
    return holder;
  }
}
