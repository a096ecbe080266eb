/*
 * Supplies the parent ViewGroup by asking EarningDisplayModule's parentView$mobile_prodRelease
 * each time get() runs. The work passes from get() through provideInstance() to the proxy method,
 * which is the single place where a null result is rejected.
 */
package com.melvania.driver.features.earning;

import android.view.ViewGroup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EarningDisplayModule_ParentView$mobile_prodReleaseFactory implements Factory<ViewGroup> {
    private final EarningDisplayModule module;

    public EarningDisplayModule_ParentView$mobile_prodReleaseFactory(EarningDisplayModule module) {
        this.module = module;
    }

    @Override
    public ViewGroup get() {
        return provideInstance(module);
    }

    public static EarningDisplayModule_ParentView$mobile_prodReleaseFactory create(EarningDisplayModule module) {
        return new EarningDisplayModule_ParentView$mobile_prodReleaseFactory(module);
    }

    public static ViewGroup provideInstance(EarningDisplayModule module) {
        return proxyParentView$mobile_prodRelease(module);
    }

    /**
     * When the module returns null, Preconditions.checkNotNull throws a NullPointerException with
     * this message, so a caller never receives a null view.
     */
    public static ViewGroup proxyParentView$mobile_prodRelease(EarningDisplayModule instance) {
        return Preconditions.checkNotNull(
                instance.parentView$mobile_prodRelease(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
