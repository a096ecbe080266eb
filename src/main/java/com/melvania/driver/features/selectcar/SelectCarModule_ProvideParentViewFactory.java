/*
 * Supplies the parent ViewGroup for the select-car screen by calling
 * SelectCarModule.provideParentView, with the module as its only input.
 */
package com.melvania.driver.features.selectcar;

import android.view.ViewGroup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectCarModule_ProvideParentViewFactory implements Factory<ViewGroup> {
  private final SelectCarModule module;

  public SelectCarModule_ProvideParentViewFactory(SelectCarModule module) {
    this.module = module;
  }

  @Override
  public ViewGroup get() {
    return provideInstance(module);
  }

  public static SelectCarModule_ProvideParentViewFactory create(SelectCarModule module) {
    return new SelectCarModule_ProvideParentViewFactory(module);
  }

  public static ViewGroup provideInstance(SelectCarModule module) {
    return proxyProvideParentView(module);
  }

  /**
   * A null view from the module causes a NullPointerException here; the component wraps this
   * factory in DoubleCheck, so it is asked once per inner component.
   */
  public static ViewGroup proxyProvideParentView(SelectCarModule instance) {
    return Preconditions.checkNotNull(
        instance.provideParentView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
