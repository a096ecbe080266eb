/*
 * Builds an IdleStatePresenter for the Dagger graph by taking an IdleStateInteractor from the held
 * provider on each call, so every get() returns a new presenter.
 */
package com.melvania.driver.features.availability;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IdleStatePresenter_Factory implements Factory<IdleStatePresenter> {
    private final Provider<IdleStateInteractor> idleStateInteractorProvider;

    public IdleStatePresenter_Factory(Provider<IdleStateInteractor> idleStateInteractorProvider) {
        this.idleStateInteractorProvider = idleStateInteractorProvider;
    }

    @Override
    public IdleStatePresenter get() {
        return provideInstance(idleStateInteractorProvider);
    }

    public static IdleStatePresenter_Factory create(Provider<IdleStateInteractor> idleStateInteractorProvider) {
        return new IdleStatePresenter_Factory(idleStateInteractorProvider);
    }

    public static IdleStatePresenter provideInstance(Provider<IdleStateInteractor> idleStateInteractorProvider) {
        // The provider is asked once per call, so whether presenters share an interactor depends
        // on that provider's own scoping.
        return new IdleStatePresenter(idleStateInteractorProvider.get());
    }
}
