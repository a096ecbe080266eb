/*
 * Supplies the RideDetailIn binding by fetching an EarningRideDetailPresenter from its provider
 * and returning that same object as the interface. get() delegates to provideInstance(), which
 * resolves the presenter, and then to the proxy, which runs the module method, checks the
 * presenter for null and returns it. The factory holds no instance of its own, so sharing of the
 * presenter between callers is decided by the provider.
 */
package com.melvania.driver.features.earning;

import com.melvania.driver.features.earning.presentation.EarningRideDetailPresenter;
import com.melvania.driver.features.earning.presentation.RideDetailIn;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EarningDisplayModule_ProvideRideDetailInFactory implements Factory<RideDetailIn> {
    private final EarningDisplayModule module;
    private final Provider<EarningRideDetailPresenter> rideDetailPresenterProvider;

    public EarningDisplayModule_ProvideRideDetailInFactory(EarningDisplayModule module, Provider<EarningRideDetailPresenter> rideDetailPresenterProvider) {
        this.module = module;
        this.rideDetailPresenterProvider = rideDetailPresenterProvider;
    }

    @Override
    public RideDetailIn get() {
        return provideInstance(module, rideDetailPresenterProvider);
    }

    public static EarningDisplayModule_ProvideRideDetailInFactory create(EarningDisplayModule module, Provider<EarningRideDetailPresenter> rideDetailPresenterProvider) {
        return new EarningDisplayModule_ProvideRideDetailInFactory(module, rideDetailPresenterProvider);
    }

    public static RideDetailIn provideInstance(EarningDisplayModule module, Provider<EarningRideDetailPresenter> rideDetailPresenterProvider) {
        return proxyProvideRideDetailIn(module, rideDetailPresenterProvider.get());
    }

    /**
     * The module's return value is not used; the caller gets back the presenter argument
     * unchanged. A null argument is passed to the module before Preconditions throws a
     * NullPointerException.
     */
    public static RideDetailIn proxyProvideRideDetailIn(EarningDisplayModule instance, EarningRideDetailPresenter rideDetailPresenter) {
        // The presenter itself is bound as the interface.
        instance.provideRideDetailIn(rideDetailPresenter);
        Preconditions.checkNotNull(rideDetailPresenter, "Cannot return null from a non-@Nullable @Provides method");
        return rideDetailPresenter;
    }
}
