package com.torvelix.swipr

import io.reactivex.disposables.CompositeDisposable

/**
 * SwiprBinding calls buildContentView first so bindOutputs can subscribe to views that exist.
 */
interface SwiprView {

	fun buildContentView()

	/**
	 * Wires the view's own click listeners; called right after buildContentView.
	 */
	fun bindActions() {}

	fun bindOutputs(disposables: CompositeDisposable)

}
