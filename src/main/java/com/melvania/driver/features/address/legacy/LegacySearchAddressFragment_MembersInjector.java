/*
 * Fills the fragment's three package-visible dependency fields: the position interactor, the
 * address API and the destination mode manager. injectMembers takes one instance from each
 * provider per call and assigns it through the static inject methods, which can also be used alone
 * to set a single field directly.
 */
package com.melvania.driver.features.address.legacy;

import com.melvania.driver.features.address.data.AddressApi;
import com.melvania.driver.module.drive.DestinationModeManager;
import com.melvania.driver.service.position.PositionInteractor;

import javax.inject.Provider;

public final class LegacySearchAddressFragment_MembersInjector {
    private Provider<AddressApi> addressApiProvider;

    private Provider<DestinationModeManager> destinationModeManagerProvider;

    private Provider<PositionInteractor> positionInteractorProvider;

    public LegacySearchAddressFragment_MembersInjector(
        Provider<AddressApi> addressApiProvider,
        Provider<DestinationModeManager> destinationModeManagerProvider,
        Provider<PositionInteractor> positionInteractorProvider) {
        this.addressApiProvider = addressApiProvider;
        this.destinationModeManagerProvider = destinationModeManagerProvider;
        this.positionInteractorProvider = positionInteractorProvider;
    }

    public static void injectAddressApi(LegacySearchAddressFragment legacySearchAddressFragment, AddressApi addressApi) {
        legacySearchAddressFragment.addressApi = addressApi;
    }

    public static void injectDestinationModeManager(LegacySearchAddressFragment legacySearchAddressFragment, DestinationModeManager destinationModeManager) {
        legacySearchAddressFragment.destinationModeManager = destinationModeManager;
    }

    public static void injectPositionInteractor(LegacySearchAddressFragment legacySearchAddressFragment, PositionInteractor positionInteractor) {
        legacySearchAddressFragment.positionInteractor = positionInteractor;
    }

    /**
     * The untyped entry point casts its argument, so anything other than this fragment throws
     * ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((LegacySearchAddressFragment)instance);
    }

    public void injectMembers(LegacySearchAddressFragment fragment) {
        // Each call asks the provider again, so whether two fragments share an instance depends on
        // the provider.
        injectPositionInteractor(fragment, this.positionInteractorProvider.get());
        injectAddressApi(fragment, this.addressApiProvider.get());
        injectDestinationModeManager(fragment, this.destinationModeManagerProvider.get());
    }
}
