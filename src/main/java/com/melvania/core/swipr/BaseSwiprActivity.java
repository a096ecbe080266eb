package com.melvania.core.swipr;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Subclasses must still implement buildContentView and injectDependencies from ViewDelegate.Host.
 * This class supplies only the state key and an empty addSubscriptions.
 */
public abstract class BaseSwiprActivity<P extends Presenter, VS extends ViewState> extends AppCompatActivity implements ViewDelegate.Host<P> {

    protected P presenter;

    protected VS viewState;

    private final ViewDelegate<P> baseView = new ViewDelegate<>(this);


    @NonNull
    @Override
    public String getStateKey() {
        // One key per activity class, for example "savedState_com.example.MainActivity". The same
        // key is used for writing and reading the presenter state.
        return "savedState_" + this.getClass().getName();
    }

    /**
     * You should also call this method in your subclass.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate. It builds the content view, injects dependencies and calls
        // addSubscriptions before this field is assigned from the return value.
        presenter = baseView.createPresenter();
        // Must follow createPresenter, because initialize throws NullPointerException when the
        // delegate has no presenter.
        baseView.initialize(savedInstanceState, getIntent().getExtras(), getIntent());
    }

    /**
     * You should also call this method in your subclass.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys the presenter after the framework's own teardown, so the presenter must not
        // rely on views still being usable.
        baseView.onDestroy();
    }

    /**
     * You should also call this method in your subclass.
     */
    @Override
    protected void onPause() {
        super.onPause();
        baseView.onPause();
    }

    /**
     * You should also call this method in your subclass.
     */
    @Override
    protected void onResume() {
        super.onResume();
        baseView.onResume();
    }

    /**
     * You should also call this method in your subclass.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores whatever the presenter's saveState returns under getStateKey(), including null.
        baseView.saveState(outState);
    }

    /**
     * You should also call this method in your subclass.
     */
    @Override
    protected void onStart() {
        super.onStart();
        baseView.onStart();
    }

    /**
     * You should also call this method in your subclass.
     */
    @Override
    protected void onStop() {
        super.onStop();
        baseView.onStop();
    }

    /**
     * Invoked from ViewDelegate.createPresenter, before the presenter field above is set.
     */
    @Override
    public void addSubscriptions(@NonNull CompositeDisposable disposables) {
        // override in subclasses to bind disposables
    }
}
