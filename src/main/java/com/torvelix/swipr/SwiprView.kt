package com.torvelix.swipr

import io.reactivex.disposables.CompositeDisposable

/**
 * SwiprBinding calls buildContentView first so bindOutputs can subscribe to views that exist.
 */
interface SwiprView {

	fun buildContentView()

	fun bindOutputs(disposables: CompositeDisposable)

}
