/*
 * Static setters that assign a BaseSwiprActivity's presenter and viewState fields from outside its
 * class, reachable because both fields are protected and share this package.
 */
package com.melvania.core.swipr;

public final class ViewBinder {

    @SuppressWarnings("unused")
    public static <P extends Presenter, VS extends ViewState> void setViewState(BaseSwiprActivity<P, VS> baseSwiprActivity, VS viewState) {
        baseSwiprActivity.viewState = viewState;
    }

    @SuppressWarnings("unused")
    public static <P extends Presenter, VS extends ViewState> void setPresenter(BaseSwiprActivity<P, VS> baseSwiprActivity, P presenter) {
        baseSwiprActivity.presenter = presenter;
    }
}
