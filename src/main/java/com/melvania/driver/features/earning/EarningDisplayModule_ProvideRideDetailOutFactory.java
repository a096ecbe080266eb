/*
 * Supplies the RideDetailOut binding by fetching an EarningRideDetailPresenter from its provider
 * and returning that same object typed as the interface. The path runs from get() to
 * provideInstance(), which resolves the presenter, and on to the proxy, which calls the module
 * method, checks for null and returns the presenter. Nothing is cached here, so whether the
 * presenter is shared depends on the provider that is supplied.
 */
package com.melvania.driver.features.earning;

import com.melvania.driver.features.earning.presentation.EarningRideDetailPresenter;
import com.melvania.driver.features.earning.presentation.RideDetailOut;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EarningDisplayModule_ProvideRideDetailOutFactory implements Factory<RideDetailOut> {
    private final EarningDisplayModule module;
    private final Provider<EarningRideDetailPresenter> rideDetailPresenterProvider;

    public EarningDisplayModule_ProvideRideDetailOutFactory(EarningDisplayModule module, Provider<EarningRideDetailPresenter> rideDetailPresenterProvider) {
        this.module = module;
        this.rideDetailPresenterProvider = rideDetailPresenterProvider;
    }

    @Override
    public RideDetailOut get() {
        return provideInstance(module, rideDetailPresenterProvider);
    }

    public static EarningDisplayModule_ProvideRideDetailOutFactory create(EarningDisplayModule module, Provider<EarningRideDetailPresenter> rideDetailPresenterProvider) {
        return new EarningDisplayModule_ProvideRideDetailOutFactory(module, rideDetailPresenterProvider);
    }

    public static RideDetailOut provideInstance(EarningDisplayModule module, Provider<EarningRideDetailPresenter> rideDetailPresenterProvider) {
        return proxyProvideRideDetailOut(module, rideDetailPresenterProvider.get());
    }

    /**
     * The returned object is the presenter argument, not the module's result. If the argument is
     * null, the module method still runs before the NullPointerException is thrown.
     */
    public static RideDetailOut proxyProvideRideDetailOut(EarningDisplayModule instance, EarningRideDetailPresenter rideDetailPresenter) {
        // The presenter itself is bound as the interface.
        instance.provideRideDetailOut(rideDetailPresenter);
        Preconditions.checkNotNull(rideDetailPresenter, "Cannot return null from a non-@Nullable @Provides method");
        return rideDetailPresenter;
    }
}
