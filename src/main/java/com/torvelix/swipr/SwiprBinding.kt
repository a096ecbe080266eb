/*
 * Pairs a view with its presenter, inputs and outputs; buildAndBind builds the content, wires
 * actions, then subscribes outputs into the presenter's disposables.
 */
package com.torvelix.swipr

class SwiprBinding<P: Presenter, IN : Any, OUT : Any>(
	private val view: SwiprView,
	private val inputs: IN,
	private val outputs : OUT,
	private val presenter: P
) {
	fun buildAndBind() {
		view.buildContentView()
		view.bindActions()
		view.bindOutputs(presenter.disposables)
	}

	fun destroyPresenter() {
		presenter.destroy()
	}

	fun getInputs(): IN {
		return inputs
	}

	fun getOutputs(): OUT {
		return outputs
	}
}
