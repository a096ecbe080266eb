package com.melvania.core.swipr;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Drives the presenter through the host's lifecycle: creation, first-start defaults or state
 * restore, saving, and destruction.
 */
class ViewDelegate<P extends Presenter> {

    interface Host<P extends Presenter> {

        /**
         * allow sub class to override this in order to provide addSubscription.
         */
        void addSubscriptions(@NonNull CompositeDisposable disposables);

        /**
         * builds the content view; called before dependencies are injected.
         */
        void buildContentView();

        /**
         * this method should return the holder providing the presenter.
         */
        PresenterHolder<P> injectDependencies();


        /**
         * Provides each BaseSwiprActivity with an state key.
         * It is used for saving state of view.
         */
        @NonNull
        String getStateKey();
    }

    @NonNull
    private final Host<P> host;
    @Nullable
    private P presenter;
    @NonNull
    private final CompositeDisposable disposables = new CompositeDisposable();

    ViewDelegate(@NonNull Host<P> host) {
        this.host = host;
    }

    /**
     * Guards every lifecycle call after createPresenter; it also fails when the holder returned
     * null.
     */
    private void checkPresenter() {
        if (presenter == null) {
            throw new NullPointerException("Presenter should not be null");
        }
    }

    P createPresenter() {
        // Order matters: the content view is built before injection, and subscriptions are added
        // before the presenter is read from the holder.
        host.buildContentView();
        PresenterHolder<P> presenterHolder = host.injectDependencies();
        // The presenter field is still null at this point, so subscriptions cannot reach it
        // through the delegate.
        host.addSubscriptions(disposables);
        presenter = presenterHolder.getPresenter();
        return presenter;
    }

    void onDestroy() {

        disposables.clear();
        // Runs after the delegate's own disposables are handled, so a missing presenter still
        // throws only at the end.
        checkPresenter();
        presenter.onDestroy();
    }


    void initialize(@Nullable Bundle savedInstanceState, @Nullable Bundle extras, @Nullable Intent intent) {
        // Throws if createPresenter was not called first or produced null.
        checkPresenter();
        if (savedInstanceState == null) {
            // no prior state exists so set defaults
            if (intent != null) {
                // processIntent and setDefaults run only on a fresh start. After recreation
                // neither runs, even though the intent is still there.
                presenter.processIntent(intent);
            }
            // extras may be null, for example when the activity was launched without extras.
            presenter.setDefaults(extras);
        } else {
            // restore previously saved state
            Parcelable state = findParcelable(savedInstanceState, host.getStateKey());
            // Skipped when the key is absent or maps to null. This happens when the presenter's
            // saveState returned null, because putParcelable stores the null under the key.
            if (state != null) {
                presenter.restoreState(state);
            }
        }
    }

    @Nullable
    private Parcelable findParcelable(@NonNull Bundle savedInstanceState, @NonNull String key) {
        // Checked first so a missing key returns null without reading the Bundle.
        if (!savedInstanceState.containsKey(key)) return null;
        Object obj = savedInstanceState.get(key);
        // A non-Parcelable entry under the key is treated as no saved state rather than failing.
        if (obj instanceof Parcelable) {
            return (Parcelable) obj;
        } else {
            return null;
        }
    }

    /**
     * Empty hooks kept so the activity forwards every lifecycle event; presenters receive none of
     * these.
     */
    void onPause() {
    }

    void onResume() {
    }

    void onStart() {
    }

    void onStop() {
    }

    void saveState(Bundle outState) {
        checkPresenter();
        // A subclass presenter whose restoreState takes a narrower type gets the value through a
        // bridge cast. A mismatched Parcelable under this key would throw ClassCastException
        // there.
        outState.putParcelable(host.getStateKey(), presenter.saveState());
    }
}
