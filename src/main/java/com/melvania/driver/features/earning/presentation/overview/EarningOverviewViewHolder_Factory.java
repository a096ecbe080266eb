/*
 * Builds an EarningOverviewViewHolder from seven providers. Four of them supply the constructor
 * arguments, and three supply the inputs, outputs and presenter that ViewHolderInjector then sets
 * on the new instance. get() passes the stored providers to the static provideInstance. Each call
 * therefore pulls fresh values from every provider and returns a new holder, since nothing is
 * cached here.
 */
package com.melvania.driver.features.earning.presentation.overview;

import android.view.ViewGroup;

import com.melvania.driver.features.earning.EarningViewHolderToolbarEventListener;
import com.melvania.driver.utility.LocaleProvider;
import com.torvelix.swipr.ViewHolderInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EarningOverviewViewHolder_Factory implements Factory<EarningOverviewViewHolder> {
    /**
     * Set once in the constructor and read on every get(). The parent, locale, toolbar listener
     * and flag providers feed the constructor, and the inputs, outputs and presenter providers
     * feed injection.
     */
    private Provider<ViewGroup> parentProvider;
    private Provider<LocaleProvider> localProvider;
    private Provider<EarningViewHolderToolbarEventListener> toolbarEventListenerProvider;
    private Provider<Boolean> isHardPhaseEnabledProvider;
    private Provider<OverviewIn> inputsProvider;
    private Provider<OverviewOut> outputsProvider;
    private Provider<EarningOverviewPresenter> presenterProvider;

    public EarningOverviewViewHolder_Factory(
        Provider<ViewGroup> parentProvider,
        Provider<LocaleProvider> localProvider,
        Provider<EarningViewHolderToolbarEventListener> toolbarEventListenerProvider,
        Provider<Boolean> isHardPhaseEnabledProvider,
        Provider<OverviewIn> inputsProvider,
        Provider<OverviewOut> outputsProvider,
        Provider<EarningOverviewPresenter> presenterProvider
    ) {
        this.parentProvider = parentProvider;
        this.localProvider = localProvider;
        this.toolbarEventListenerProvider = toolbarEventListenerProvider;
        this.isHardPhaseEnabledProvider = isHardPhaseEnabledProvider;
        this.inputsProvider = inputsProvider;
        this.outputsProvider = outputsProvider;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Constructs a holder from plain values and does not call ViewHolderInjector, so this method
     * does not set inputs, outputs or presenter.
     */
    public static EarningOverviewViewHolder newEarningOverviewViewHolder(ViewGroup parent, LocaleProvider locale, EarningViewHolderToolbarEventListener toolbarEventListener, boolean isHardPhaseEnabled) {
        return new EarningOverviewViewHolder(parent, locale, toolbarEventListener, isHardPhaseEnabled);
    }

    public static EarningOverviewViewHolder provideInstance(
        Provider<ViewGroup> parentProvider,
        Provider<LocaleProvider> localProvider,
        Provider<EarningViewHolderToolbarEventListener> toolbarEventListenerProvider,
        Provider<Boolean> isHardPhaseEnabledProvider,
        Provider<OverviewIn> inputsProvider,
        Provider<OverviewOut> outputsProvider,
        Provider<EarningOverviewPresenter> presenterProvider
    ) {
        // The holder is constructed first because ViewHolderInjector needs an existing instance to
        // set values on.
        EarningOverviewViewHolder instance = new EarningOverviewViewHolder(
            parentProvider.get(),
            localProvider.get(),
            toolbarEventListenerProvider.get(),
            isHardPhaseEnabledProvider.get()
        );
        // Injection runs in the order inputs, outputs, presenter. Each provider's get() is called
        // only at its own step, after the holder exists, so a failing provider leaves the earlier
        // injections already applied to a holder that is never returned.
        ViewHolderInjector.injectInputs(instance, inputsProvider.get());
        ViewHolderInjector.injectOutputs(instance, outputsProvider.get());
        ViewHolderInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public EarningOverviewViewHolder get() {
        // Passes the stored providers unchanged, so calling get() gives the same result as calling
        // provideInstance with these providers directly.
        return provideInstance(
            parentProvider,
            localProvider,
            toolbarEventListenerProvider,
            isHardPhaseEnabledProvider,
            inputsProvider,
            outputsProvider,
            presenterProvider
        );
    }
}
