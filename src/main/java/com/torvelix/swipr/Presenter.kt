/*
 * Holds a presenter's subscriptions; destroy runs the onDestroy hook, then clears them.
 */
package com.torvelix.swipr

import io.reactivex.disposables.CompositeDisposable

abstract class Presenter {
	val disposables = CompositeDisposable()

	open fun onDestroy() = Unit

	fun destroy() {
		onDestroy()
		disposables.clear()
	}
}
