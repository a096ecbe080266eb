/*
 * Base holder that inflates a typed content view, keeps a weak reference to its intended root and
 * ties presenter work to window attachment. Each attach rebuilds the content, binds outputs into
 * the presenter's disposables and, when onPresenterReady is set, adds the disposables it returns.
 * Each detach clears them and destroys the presenter. presenter, inputs and outputs are lateinit,
 * so they must be assigned before the view is attached.
 */
package com.torvelix.swipr

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import java.lang.ref.WeakReference

abstract class SwiprViewHolder<V : View, P : Presenter, IN : Any, OUT : Any> : View.OnAttachStateChangeListener {

	val contentView: V

	private var rootViewRef: WeakReference<ViewGroup>? = null

	lateinit var presenter: P
	lateinit var inputs: IN
	lateinit var outputs: OUT

	private var onPresenterReady: Function<Presenter, List<Disposable>>? = null

	constructor(rootView: ViewGroup, layoutId: Int) {
		contentView = inflate(rootView.context, rootView, layoutId)
		// Held weakly so the holder does not keep the root alive; once it is collected,
		// addOnRootView() only logs a warning.
		rootViewRef = WeakReference(rootView)
		initView()
	}

	@Suppress("UNCHECKED_CAST")
	private fun inflate(context: Context, viewGroup: ViewGroup, resId: Int): V {
		// Inflated with attachToRoot false, so the view joins a parent only through addOnRootView.
		val view = LayoutInflater.from(context).inflate(resId, viewGroup, false)
		try {
			return view as V
		} catch (e: ClassCastException) {
			throw BadLayoutTypeException(view.javaClass)
		}

	}

	private fun initView() {
		contentView.addOnAttachStateChangeListener(this)
	}

	fun addOnRootView(rootView: ViewGroup): SwiprViewHolder<V, P, IN, OUT> {
		val currentParent = contentView.parent
		// Adding to the same parent again does nothing; a view under another parent stays there
		// and only a warning is logged.
		if (currentParent != rootView) {
			if (currentParent == null) {
				rootView.addView(contentView)
			} else {
				Log.w("SwiprViewHolder", "Should not add a view already attached !")
			}
		}
		return this
	}

	fun findViewById(id: Int): View? = contentView.findViewById(id)

	val view: View get() = contentView

	val context: Context get() = contentView.context

	override fun onViewAttachedToWindow(v: View) {
		buildContentView()
		bindOutputs(presenter.disposables)

		onPresenterReady?.let {
			try {
				// Exceptions from the callback are printed and swallowed, so attachment still
				// completes.
				val readyDisposables = it.apply(presenter)
				presenter.disposables.addAll(*readyDisposables.toTypedArray())
			} catch (e : Exception){
				e.printStackTrace()
			}
		}
	}

	protected abstract fun bindOutputs(disposables: CompositeDisposable)

	protected abstract fun buildContentView()

	/**
	 * A later re-attach reuses this same destroyed presenter, with its disposables already
	 * cleared.
	 */
	override fun onViewDetachedFromWindow(v: View) {
		presenter.disposables.clear()
		presenter.destroy()
	}

	fun removeFromRootView(): SwiprViewHolder<V, P, IN, OUT> {
		val parent = contentView.parent
		if (parent is ViewGroup) {
			parent.removeView(contentView)
		}
		return this
	}

	fun addOnRootView(): SwiprViewHolder<V, P, IN, OUT> {
		val rootView = rootViewRef?.get()
		if (rootView != null) {
			addOnRootView(rootView)
		} else {
			Log.w("SwiprViewHolder",
				"Called addOnRootView() but rootView is null.\n " +
				"You should call \"constructor(rootView: ViewGroup, layoutId: Int)\" to create your viewHolder first ")
		}
		return this
	}

	class BadLayoutTypeException(foundClass: Class<View>) : Exception("Bad layout type found in your xml file\nfoundClass:$foundClass")
}
