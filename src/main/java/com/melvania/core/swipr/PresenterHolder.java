/*
 * ViewDelegate.createPresenter takes the presenter from this holder after injectDependencies.
 */
package com.melvania.core.swipr;

public interface PresenterHolder<P extends Presenter> {
    P getPresenter();
}
