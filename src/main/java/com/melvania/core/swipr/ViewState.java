package com.melvania.core.swipr;

/**
 * Marker for the view state a {@link Presenter} pushes to its {@link BaseSwiprActivity}.
 */
public interface ViewState {
}
