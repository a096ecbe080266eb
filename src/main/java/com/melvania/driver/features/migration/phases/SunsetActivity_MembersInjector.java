/*
 * Sets the packageManagerWrapper field of a SunsetActivity from a provider. injectMembers(Object)
 * casts and forwards to the typed overload, which reads the provider and assigns through the
 * static injectPackageManagerWrapper. The direct assignment requires that field to be non-private.
 */
package com.melvania.driver.features.migration.phases;

import com.melvania.driver.utility.PackageManagerWrapper;

import javax.inject.Provider;

public final class SunsetActivity_MembersInjector {

    private Provider<PackageManagerWrapper> packageManagerWrapperProvider;

    public SunsetActivity_MembersInjector(Provider<PackageManagerWrapper> packageManagerWrapperProvider) {
        this.packageManagerWrapperProvider = packageManagerWrapperProvider;
    }

    public static void injectPackageManagerWrapper(SunsetActivity instance,
                                                   PackageManagerWrapper packageManagerWrapper
    ) {
        instance.packageManagerWrapper = packageManagerWrapper;
    }

    public void injectMembers(Object instance) {
        // An argument that is not a SunsetActivity throws ClassCastException here.
        injectMembers((SunsetActivity) instance);
    }

    public void injectMembers(SunsetActivity instance) {
        injectPackageManagerWrapper(instance, packageManagerWrapperProvider.get());
    }

}
