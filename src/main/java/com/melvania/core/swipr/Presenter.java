package com.melvania.core.swipr;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses override the protected hooks. The lifecycle is driven only through the
 * package-private final onDestroy, called from ViewDelegate.
 */
public abstract class Presenter<VS extends ViewState, S extends Parcelable> {

    @NonNull
    protected final VS viewState;
    @NonNull
    private final CompositeDisposable disposables = new CompositeDisposable();

    @NonNull
    private final List<Interactor> interactorList = new ArrayList<>();


    private Presenter() {
        viewState = null;
    }

    /**
     * @param viewState view state that will be bound to view.
     */
    public Presenter(@NonNull VS viewState) {
        this.viewState = viewState;
    }

    protected final void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * called with the launching intent when the view has no saved state.
     */
    protected void processIntent(@NonNull Intent intent) {
        // apply action/values depending the passed in the intent
    }

    /**
     * this method is called with the saved state when the view is recreated.
     * it is subclass responsibility to apply this parcelable to view state
     */
    protected void restoreState(@NonNull S state) {

    }

    /**
     * when the view saves its instance state this method should save
     * presenter state to a parcelable.
     */
    @Nullable
    protected S saveState() {
        // Default null; the view then stores null and skips restoreState on recreation.
        return null;
    }

    /**
     * control goes here if view is created first time.
     * some views need default values in order to show them.
     */
    protected void setDefaults(@Nullable Bundle extras) {
    }

    /**
     * this method will be invoked when view is going to destroy
     * view is about to get deleted. you should release resource and so on
     */
    protected void destroy() {

    }

    /**
     * Clears the list after disposing, so a repeated call disposes nothing twice.
     */
    private void disposeAllInteractors()
    {
        for(Interactor interactor : interactorList)
        {
            interactor.dispose();
        }
        interactorList.clear();
    }
    /**
     * Final so subclasses cannot skip cleanup; they hook in through destroy() instead.
     */
    final void onDestroy() {
        // The subclass hook runs first, before the composite and the interactors are handled.
        destroy();
        disposables.clear();
        disposeAllInteractors();
    }
}
