package com.melvania.core.swipr;

import androidx.annotation.Nullable;

import io.reactivex.disposables.Disposable;

/**
 * Interactor is a reusable block of logic holding a disposable that can be disposed.
 */
public abstract class Interactor<T> {

    @Nullable
    private Disposable disposable = null;


    /**
     * Will dispose this interactor's disposable
     *
     * @return true if a disposable was disposed otherwise false.
     */
    public boolean dispose() {
        // Returns true only when a live disposable was disposed here.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
            return true;
        }
        // Clears the reference in every case, so a second call always returns false.
        disposable = null;
        return false;
    }

}
