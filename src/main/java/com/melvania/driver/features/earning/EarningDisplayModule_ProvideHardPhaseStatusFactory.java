/*
 * Supplies the hard phase flag by calling EarningDisplayModule on every get() and keeps nothing
 * between calls.
 */
package com.melvania.driver.features.earning;

import dagger.internal.Factory;

public final class EarningDisplayModule_ProvideHardPhaseStatusFactory implements Factory<Boolean> {
    private final EarningDisplayModule module;

    public EarningDisplayModule_ProvideHardPhaseStatusFactory(EarningDisplayModule module) {
        this.module = module;
    }

    @Override
    public Boolean get() {
        return provideInstance(module);
    }

    public static EarningDisplayModule_ProvideHardPhaseStatusFactory create(EarningDisplayModule module) {
        return new EarningDisplayModule_ProvideHardPhaseStatusFactory(module);
    }

    public static Boolean provideInstance(EarningDisplayModule module) {
        // The primitive from the proxy is boxed because Factory<Boolean> must return an object.
        // Boolean.valueOf yields the shared TRUE or FALSE instance, and no null check is needed
        // because a primitive cannot be null.
        return Boolean.valueOf(proxyProvideHardPhaseStatus(module));
    }

    public static boolean proxyProvideHardPhaseStatus(EarningDisplayModule instance) {
        return instance.provideHardPhaseStatus();
    }
}
